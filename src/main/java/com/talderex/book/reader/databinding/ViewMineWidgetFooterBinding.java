/*
 * Declares the typed holder for the view_mine_widget_footer layout, whose only state is a bindable
 * Entity from MineWidgetFooterViewBinder. It exposes no view fields; the views are reached through
 * the concrete subclass. The inflate and bind factories pass the layout id to the ViewDataBinding
 * helpers that create that subclass.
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
import com.talderex.book.reader.viewbinder.MineWidgetFooterViewBinder.Entity;

public abstract class ViewMineWidgetFooterBinding extends ViewDataBinding {
  /**
   * Written by the subclass's setEntity and null until an entity is set; getEntity returns it as
   * is.
   */
  @Bindable
  protected Entity mEntity;

  /**
   * Passes the count of observable fields straight to ViewDataBinding.
   */
  protected ViewMineWidgetFooterBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations store the entity and schedule a rebind, so the footer text and click handler
   * follow it.
   */
  public abstract void setEntity(@Nullable Entity entity);

  @Nullable
  public Entity getEntity() {
    return mEntity;
  }

  @NonNull
  public static ViewMineWidgetFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, and attachToRoot is forwarded unchanged to the inflation
    // helper.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewMineWidgetFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewMineWidgetFooterBinding>inflateInternal(inflater, R.layout.view_mine_widget_footer, root, attachToRoot, component);
  }

  @NonNull
  public static ViewMineWidgetFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewMineWidgetFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and nothing is attached, so the caller places getRoot() itself.
    return ViewDataBinding.<ViewMineWidgetFooterBinding>inflateInternal(inflater, R.layout.view_mine_widget_footer, null, false, component);
  }

  public static ViewMineWidgetFooterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewMineWidgetFooterBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from view_mine_widget_footer; the cast relies on the helper
    // returning a binding for that layout.
    return (ViewMineWidgetFooterBinding)bind(component, view, R.layout.view_mine_widget_footer);
  }
}
