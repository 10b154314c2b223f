/*
 * Declares the binding type for the S5 rally column layout: it holds typed references to six child
 * views and a nullable view model, and offers static inflate and bind factories. The factories
 * without a component use DataBindingUtil's default component and delegate to the versions that
 * take one, which load layout view_column_rally_s5. A subclass supplies setViewModel and the
 * binding logic.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talderex.book.reader.R;
import com.talderex.book.reader.view.ColumnRallyFinishedStageView;
import com.talderex.book.reader.view.ColumnRallyVoteView;
import com.talderex.book.reader.view.ColumnRallyWatchlistView;
import com.talderex.book.reader.viewmodel.profile.RallyS5ViewModel;
import com.talderex.book.reader.widget.TextView;

/**
 * Fields are final and set once in the constructor, so the views cannot be swapped after creation.
 */
abstract public class ViewColumnRallyS5Binding extends ViewDataBinding {
  @NonNull
  public final TextView label;

  @NonNull
  public final ColumnRallyFinishedStageView rallyFinishedStageView;

  @NonNull
  public final LinearLayout rallyInfoContainer;

  @NonNull
  public final ConstraintLayout rallyTitleContainer;

  @NonNull
  public final ColumnRallyVoteView rallyVoteView;

  @NonNull
  public final ColumnRallyWatchlistView rallyWatchlistView;

  /**
   * Marked bindable so a subclass can announce its change; it is written only through setViewModel
   * and may be null.
   */
  @Bindable
  protected RallyS5ViewModel mViewModel;

  protected ViewColumnRallyS5Binding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView label, ColumnRallyFinishedStageView rallyFinishedStageView,
      LinearLayout rallyInfoContainer, ConstraintLayout rallyTitleContainer,
      ColumnRallyVoteView rallyVoteView, ColumnRallyWatchlistView rallyWatchlistView) {
    // _localFieldCount is how many observable slots the subclass will track.
    super(_bindingComponent, _root, _localFieldCount);
    this.label = label;
    this.rallyFinishedStageView = rallyFinishedStageView;
    this.rallyInfoContainer = rallyInfoContainer;
    this.rallyTitleContainer = rallyTitleContainer;
    this.rallyVoteView = rallyVoteView;
    this.rallyWatchlistView = rallyWatchlistView;
  }

  /**
   * Each subclass decides how a new model is stored and which views are refreshed.
   */
  public abstract void setViewModel(@Nullable RallyS5ViewModel viewModel);

  @Nullable
  public RallyS5ViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewColumnRallyS5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewColumnRallyS5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the returned root view to
    // a hierarchy.
    return ViewDataBinding.<ViewColumnRallyS5Binding>inflateInternal(inflater, R.layout.view_column_rally_s5, null, false, component);
  }

  @NonNull
  public static ViewColumnRallyS5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewColumnRallyS5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the layout is added to root during inflation.
    return ViewDataBinding.<ViewColumnRallyS5Binding>inflateInternal(inflater, R.layout.view_column_rally_s5, root, attachToRoot, component);
  }

  @NonNull
  public static ViewColumnRallyS5Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewColumnRallyS5Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects a view inflated from this layout; the lookup goes through the same layout
    // id.
    return (ViewColumnRallyS5Binding)bind(component, view, R.layout.view_column_rally_s5);
  }
}
