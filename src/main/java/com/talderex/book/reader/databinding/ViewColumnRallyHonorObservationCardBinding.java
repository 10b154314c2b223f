/*
 * Declares the typed view fields of the view_column_rally_honor_observation_card layout. These are
 * the section titles, the FlexboxLayout of honors, the observation RecyclerView, several dividers,
 * a barrier and a nested binding for an included watchlist layout. A subclass supplies these views
 * through the protected constructor. The static inflate and bind overloads call
 * ViewDataBinding.inflateInternal and ViewDataBinding.bind with this layout's id, using
 * DataBindingUtil's default component when the caller gives none.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talderex.book.reader.R;
import com.talderex.book.reader.widget.TextView;
import com.google.android.flexbox.FlexboxLayout;

public abstract class ViewColumnRallyHonorObservationCardBinding extends ViewDataBinding {
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final FlexboxLayout honorList;

  /**
   * Typed as the app's own TextView from the widget package, not android.widget.TextView, so
   * callers get that class's members.
   */
  @NonNull
  public final TextView honorTitle;

  @NonNull
  public final LinearLayout newAgentWork;

  @NonNull
  public final View newAgentWorkInnerDivider;

  @NonNull
  public final RecyclerView observationList;

  @NonNull
  public final TextView observationTitle;

  @NonNull
  public final View rallyListDivider;

  @NonNull
  public final View rallyListInnerDivider;

  /**
   * This is a child binding rather than a View because this part of the card comes from an
   * included layout. The implementation registers it as a contained binding, so rebinds and
   * lifecycle owners reach it too.
   */
  @NonNull
  public final ViewColumnRallyInfoWatchlistBinding rallyWatchList;

  @NonNull
  public final View rallyWatchlistDivider;

  /**
   * The implementation passes views in exactly this argument order after casting them from its
   * lookup array, so any reordering here must be mirrored there.
   */
  protected ViewColumnRallyHonorObservationCardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Barrier barrier, FlexboxLayout honorList, TextView honorTitle,
      LinearLayout newAgentWork, View newAgentWorkInnerDivider, RecyclerView observationList,
      TextView observationTitle, View rallyListDivider, View rallyListInnerDivider,
      ViewColumnRallyInfoWatchlistBinding rallyWatchList, View rallyWatchlistDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.honorList = honorList;
    this.honorTitle = honorTitle;
    this.newAgentWork = newAgentWork;
    this.newAgentWorkInnerDivider = newAgentWorkInnerDivider;
    this.observationList = observationList;
    this.observationTitle = observationTitle;
    this.rallyListDivider = rallyListDivider;
    this.rallyListInnerDivider = rallyListInnerDivider;
    this.rallyWatchList = rallyWatchList;
    this.rallyWatchlistDivider = rallyWatchlistDivider;
  }

  @NonNull
  public static ViewColumnRallyHonorObservationCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewColumnRallyHonorObservationCardBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ViewColumnRallyHonorObservationCardBinding>inflateInternal(inflater, R.layout.view_column_rally_honor_observation_card, root, attachToRoot, component);
  }

  @NonNull
  public static ViewColumnRallyHonorObservationCardBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewColumnRallyHonorObservationCardBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent and never attaches, so layout params are not taken from a parent
    // and the caller must add the root to a hierarchy.
    return ViewDataBinding.<ViewColumnRallyHonorObservationCardBinding>inflateInternal(inflater, R.layout.view_column_rally_honor_observation_card, null, false, component);
  }

  public static ViewColumnRallyHonorObservationCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewColumnRallyHonorObservationCardBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is needed because ViewDataBinding.bind returns a general binding that is chosen by
    // the layout id.
    return (ViewColumnRallyHonorObservationCardBinding)bind(component, view, R.layout.view_column_rally_honor_observation_card);
  }
}
