/*
 * Holds the icon and title views of a table-of-contents row together with the EbookTocItemEntity
 * it shows, and offers static factories that either inflate the row layout or attach to a view
 * already inflated from it. The overloads without a component pass DataBindingUtil's default
 * component to the overloads that take one, and those hand the layout id to ViewDataBinding. A new
 * model arrives through the abstract setViewModel, and the view updates are left to the concrete
 * subclass.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talderex.book.reader.R;
import com.talderex.book.reader.viewbinder.EbookTocItemEntity;
import com.talderex.book.reader.widget.TextView;

public abstract class ViewProfileEbookTocItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView icon;

  @NonNull
  public final TextView title;

  /**
   * Stays null until setViewModel stores a model, so getViewModel can return null.
   */
  @Bindable
  protected EbookTocItemEntity mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass watches;
   * ViewProfileEbookTocItemBindingImpl passes 0.
   */
  protected ViewProfileEbookTocItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView icon, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.title = title;
  }

  /**
   * ViewProfileEbookTocItemBindingImpl stores the model and schedules a rebind here instead of
   * writing to the views at once.
   */
  public abstract void setViewModel(@Nullable EbookTocItemEntity viewModel);

  @Nullable
  public EbookTocItemEntity getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewProfileEbookTocItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewProfileEbookTocItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the inflated row is not added
    // to it.
    return ViewDataBinding.<ViewProfileEbookTocItemBinding>inflateInternal(inflater, R.layout.view_profile_ebook_toc_item, root, attachToRoot, component);
  }

  @NonNull
  public static ViewProfileEbookTocItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewProfileEbookTocItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the row gets no layout params from a parent and stays detached.
    return ViewDataBinding.<ViewProfileEbookTocItemBinding>inflateInternal(inflater, R.layout.view_profile_ebook_toc_item, null, false, component);
  }

  public static ViewProfileEbookTocItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewProfileEbookTocItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for this view under the toc item layout id and casts it to this type.
    return (ViewProfileEbookTocItemBinding)bind(component, view, R.layout.view_profile_ebook_toc_item);
  }
}
