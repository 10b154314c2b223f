/*
 * Declares the typed binding for a ranking row in the search chart list. It exposes the container,
 * cover, label, rank number and title views, and holds two bindable values, a chart Item and a
 * WorksClickedHandler. The concrete subclass decides which of these values feed which views.
 * Instances come either from the inflate overloads, which inflate the ranking layout, or from bind
 * on a view already inflated from it. The overloads without a component use the default one and
 * delegate to the deprecated Object-typed versions.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talderex.book.reader.R;
import com.talderex.book.reader.entity.store.chart.Item;
import com.talderex.book.reader.view.WorksCoverView;
import com.talderex.book.reader.widget.TextView;

public abstract class ViewSearchChartListItemRankingBinding extends ViewDataBinding {
  public final ConstraintLayout container;

  public final WorksCoverView cover;

  public final TextView label;

  public final TextView rankNum;

  public final TextView title;

  @Bindable
  protected WorksClickedHandler mClickedHandler;

  @Bindable
  protected Item mRanking;

  protected ViewSearchChartListItemRankingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout container, WorksCoverView cover, TextView label,
      TextView rankNum, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.cover = cover;
    this.label = label;
    this.rankNum = rankNum;
    this.title = title;
  }

  /**
   * Both setters are implemented by the subclass, which also decides whether a change triggers a
   * rebind.
   */
  public abstract void setClickedHandler(WorksClickedHandler clickedHandler);

  public abstract void setRanking(Item ranking);

  public WorksClickedHandler getClickedHandler() {
    return mClickedHandler;
  }

  public Item getRanking() {
    return mRanking;
  }

  public static ViewSearchChartListItemRankingBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated row is added to root; with false, root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */

  @Deprecated
  public static ViewSearchChartListItemRankingBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<ViewSearchChartListItemRankingBinding>inflateInternal(inflater, R.layout.view_search_chart_list_item_ranking, root, attachToRoot, component);
  }

  public static ViewSearchChartListItemRankingBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */

  @Deprecated
  public static ViewSearchChartListItemRankingBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<ViewSearchChartListItemRankingBinding>inflateInternal(inflater, R.layout.view_search_chart_list_item_ranking, null, false, component);
  }

  public static ViewSearchChartListItemRankingBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */

  @Deprecated
  public static ViewSearchChartListItemRankingBinding bind(View view, Object component) {
    // The layout id tells the lookup which binding class to build for the given view.
    return (ViewSearchChartListItemRankingBinding)bind(component, view, R.layout.view_search_chart_list_item_ranking);
  }
}
