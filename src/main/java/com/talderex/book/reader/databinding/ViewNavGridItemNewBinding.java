/*
 * Declares the data-binding holder for the navigation grid item layout. It exposes the label text
 * view, keeps the bound grid item, and offers static factories that either inflate the layout or
 * bind a view that already exists. Each factory without a component argument passes
 * DataBindingUtil's default component to its deprecated overload. That overload calls the
 * ViewDataBinding inflate or bind helper with the same layout resource. setItem is abstract; the
 * Impl class below stores the item and schedules a rebind.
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
import com.talderex.book.reader.entity.store.NavigationGridWidgetCardEntity;
import com.talderex.book.reader.widget.TextView;

public abstract class ViewNavGridItemNewBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvNavLabel;

  /**
   * Holds the last item passed to setItem and may be null. getItem returns it, and the subclass
   * reads it each time bindings run.
   */
  @Bindable
  protected NavigationGridWidgetCardEntity.NavigationGridItem mItem;

  protected ViewNavGridItemNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvNavLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvNavLabel = tvNavLabel;
  }

  public abstract void setItem(
      @Nullable NavigationGridWidgetCardEntity.NavigationGridItem item);

  @Nullable
  public NavigationGridWidgetCardEntity.NavigationGridItem getItem() {
    return mItem;
  }

  @NonNull
  public static ViewNavGridItemNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // For example, inflate(inflater, parent, false) becomes inflate(inflater, parent, false,
    // defaultComponent), so the two overloads differ only in which component is used.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewNavGridItemNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewNavGridItemNewBinding>inflateInternal(inflater, R.layout.view_nav_grid_item_new, root, attachToRoot, component);
  }

  @NonNull
  public static ViewNavGridItemNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewNavGridItemNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root is detached and gets no layout params
    // from a parent.
    return ViewDataBinding.<ViewNavGridItemNewBinding>inflateInternal(inflater, R.layout.view_nav_grid_item_new, null, false, component);
  }

  public static ViewNavGridItemNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewNavGridItemNewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from this same layout resource, which is the resource the
    // helper looks the binding up by.
    return (ViewNavGridItemNewBinding)bind(component, view, R.layout.view_nav_grid_item_new);
  }
}
