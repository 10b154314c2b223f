/*
 * Binds the card_chart_widget_item layout, a row showing a chart rank index, cover, banner, name
 * and author. bind resolves the five child views in turn through a labeled block that breaks to
 * one throw on the first missing id. The container field is the root itself rather than a
 * looked-up child. The resulting holder is immutable and none of its views is null.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;
import com.talderex.book.reader.view.WorksCoverView;

public final class CardChartWidgetItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView chartIndex;

  @NonNull
  public final TextView chartItemAuthor;

  @NonNull
  public final ImageView chartItemBanner;

  @NonNull
  public final LinearLayout chartItemContainer;

  @NonNull
  public final WorksCoverView chartItemCover;

  @NonNull
  public final TextView chartItemName;

  private CardChartWidgetItemBinding(@NonNull LinearLayout rootView, @NonNull TextView chartIndex,
      @NonNull TextView chartItemAuthor, @NonNull ImageView chartItemBanner,
      @NonNull LinearLayout chartItemContainer, @NonNull WorksCoverView chartItemCover,
      @NonNull TextView chartItemName) {
    this.rootView = rootView;
    this.chartIndex = chartIndex;
    this.chartItemAuthor = chartItemAuthor;
    this.chartItemBanner = chartItemBanner;
    this.chartItemContainer = chartItemContainer;
    this.chartItemCover = chartItemCover;
    this.chartItemName = chartItemName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardChartWidgetItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardChartWidgetItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.card_chart_widget_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardChartWidgetItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      TextView chartIndex = ViewBindings.findChildViewById(rootView, R.id.chart_index);
      if (chartIndex == null) {
        id = R.id.chart_index;
        break missingId;
      }

      TextView chartItemAuthor = ViewBindings.findChildViewById(rootView, R.id.chart_item_author);
      if (chartItemAuthor == null) {
        id = R.id.chart_item_author;
        break missingId;
      }

      ImageView chartItemBanner = ViewBindings.findChildViewById(rootView, R.id.chart_item_banner);
      if (chartItemBanner == null) {
        id = R.id.chart_item_banner;
        break missingId;
      }

      // findChildViewById searches the root's descendants and never matches the root. The
      // container is the root view, so it is taken by cast instead of by lookup; it needs no null
      // check and cannot trigger the missing-id path.
      LinearLayout chartItemContainer = (LinearLayout) rootView;

      WorksCoverView chartItemCover = ViewBindings.findChildViewById(rootView, R.id.chart_item_cover);
      if (chartItemCover == null) {
        id = R.id.chart_item_cover;
        break missingId;
      }

      TextView chartItemName = ViewBindings.findChildViewById(rootView, R.id.chart_item_name);
      if (chartItemName == null) {
        id = R.id.chart_item_name;
        break missingId;
      }

      // rootView is in effect passed twice, once as the private root and once as
      // chartItemContainer, so getRoot() and the public field return the same LinearLayout.
      return new CardChartWidgetItemBinding((LinearLayout) rootView, chartIndex, chartItemAuthor,
          chartItemBanner, chartItemContainer, chartItemCover, chartItemName);
    }
    // Example: if chart_item_cover is absent but the three earlier ids resolve, control breaks
    // here with id set to chart_item_cover, and chart_item_name is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
