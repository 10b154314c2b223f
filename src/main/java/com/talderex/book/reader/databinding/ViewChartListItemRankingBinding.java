/*
 * Declares the views of one ranking row (cover, rank number, ranking icon, tag and title) and two
 * variables: a ChartRanking to display and a WorksClickedHandler for clicks. The setters are left
 * to a concrete subclass, which turns each set into a pending rebind. Every inflate overload ends
 * in ViewDataBinding.inflateInternal with the ranking-row layout. The bind overloads cast the
 * binding that ViewDataBinding.bind returns for a view. Overloads without a component argument use
 * DataBindingUtil's default one.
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
import com.talderex.book.reader.entity.store.chart.ChartRanking;
import com.talderex.book.reader.view.RankingIconView;
import com.talderex.book.reader.view.WorksCoverView;
import com.talderex.book.reader.view.WorksRoundTagView;

public abstract class ViewChartListItemRankingBinding extends ViewDataBinding {
  @NonNull
  public final WorksCoverView cover;

  /**
   * A plain platform TextView, unlike title, which uses the app's own TextView class.
   */
  @NonNull
  public final TextView rankNum;

  @NonNull
  public final RankingIconView rankingIcon;

  @NonNull
  public final WorksRoundTagView tag;

  @NonNull
  public final com.talderex.book.reader.widget.TextView title;

  /**
   * The implementation reads this at click time, so a replaced handler takes effect on the next
   * click.
   */
  @Bindable
  protected WorksClickedHandler mClickedHandler;

  /**
   * Supplies the cover, title, author and tag shown in the row; when it is null, those values are
   * bound as null.
   */
  @Bindable
  protected ChartRanking mRanking;

  protected ViewChartListItemRankingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, WorksCoverView cover, TextView rankNum, RankingIconView rankingIcon,
      WorksRoundTagView tag, com.talderex.book.reader.widget.TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cover = cover;
    this.rankNum = rankNum;
    this.rankingIcon = rankingIcon;
    this.tag = tag;
    this.title = title;
  }

  /**
   * Implementations store the handler and request a rebind instead of touching views directly.
   */
  public abstract void setClickedHandler(@Nullable WorksClickedHandler clickedHandler);

  @Nullable
  public WorksClickedHandler getClickedHandler() {
    return mClickedHandler;
  }

  public abstract void setRanking(@Nullable ChartRanking ranking);

  @Nullable
  public ChartRanking getRanking() {
    return mRanking;
  }

  @NonNull
  public static ViewChartListItemRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewChartListItemRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewChartListItemRankingBinding>inflateInternal(inflater, R.layout.view_chart_list_item_ranking, root, attachToRoot, component);
  }

  @NonNull
  public static ViewChartListItemRankingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewChartListItemRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewChartListItemRankingBinding>inflateInternal(inflater, R.layout.view_chart_list_item_ranking, null, false, component);
  }

  @NonNull
  public static ViewChartListItemRankingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewChartListItemRankingBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ViewChartListItemRankingBinding)bind(component, view, R.layout.view_chart_list_item_ranking);
  }
}
