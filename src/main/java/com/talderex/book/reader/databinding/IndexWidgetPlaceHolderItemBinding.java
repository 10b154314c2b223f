/*
 * Declares the data-binding handle for the index_widget_place_holder_item layout, exposing its one
 * child, more, of the app's own TextView type. Every inflate and bind overload passes this
 * layout's ID to ViewDataBinding.inflateInternal or the inherited bind. The overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent() instead.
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
import com.talderex.book.reader.widget.TextView;

public abstract class IndexWidgetPlaceHolderItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView more;

  /**
   * Protected because instances come from inflateInternal or bind rather than direct construction;
   * the first three arguments go straight to the ViewDataBinding constructor and more is stored as
   * given.
   */
  protected IndexWidgetPlaceHolderItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView more) {
    super(_bindingComponent, _root, _localFieldCount);
    this.more = more;
  }

  @NonNull
  public static IndexWidgetPlaceHolderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IndexWidgetPlaceHolderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IndexWidgetPlaceHolderItemBinding>inflateInternal(inflater, R.layout.index_widget_place_holder_item, root, attachToRoot, component);
  }

  @NonNull
  public static IndexWidgetPlaceHolderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IndexWidgetPlaceHolderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<IndexWidgetPlaceHolderItemBinding>inflateInternal(inflater, R.layout.index_widget_place_holder_item, null, false, component);
  }

  public static IndexWidgetPlaceHolderItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IndexWidgetPlaceHolderItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result is cast to this type on the assumption that the binding produced for this layout
    // ID is one; component may be null.
    return (IndexWidgetPlaceHolderItemBinding)bind(component, view, R.layout.index_widget_place_holder_item);
  }
}
