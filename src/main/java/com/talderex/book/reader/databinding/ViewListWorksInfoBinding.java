/*
 * Declares the typed views and the works view model variable of the works info list layout, and
 * offers inflate and bind entry points that build the binding through the data binding library.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talderex.book.reader.R;
import com.talderex.book.reader.view.WorksCoverView;
import com.talderex.book.reader.viewmodel.CommentWorksMetaViewModel;
import com.talderex.book.reader.widget.TextView;

public abstract class ViewListWorksInfoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView addToShelf;

  @NonNull
  public final WorksCoverView cover;

  @NonNull
  public final TextView info;

  @NonNull
  public final TextView title;

  /**
   * The current view model, set through the subclass's setWorks and read back by getWorks; it is
   * null until set.
   */
  @Bindable
  protected CommentWorksMetaViewModel mWorks;

  /**
   * Receives the view references found by the concrete subclass, and _localFieldCount tells the
   * base class how many observable fields it tracks.
   */
  protected ViewListWorksInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView addToShelf, WorksCoverView cover, TextView info, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addToShelf = addToShelf;
    this.cover = cover;
    this.info = info;
    this.title = title;
  }

  public abstract void setWorks(@Nullable CommentWorksMetaViewModel works);

  @Nullable
  public CommentWorksMetaViewModel getWorks() {
    return mWorks;
  }

  @NonNull
  public static ViewListWorksInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Overloads without a component use DataBindingUtil's default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @UiThread
  public static ViewListWorksInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates view_list_works_info and returns the binding typed as this class.
    return ViewDataBinding.<ViewListWorksInfoBinding>inflateInternal(inflater, R.layout.view_list_works_info, root, attachToRoot, component);
  }

  @NonNull
  public static ViewListWorksInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @UiThread
  public static ViewListWorksInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewListWorksInfoBinding>inflateInternal(inflater, R.layout.view_list_works_info, null, false, component);
  }

  public static ViewListWorksInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewListWorksInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from view_list_works_info, since the layout id selects which binding
    // class the library creates for it.
    return (ViewListWorksInfoBinding) bind(component, view, R.layout.view_list_works_info);
  }
}
