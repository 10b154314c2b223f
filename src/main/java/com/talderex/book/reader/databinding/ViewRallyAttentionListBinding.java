/*
 * Declares the data-binding type for the rally attention list layout, holding one bindable
 * RallyAttentionV2WidgetCardEntity that subclasses store through setData. Every inflate overload
 * ends in inflateInternal with the view_rally_attention_list layout, and both bind overloads cast
 * the library's bind result to this type. Overloads without a component argument use
 * DataBindingUtil.getDefaultComponent(), while the deprecated ones take the component explicitly.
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
import com.talderex.book.reader.entity.store.RallyAttentionV2WidgetCardEntity;

/**
 * Rally Attention List
 */
public abstract class ViewRallyAttentionListBinding extends ViewDataBinding {
  /**
   * Rally attention data
   */
  @Bindable
  protected RallyAttentionV2WidgetCardEntity mData;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the list
   * implementation passes 0.
   */
  protected ViewRallyAttentionListBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Rally attention data
   */
  public abstract void setData(@Nullable RallyAttentionV2WidgetCardEntity data);

  /**
   * Rally attention data
   */
  @Nullable
  public RallyAttentionV2WidgetCardEntity getData() {
    return mData;
  }

  @NonNull
  public static ViewRallyAttentionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewRallyAttentionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewRallyAttentionListBinding.<ViewRallyAttentionListBinding>inflateInternal(inflater, R.layout.view_rally_attention_list, root, attachToRoot, component);
  }

  @NonNull
  public static ViewRallyAttentionListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewRallyAttentionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewRallyAttentionListBinding.<ViewRallyAttentionListBinding>inflateInternal(inflater, R.layout.view_rally_attention_list, null, false, component);
  }

  @NonNull
  public static ViewRallyAttentionListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewRallyAttentionListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a view_rally_attention_list layout.
    return (ViewRallyAttentionListBinding)bind(component, view, R.layout.view_rally_attention_list);
  }
}
