/*
 * Base data binding for the view_xiaoya_v2_list layout, with one bindable variable, item, of type
 * XiaoyaV2WidgetCardEntity. setItem is abstract: the concrete subclass stores the value in mItem
 * and schedules a rebind, and getItem reads it back. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). The static inflate and bind methods delegate to
 * ViewDataBinding, which creates the subclass for this layout.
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
import com.talderex.book.reader.entity.store.XiaoyaV2WidgetCardEntity;

public abstract class ViewXiaoyaV2ListBinding extends ViewDataBinding {
  /**
   * Protected so the subclass's setItem can write it. It stays null until setItem is called.
   */
  @Bindable
  protected XiaoyaV2WidgetCardEntity mItem;

  protected ViewXiaoyaV2ListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Callers use this rather than writing mItem, so the change is marked dirty and the view is
   * rebound.
   */
  public abstract void setItem(@Nullable XiaoyaV2WidgetCardEntity item);

  public XiaoyaV2WidgetCardEntity getItem() {
    return mItem;
  }

  @NonNull
  public static ViewXiaoyaV2ListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewXiaoyaV2ListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout with the given parent and attach flag and returns the
    // binding created for it.
    return ViewDataBinding.<ViewXiaoyaV2ListBinding>inflateInternal(inflater, R.layout.view_xiaoya_v2_list, root, attachToRoot, component);
  }

  @NonNull
  public static ViewXiaoyaV2ListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewXiaoyaV2ListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewXiaoyaV2ListBinding>inflateInternal(inflater, R.layout.view_xiaoya_v2_list, null, false, component);
  }

  public static ViewXiaoyaV2ListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewXiaoyaV2ListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the library's bind returns a general ViewDataBinding.
    return (ViewXiaoyaV2ListBinding)bind(component, view, R.layout.view_xiaoya_v2_list);
  }
}
