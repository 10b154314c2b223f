/*
 * Declares the data-binding holder for view_reading_time_stat_chart. It exposes the
 * ReadingTimeChartView and ReadingTimeChartTouchView from that layout, plus a bindable history
 * value. Every static inflate and bind method ends in ViewDataBinding's inflateInternal or bind
 * with this one layout id, so the library produces the concrete subclass; the constructor is only
 * protected. setHistory is abstract: the subclass stores the value in mHistory, which getHistory
 * then returns.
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
import com.talderex.book.reader.view.ReadingTimeChartTouchView;
import com.talderex.book.reader.view.ReadingTimeChartView;
import com.talderex.book.reader.viewbinder.mine.readingtime.ReadingTimeStatChartViewBinder;

public abstract class ViewReadingTimeStatChartBinding extends ViewDataBinding {
  @NonNull
  public final ReadingTimeChartView chart;

  @NonNull
  public final ReadingTimeChartTouchView chartTouch;

  @Bindable
  protected ReadingTimeStatChartViewBinder.ReadingTimeHistoryData mHistory;

  /**
   * _localFieldCount is handed to ViewDataBinding, which sizes its tracking of observable fields
   * by it; both views arrive already looked up from the inflated layout.
   */
  protected ViewReadingTimeStatChartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ReadingTimeChartView chart, ReadingTimeChartTouchView chartTouch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chart = chart;
    this.chartTouch = chartTouch;
  }

  public abstract void setHistory(
      @Nullable ReadingTimeStatChartViewBinder.ReadingTimeHistoryData history);

  @Nullable
  public ReadingTimeStatChartViewBinder.ReadingTimeHistoryData getHistory() {
    return mHistory;
  }

  @NonNull
  public static ViewReadingTimeStatChartBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Overloads without a component pass DataBindingUtil.getDefaultComponent(), so they behave
    // like the deprecated overloads called with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewReadingTimeStatChartBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the new view is added to root; when false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ViewReadingTimeStatChartBinding>inflateInternal(inflater, R.layout.view_reading_time_stat_chart, root, attachToRoot, component);
  }

  @NonNull
  public static ViewReadingTimeStatChartBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewReadingTimeStatChartBinding inflate(LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and never attaches, so the caller must place getRoot() in a
    // container itself.
    return ViewDataBinding.<ViewReadingTimeStatChartBinding>inflateInternal(inflater, R.layout.view_reading_time_stat_chart, null, false, component);
  }

  public static ViewReadingTimeStatChartBinding bind(@NonNull View view) {
    // Wraps a view already inflated from view_reading_time_stat_chart instead of inflating a new
    // one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewReadingTimeStatChartBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ViewReadingTimeStatChartBinding)bind(component, view, R.layout.view_reading_time_stat_chart);
  }
}
