/*
 * Declares the chartList variable of a chart-list layout whose views are not exposed as fields,
 * and leaves the setter to a concrete subclass. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with the chart-list layout. The bind overloads cast the binding
 * that ViewDataBinding.bind returns for an existing view. The overloads without a component
 * argument supply DataBindingUtil's default component.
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
import com.talderex.book.reader.entity.store.ChartListWidgetCardEntity;

public abstract class ViewChartListBinding extends ViewDataBinding {
  /**
   * Holds the last value passed to setChartList, and getChartList reads it back unchanged; it is
   * null until a value is set.
   */
  @Bindable
  protected ChartListWidgetCardEntity mChartList;

  protected ViewChartListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setChartList(@Nullable ChartListWidgetCardEntity chartList);

  @Nullable
  public ChartListWidgetCardEntity getChartList() {
    return mChartList;
  }

  @NonNull
  public static ViewChartListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewChartListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewChartListBinding>inflateInternal(inflater, R.layout.view_chart_list, root, attachToRoot, component);
  }

  @NonNull
  public static ViewChartListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewChartListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and no attachment, so the caller must add the returned root to a
    // hierarchy itself.
    return ViewDataBinding.<ViewChartListBinding>inflateInternal(inflater, R.layout.view_chart_list, null, false, component);
  }

  @NonNull
  public static ViewChartListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewChartListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewChartListBinding)bind(component, view, R.layout.view_chart_list);
  }
}
