/*
 * Provides typed access to the chart list title layout: three views fixed at construction and one
 * nullable chart title value, whose display work a subclass supplies through setChartTitle. Every
 * factory method ends in the framework's inflateInternal or bind with the view_chart_list_title
 * layout id. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(), so callers normally use those.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talderex.book.reader.R;
import com.talderex.book.reader.entity.store.chart.WidgetSubCardTitle;
import com.talderex.book.reader.view.WidgetMoreButton;

public abstract class ViewChartListTitleBinding extends ViewDataBinding {
  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView titleIcon;

  @NonNull
  public final WidgetMoreButton titleLink;

  /**
   * Backing field for the bindable chartTitle property. getChartTitle reads it directly, and the
   * subclass's setChartTitle writes it.
   */
  @Bindable
  protected WidgetSubCardTitle mChartTitle;

  protected ViewChartListTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView title, ImageView titleIcon, WidgetMoreButton titleLink) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.titleIcon = titleIcon;
    this.titleLink = titleLink;
  }

  /**
   * Implementations store the value, mark it dirty and schedule the title text to be refreshed
   * from it. Null is accepted and ends up clearing the text.
   */
  public abstract void setChartTitle(@Nullable WidgetSubCardTitle chartTitle);

  @Nullable
  public WidgetSubCardTitle getChartTitle() {
    return mChartTitle;
  }

  @NonNull
  public static ViewChartListTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewChartListTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewChartListTitleBinding>inflateInternal(inflater, R.layout.view_chart_list_title, root, attachToRoot, component);
  }

  @NonNull
  public static ViewChartListTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewChartListTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewChartListTitleBinding>inflateInternal(inflater, R.layout.view_chart_list_title, null, false, component);
  }

  public static ViewChartListTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewChartListTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root view of an inflated view_chart_list_title layout, and casts the framework's
    // result to this type.
    return (ViewChartListTitleBinding)bind(component, view, R.layout.view_chart_list_title);
  }
}
