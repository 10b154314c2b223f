/*
 * Declares the binding contract for a chart list row: five child views, a chart entry, and a click
 * handler. It also provides static factories that inflate or attach the row layout and return the
 * typed binding. The concrete binding implements the two abstract setters. The getters return
 * whatever was last set.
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
import com.talderex.book.reader.entity.ChartWorksEntity;
import com.talderex.book.reader.view.RankingIconView;
import com.talderex.book.reader.view.WorksCoverView;
import com.talderex.book.reader.widget.TextView;

public abstract class ViewGroupedChartListWorksItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView abstractText;

  @NonNull
  public final WorksCoverView cover;

  @NonNull
  public final TextView info;

  @NonNull
  public final RankingIconView rankingIcon;

  @NonNull
  public final TextView title;

  /**
   * These back the two bindable variables. The setters are abstract so the concrete class can
   * raise its dirty bits and schedule a rebind. The handler and the item are read again when a
   * click happens.
   */
  @Bindable
  protected WorksClickedHandler mClickedHandler;

  @Bindable
  protected ChartWorksEntity mItem;

  protected ViewGroupedChartListWorksItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView abstractText, WorksCoverView cover, TextView info,
      RankingIconView rankingIcon, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.abstractText = abstractText;
    this.cover = cover;
    this.info = info;
    this.rankingIcon = rankingIcon;
    this.title = title;
  }

  public abstract void setClickedHandler(@Nullable WorksClickedHandler clickedHandler);

  @Nullable
  public WorksClickedHandler getClickedHandler() {
    return mClickedHandler;
  }

  public abstract void setItem(@Nullable ChartWorksEntity item);

  @Nullable
  public ChartWorksEntity getItem() {
    return mItem;
  }

  @NonNull
  public static ViewGroupedChartListWorksItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. Parent and attach flag pass unchanged to the
    // four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewGroupedChartListWorksItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates this row's layout id, and the result is cast to this binding type.
    return ViewDataBinding.<ViewGroupedChartListWorksItemBinding>inflateInternal(inflater, R.layout.view_grouped_chart_list_works_item, root, attachToRoot, component);
  }

  @NonNull
  public static ViewGroupedChartListWorksItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewGroupedChartListWorksItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and false, so the returned row is not attached to any view group.
    return ViewDataBinding.<ViewGroupedChartListWorksItemBinding>inflateInternal(inflater, R.layout.view_grouped_chart_list_works_item, null, false, component);
  }

  public static ViewGroupedChartListWorksItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewGroupedChartListWorksItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view that is already inflated, checking it against this row's layout id and casting
    // the result to this type.
    return (ViewGroupedChartListWorksItemBinding)bind(component, view, R.layout.view_grouped_chart_list_works_item);
  }
}
