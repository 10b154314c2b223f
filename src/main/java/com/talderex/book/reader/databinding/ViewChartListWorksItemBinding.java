/*
 * Provides a typed holder for one works entry in a chart list: thirteen views fixed at
 * construction plus two nullable values, the works item and a click handler, whose setters the
 * subclass supplies. The item supplies what the row shows, and the handler receives clicks on the
 * row's root view. The factory methods mirror the other bindings: each reaches inflateInternal or
 * bind with the view_chart_list_works_item layout id, using the default component when none is
 * given.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talderex.book.reader.R;
import com.talderex.book.reader.entity.ChartWorksEntity;
import com.talderex.book.reader.view.IconTextRoundCornerLabelView;
import com.talderex.book.reader.view.RankingIconView;
import com.talderex.book.reader.view.WorksCoverView;
import com.talderex.book.reader.view.WorksRoundTagView;
import com.talderex.book.reader.view.WorksTagViewGroup;

/**
 * Only author, cover and title are filled from the item, plus the click listener on the root. The
 * other views are exposed for callers to set up themselves.
 */
public abstract class ViewChartListWorksItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView abstractText;

  @NonNull
  public final TextView author;

  @NonNull
  public final Space bottomPadding;

  @NonNull
  public final TextView chartIndex;

  @NonNull
  public final WorksCoverView cover;

  @NonNull
  public final RankingIconView rankingIcon;

  @NonNull
  public final IconTextRoundCornerLabelView rating;

  @NonNull
  public final WorksRoundTagView series;

  @NonNull
  public final WorksRoundTagView tag;

  @NonNull
  public final WorksTagViewGroup tagsGroup;

  @NonNull
  public final TextView title;

  @NonNull
  public final Space topPadding;

  @NonNull
  public final WorksRoundTagView wordCount;

  /**
   * Backing field for item, returned unchanged by getItem. Its works part feeds the author and
   * title texts, the cover URL and the ids sent on click.
   */
  @Bindable
  protected ChartWorksEntity mItem;

  /**
   * Backing field for clickedHandler. It is read when a click happens, not when views are bound,
   * so replacing it refreshes no view.
   */
  @Bindable
  protected WorksClickedHandler mClickedHandler;

  /**
   * The view arguments arrive in alphabetical order of field name, not layout order. The
   * implementation picks each one from its own slot in the bindings array.
   */
  protected ViewChartListWorksItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView abstractText, TextView author, Space bottomPadding, TextView chartIndex,
      WorksCoverView cover, RankingIconView rankingIcon, IconTextRoundCornerLabelView rating,
      WorksRoundTagView series, WorksRoundTagView tag, WorksTagViewGroup tagsGroup, TextView title,
      Space topPadding, WorksRoundTagView wordCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.abstractText = abstractText;
    this.author = author;
    this.bottomPadding = bottomPadding;
    this.chartIndex = chartIndex;
    this.cover = cover;
    this.rankingIcon = rankingIcon;
    this.rating = rating;
    this.series = series;
    this.tag = tag;
    this.tagsGroup = tagsGroup;
    this.title = title;
    this.topPadding = topPadding;
    this.wordCount = wordCount;
  }

  /**
   * Implementations store the item, set its dirty bit, notify property id 36 and request a rebind.
   */
  public abstract void setItem(@Nullable ChartWorksEntity item);

  @Nullable
  public ChartWorksEntity getItem() {
    return mItem;
  }

  /**
   * Implementations store the handler, set its dirty bit, notify property id 15 and request a
   * rebind.
   */
  public abstract void setClickedHandler(@Nullable WorksClickedHandler clickedHandler);

  @Nullable
  public WorksClickedHandler getClickedHandler() {
    return mClickedHandler;
  }

  @NonNull
  public static ViewChartListWorksItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewChartListWorksItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewChartListWorksItemBinding>inflateInternal(inflater, R.layout.view_chart_list_works_item, root, attachToRoot, component);
  }

  @NonNull
  public static ViewChartListWorksItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching; the caller adds the returned root to a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewChartListWorksItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewChartListWorksItemBinding>inflateInternal(inflater, R.layout.view_chart_list_works_item, null, false, component);
  }

  public static ViewChartListWorksItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewChartListWorksItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root of an inflated view_chart_list_works_item layout and casts the framework's
    // result to this type.
    return (ViewChartListWorksItemBinding)bind(component, view, R.layout.view_chart_list_works_item);
  }
}
