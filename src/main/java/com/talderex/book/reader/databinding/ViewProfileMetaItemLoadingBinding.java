/*
 * Offers the static inflate and bind entry points for layout view_profile_meta_item_loading, with
 * no view fields and no variables. The overloads without a component forward to the deprecated
 * ones using the default component, and those call the data-binding library with this layout id.
 * The constructor only passes its arguments to ViewDataBinding.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talderex.book.reader.R;

/**
 * Data-binding base for the placeholder row shown while a profile meta row loads; it holds no
 * views by id.
 */
public abstract class ViewProfileMetaItemLoadingBinding extends ViewDataBinding {
  /**
   * The subclass passes the count of observables it tracks. The subclass shown passes 0.
   */
  protected ViewProfileMetaItemLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ViewProfileMetaItemLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewProfileMetaItemLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent and attach flag go straight through, so attaching happens during inflation when
    // attachToRoot is true.
    return ViewDataBinding.<ViewProfileMetaItemLoadingBinding>inflateInternal(inflater, R.layout.view_profile_meta_item_loading, root, attachToRoot, component);
  }

  @NonNull
  public static ViewProfileMetaItemLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewProfileMetaItemLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so layout params from the root tag are not applied against any
    // container.
    return ViewDataBinding.<ViewProfileMetaItemLoadingBinding>inflateInternal(inflater, R.layout.view_profile_meta_item_loading, null, false, component);
  }

  public static ViewProfileMetaItemLoadingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewProfileMetaItemLoadingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects a view whose binding is of this type, as with one inflated from
    // view_profile_meta_item_loading.
    return (ViewProfileMetaItemLoadingBinding)bind(component, view, R.layout.view_profile_meta_item_loading);
  }
}
