/*
 * Declares the data-bound surface of the item_hot_tags2_widget layout: a public tvName TextView
 * and one bindable tag entity. The entity's setter is supplied by the implementing subclass. Every
 * inflate and bind overload ends in ViewDataBinding's inflateInternal or bind with this layout id.
 * They use DataBindingUtil's default component unless a component is given.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talderex.book.reader.R;
import com.talderex.book.reader.entity.store.HotTag2WidgetCardEntity;

public abstract class ItemHotTags2WidgetBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvName;

  @Bindable
  protected HotTag2WidgetCardEntity.Tag mEntity;

  /**
   * The subclass passes tvName from index 1 of the views it mapped. It passes 0 for
   * _localFieldCount, since it observes no fields.
   */
  protected ItemHotTags2WidgetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvName = tvName;
  }

  public abstract void setEntity(@Nullable HotTag2WidgetCardEntity.Tag entity);

  @Nullable
  public HotTag2WidgetCardEntity.Tag getEntity() {
    // Returns the entity last passed to setEntity, or null before any call.
    return mEntity;
  }

  @NonNull
  public static ItemHotTags2WidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHotTags2WidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHotTags2WidgetBinding>inflateInternal(inflater, R.layout.item_hot_tags2_widget, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHotTags2WidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHotTags2WidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view is neither attached nor given container layout params.
    return ViewDataBinding.<ItemHotTags2WidgetBinding>inflateInternal(inflater, R.layout.item_hot_tags2_widget, null, false, component);
  }

  public static ItemHotTags2WidgetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHotTags2WidgetBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_hot_tags2_widget.
    return (ItemHotTags2WidgetBinding)bind(component, view, R.layout.item_hot_tags2_widget);
  }
}
