/*
 * Declares a bindable header view model slot and the entry points that inflate or bind layout
 * view_profile_module_title_view_binder. It exposes no view fields, so callers reach its content
 * through the root view or the model. Storing the model is left to a subclass. The getter returns
 * whatever the subclass last stored, or null before any set.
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

/**
 * Data-binding base for a module title row in a list; the Impl forwards the header view model to
 * its included title.
 */
public abstract class ViewProfileModuleTitleViewBinderBinding extends ViewDataBinding {
  /**
   * Written by the subclass setter and read back by getHeaderViewModel.
   */
  @Bindable
  protected com.talderex.book.reader.viewmodel.profile.ColumnModuleTitleViewModel mHeaderViewModel;

  /**
   * No views are passed in; only the observable count reaches ViewDataBinding.
   */
  protected ViewProfileModuleTitleViewBinderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The subclass decides how the model reaches the layout. Null is accepted.
   */
  public abstract void setHeaderViewModel(@Nullable com.talderex.book.reader.viewmodel.profile.ColumnModuleTitleViewModel headerViewModel);

  @Nullable
  public com.talderex.book.reader.viewmodel.profile.ColumnModuleTitleViewModel getHeaderViewModel() {
    // Null until a model has been set.
    return mHeaderViewModel;
  }

  @NonNull
  public static ViewProfileModuleTitleViewBinderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewProfileModuleTitleViewBinderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Uses the default or the given component, and passes the parent and attach flag through.
    return ViewDataBinding.<ViewProfileModuleTitleViewBinderBinding>inflateInternal(inflater, R.layout.view_profile_module_title_view_binder, root, attachToRoot, component);
  }

  @NonNull
  public static ViewProfileModuleTitleViewBinderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewProfileModuleTitleViewBinderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates unattached with no parent, so the caller adds the view.
    return ViewDataBinding.<ViewProfileModuleTitleViewBinderBinding>inflateInternal(inflater, R.layout.view_profile_module_title_view_binder, null, false, component);
  }

  public static ViewProfileModuleTitleViewBinderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewProfileModuleTitleViewBinderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects a view whose binding is of this type, as with one inflated from
    // view_profile_module_title_view_binder.
    return (ViewProfileModuleTitleViewBinderBinding)bind(component, view, R.layout.view_profile_module_title_view_binder);
  }
}
