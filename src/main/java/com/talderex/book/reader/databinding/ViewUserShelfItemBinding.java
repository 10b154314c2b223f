/*
 * Abstract base for the view_user_shelf_item layout binding. It holds only a bindable
 * UserShelfItemModel and no view fields, leaving setViewModel to a subclass. The inflate and bind
 * overloads create the concrete binding through ViewDataBinding, with the non-deprecated ones
 * filling in DataBindingUtil's default component.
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
import com.talderex.book.reader.viewmodel.UserShelfItemModel;

public abstract class ViewUserShelfItemBinding extends ViewDataBinding {
  @Bindable
  protected UserShelfItemModel mViewModel;

  /**
   * Takes no view arguments, so any views in the layout are only reachable through a subclass or
   * getRoot.
   */
  protected ViewUserShelfItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable UserShelfItemModel viewModel);

  @Nullable
  public UserShelfItemModel getViewModel() {
    // Null until a model is assigned; reading it does not trigger a rebind.
    return mViewModel;
  }

  @NonNull
  public static ViewUserShelfItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewUserShelfItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attaches to root only when attachToRoot is true; the layout id decides which binding class
    // comes back.
    return ViewDataBinding.<ViewUserShelfItemBinding>inflateInternal(inflater, R.layout.view_user_shelf_item, root, attachToRoot, component);
  }

  @NonNull
  public static ViewUserShelfItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewUserShelfItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the view is returned without a parent.
    return ViewDataBinding.<ViewUserShelfItemBinding>inflateInternal(inflater, R.layout.view_user_shelf_item, null, false, component);
  }

  @NonNull
  public static ViewUserShelfItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewUserShelfItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view by the shelf item layout id and casts the result to this type.
    return (ViewUserShelfItemBinding) ViewDataBinding.bind(component, view, R.layout.view_user_shelf_item);
  }
}
