/*
 * Abstract data-binding base for view_horizontal_divider, which exposes no view fields and holds a
 * single bindable divider entity. The generated subclass implements setDividerEntity. The static
 * factories inflate or bind through ViewDataBinding with this layout id, and the shorter ones pass
 * DataBindingUtil's default component.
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
import com.talderex.book.reader.entity.HorizontalDividerEntity;

public abstract class ViewHorizontalDividerBinding extends ViewDataBinding {
  /**
   * Set through the subclass's setter; it is null until then, and null is allowed.
   */
  @Bindable
  protected HorizontalDividerEntity mDividerEntity;

  /**
   * No view references are passed, only the component, the root and the count of observed fields.
   */
  protected ViewHorizontalDividerBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The subclass stores the entity and schedules a rebind that applies its top padding to the
   * layout height.
   */
  public abstract void setDividerEntity(@Nullable HorizontalDividerEntity dividerEntity);

  @Nullable
  public HorizontalDividerEntity getDividerEntity() {
    return mDividerEntity;
  }

  /**
   * Inflates with an optional parent by delegating to the four-argument form with the default
   * component.
   */
  @NonNull
  public static ViewHorizontalDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewHorizontalDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // This and the parentless overload below are the two places that call inflateInternal with
    // view_horizontal_divider.
    return ViewDataBinding.<ViewHorizontalDividerBinding>inflateInternal(inflater, R.layout.view_horizontal_divider, root, attachToRoot, component);
  }

  /**
   * Parentless inflation, so the result is not attached to anything.
   */
  @NonNull
  public static ViewHorizontalDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewHorizontalDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewHorizontalDividerBinding>inflateInternal(inflater, R.layout.view_horizontal_divider, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout, using the default component.
   */
  public static ViewHorizontalDividerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewHorizontalDividerBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of the generic bind is cast to this type.
    return (ViewHorizontalDividerBinding)bind(component, view, R.layout.view_horizontal_divider);
  }
}
