/*
 * Declares typed handles for the ten views of the view_series_card layout and a bindable
 * SeriesCardViewModel, and leaves setViewModel to a concrete subclass. The static inflate and bind
 * methods inflate or bind R.layout.view_series_card through ViewDataBinding and return the result
 * as this type. The overloads without a component pass DataBindingUtil's default component to the
 * deprecated overloads that take one explicitly. After inflation, callers read the views from the
 * public final fields and supply a model through setViewModel; getViewModel returns the last model
 * set.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talderex.book.reader.R;
import com.talderex.book.reader.view.UserAvatarView;
import com.talderex.book.reader.viewmodel.SeriesCardViewModel;

public abstract class ViewSeriesCardBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivSeriesCover;

  @NonNull
  public final TextView ivSeriesCoverBg1;

  @NonNull
  public final TextView ivSeriesCoverBg2;

  @NonNull
  public final UserAvatarView seriesAvatar;

  /**
   * The card's root view; the concrete binding puts both the click listener and the touch setting
   * on this view.
   */
  @NonNull
  public final ConstraintLayout seriesCardRootView;

  @NonNull
  public final ConstraintLayout seriesCoverLayout;

  @NonNull
  public final TextView tvSeriesCardDesc;

  @NonNull
  public final TextView tvSeriesCardLabel;

  @NonNull
  public final TextView tvSeriesCardLink;

  @NonNull
  public final TextView tvSeriesCardTitle;

  /**
   * Stays null until setViewModel is called, so getViewModel may return null.
   */
  @Bindable
  protected SeriesCardViewModel mViewModel;

  /**
   * _localFieldCount sets how many observable slots the base class tracks. Each view argument is
   * stored unchanged in the field of the same name.
   */
  protected ViewSeriesCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivSeriesCover, TextView ivSeriesCoverBg1, TextView ivSeriesCoverBg2,
      UserAvatarView seriesAvatar, ConstraintLayout seriesCardRootView,
      ConstraintLayout seriesCoverLayout, TextView tvSeriesCardDesc, TextView tvSeriesCardLabel,
      TextView tvSeriesCardLink, TextView tvSeriesCardTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSeriesCover = ivSeriesCover;
    this.ivSeriesCoverBg1 = ivSeriesCoverBg1;
    this.ivSeriesCoverBg2 = ivSeriesCoverBg2;
    this.seriesAvatar = seriesAvatar;
    this.seriesCardRootView = seriesCardRootView;
    this.seriesCoverLayout = seriesCoverLayout;
    this.tvSeriesCardDesc = tvSeriesCardDesc;
    this.tvSeriesCardLabel = tvSeriesCardLabel;
    this.tvSeriesCardLink = tvSeriesCardLink;
    this.tvSeriesCardTitle = tvSeriesCardTitle;
  }

  public abstract void setViewModel(@Nullable SeriesCardViewModel viewModel);

  @Nullable
  public SeriesCardViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewSeriesCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, root receives the inflated view; when it is false, root only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewSeriesCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewSeriesCardBinding>inflateInternal(inflater, R.layout.view_series_card, root, attachToRoot, component);
  }

  @NonNull
  public static ViewSeriesCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewSeriesCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewSeriesCardBinding>inflateInternal(inflater, R.layout.view_series_card, null, false, component);
  }

  public static ViewSeriesCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewSeriesCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view came from view_series_card, because the base bind looks up the
    // binding by that layout id.
    return (ViewSeriesCardBinding)bind(component, view, R.layout.view_series_card);
  }
}
