/*
 * Provides a typed holder for the chart meta layout: an image view, a title view and one nullable
 * ChartMetaEntity value whose setter a subclass supplies. Every factory method reaches
 * inflateInternal or bind with the view_chart_meta layout id. The overloads without a component
 * argument use DataBindingUtil.getDefaultComponent().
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
import com.talderex.book.reader.entity.ChartMetaEntity;

public abstract class ViewChartMetaBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView title;

  /**
   * Backing field for meta. getMeta returns what setMeta last stored, and the implementation
   * writes nothing from it into image or title.
   */
  @Bindable
  protected ChartMetaEntity mMeta;

  protected ViewChartMetaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.title = title;
  }

  public abstract void setMeta(@Nullable ChartMetaEntity meta);

  @Nullable
  public ChartMetaEntity getMeta() {
    return mMeta;
  }

  @NonNull
  public static ViewChartMetaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewChartMetaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewChartMetaBinding>inflateInternal(inflater, R.layout.view_chart_meta, root, attachToRoot, component);
  }

  @NonNull
  public static ViewChartMetaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewChartMetaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching; the caller is responsible for adding the root
    // to a container.
    return ViewDataBinding.<ViewChartMetaBinding>inflateInternal(inflater, R.layout.view_chart_meta, null, false, component);
  }

  public static ViewChartMetaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewChartMetaBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root of an inflated view_chart_meta layout and casts the framework's result to
    // this type.
    return (ViewChartMetaBinding)bind(component, view, R.layout.view_chart_meta);
  }
}
