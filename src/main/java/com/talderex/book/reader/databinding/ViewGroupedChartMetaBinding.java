/*
 * Declares the binding for a chart channel header: a period drop-down, a title view, and a
 * bindable Meta value. Static factories inflate the header layout or attach to an existing view
 * and return the typed binding. The concrete binding implements setMeta so that a new value raises
 * a dirty bit and schedules a rebind.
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
import com.talderex.book.reader.entity.ChartChannelsEntity;
import com.talderex.book.reader.view.SpinnerTextView;
import com.talderex.book.reader.widget.TextView;

public abstract class ViewGroupedChartMetaBinding extends ViewDataBinding {
  @NonNull
  public final SpinnerTextView dropDownPeriod;

  @NonNull
  public final TextView title;

  /**
   * Holds the Meta last passed to setMeta, which getMeta returns unchanged and which may be null.
   */
  @Bindable
  protected ChartChannelsEntity.Type.Meta mMeta;

  protected ViewGroupedChartMetaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SpinnerTextView dropDownPeriod, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dropDownPeriod = dropDownPeriod;
    this.title = title;
  }

  public abstract void setMeta(@Nullable ChartChannelsEntity.Type.Meta meta);

  @Nullable
  public ChartChannelsEntity.Type.Meta getMeta() {
    return mMeta;
  }

  @NonNull
  public static ViewGroupedChartMetaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component and passes parent and attach flag unchanged to the
    // four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewGroupedChartMetaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the header layout id, and the result is cast to this binding type.
    return ViewDataBinding.<ViewGroupedChartMetaBinding>inflateInternal(inflater, R.layout.view_grouped_chart_meta, root, attachToRoot, component);
  }

  @NonNull
  public static ViewGroupedChartMetaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewGroupedChartMetaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and false, so the new header is returned without being attached anywhere.
    return ViewDataBinding.<ViewGroupedChartMetaBinding>inflateInternal(inflater, R.layout.view_grouped_chart_meta, null, false, component);
  }

  public static ViewGroupedChartMetaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewGroupedChartMetaBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a header view that is already inflated, checking it against the header layout id and
    // casting the result to this type.
    return (ViewGroupedChartMetaBinding)bind(component, view, R.layout.view_grouped_chart_meta);
  }
}
