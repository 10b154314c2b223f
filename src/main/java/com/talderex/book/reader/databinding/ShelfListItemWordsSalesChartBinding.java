/*
 * Holds typed, non-null references to the views of the shelf words-sales chart list item and to
 * the view model bound to it. It also offers static factories that either inflate that layout or
 * bind a view already inflated from it. The overloads without a component argument pass
 * DataBindingUtil's default component to the overloads that take one. Every path therefore ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the same layout id. A subclass
 * supplies setViewModel and the update logic; this class only stores the views and exposes
 * getViewModel.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talderex.book.reader.R;
import com.talderex.book.reader.view.WorksCoverView;
import com.talderex.book.reader.viewmodel.ShelfWordsSalesChartCardViewModel;
import com.talderex.book.reader.widget.GoldTag;
import com.talderex.book.reader.widget.TextView;

public abstract class ShelfListItemWordsSalesChartBinding extends ViewDataBinding {
  @NonNull
  public final TextView chartTitle;

  @NonNull
  public final WorksCoverView cover;

  @NonNull
  public final WorksCoverView cover1;

  @NonNull
  public final WorksCoverView cover2;

  @NonNull
  public final WorksCoverView cover3;

  @NonNull
  public final ImageView goMore;

  @NonNull
  public final TextView info;

  /**
   * Written by the subclass's setViewModel and read back by getViewModel; it stays null until a
   * view model is set.
   */
  @Bindable
  protected ShelfWordsSalesChartCardViewModel mViewModel;

  @NonNull
  public final ConstraintLayout moreBtn;

  @NonNull
  public final GoldTag rankingTag;

  @NonNull
  public final TextView recommendSetting;

  @NonNull
  public final ConstraintLayout shelfRecRootView;

  @NonNull
  public final ConstraintLayout worksContainer;

  @NonNull
  public final TextView worksTitle;

  /**
   * _localFieldCount goes to ViewDataBinding, which sizes its table of watched observables from
   * it; the view arguments are stored as given.
   */
  protected ShelfListItemWordsSalesChartBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView chartTitle, WorksCoverView cover, WorksCoverView cover1,
      WorksCoverView cover2, WorksCoverView cover3, ImageView goMore, TextView info,
      ConstraintLayout moreBtn, GoldTag rankingTag, TextView recommendSetting,
      ConstraintLayout shelfRecRootView, ConstraintLayout worksContainer, TextView worksTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chartTitle = chartTitle;
    this.cover = cover;
    this.cover1 = cover1;
    this.cover2 = cover2;
    this.cover3 = cover3;
    this.goMore = goMore;
    this.info = info;
    this.moreBtn = moreBtn;
    this.rankingTag = rankingTag;
    this.recommendSetting = recommendSetting;
    this.shelfRecRootView = shelfRecRootView;
    this.worksContainer = worksContainer;
    this.worksTitle = worksTitle;
  }

  public abstract void setViewModel(@Nullable ShelfWordsSalesChartCardViewModel viewModel);

  @Nullable
  public ShelfWordsSalesChartCardViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ShelfListItemWordsSalesChartBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root takes no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ShelfListItemWordsSalesChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload, with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShelfListItemWordsSalesChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot only has an effect when root is non-null; the type argument fixes the returned
    // binding type.
    return ViewDataBinding.<ShelfListItemWordsSalesChartBinding>inflateInternal(inflater, R.layout.shelf_list_item_words_sales_chart, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ShelfListItemWordsSalesChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to inflating with a null root and no attachment, but with an explicit component.
    return ViewDataBinding.<ShelfListItemWordsSalesChartBinding>inflateInternal(inflater, R.layout.shelf_list_item_words_sales_chart, null, false, component);
  }

  public static ShelfListItemWordsSalesChartBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShelfListItemWordsSalesChartBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Expects a view inflated from shelf_list_item_words_sales_chart; the binding returned by the
    // base bind is cast to this type.
    return (ShelfListItemWordsSalesChartBinding)bind(component, view, R.layout.shelf_list_item_words_sales_chart);
  }
}
