/*
 * Declares the data-binding holder for the tab item with a red point. It exposes the notification
 * view and a bindable TabItemViewModel, while the subclass supplies setViewModel and the work of
 * applying the model to views. Every static inflate and bind overload ends in ViewDataBinding's
 * inflateInternal or bind with R.layout.view_tab_item_with_red_point. They differ only in whether
 * they use DataBindingUtil's default component or one given by the caller.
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
import com.talderex.book.reader.viewmodel.messagecenter.TabItemViewModel;

public abstract class ViewTabItemWithRedPointBinding extends ViewDataBinding {
  @NonNull
  public final View notification;

  @Bindable
  protected TabItemViewModel mViewModel;

  protected ViewTabItemWithRedPointBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View notification) {
    super(_bindingComponent, _root, _localFieldCount);
    this.notification = notification;
  }

  public abstract void setViewModel(@Nullable TabItemViewModel viewModel);

  @Nullable
  public TabItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewTabItemWithRedPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the component overload with the default component, so both paths share one
    // inflateInternal call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewTabItemWithRedPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewTabItemWithRedPointBinding>inflateInternal(inflater, R.layout.view_tab_item_with_red_point, root, attachToRoot, component);
  }

  @NonNull
  public static ViewTabItemWithRedPointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewTabItemWithRedPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false, so the binding's root comes back detached and the caller must
    // add it to a view tree.
    return ViewDataBinding.<ViewTabItemWithRedPointBinding>inflateInternal(inflater, R.layout.view_tab_item_with_red_point, null, false, component);
  }

  @NonNull
  public static ViewTabItemWithRedPointBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewTabItemWithRedPointBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding uses the layout id to pick the binding for that layout, and the result is
    // then cast to this abstract type.
    return (ViewTabItemWithRedPointBinding)bind(component, view, R.layout.view_tab_item_with_red_point);
  }
}
