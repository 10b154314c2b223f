/*
 * Declares the binding type for the view_column_rally_s4 layout: its views with ids become final
 * fields, and the bound RallyS4ViewModel is held in mViewModel. The overloads without a component
 * hand DataBindingUtil's default component to the overloads that take one. Those call
 * inflateInternal or bind with the layout resource, and the library builds the concrete binding.
 * Subclasses supply the views through the constructor and implement setViewModel.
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
import com.talderex.book.reader.viewmodel.profile.RallyS4ViewModel;
import com.talderex.book.reader.widget.TextView;

@SuppressWarnings("unchecked")
public abstract class ViewColumnRallyS4Binding extends ViewDataBinding {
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
   * Written by the subclass's setViewModel; stays null until a view model is set.
   */
  @Bindable
  protected RallyS4ViewModel mViewModel;

  /**
   * The subclass passes views it has already located in the layout, plus its count of observable
   * slots, which goes to the base class.
   */
  protected ViewColumnRallyS4Binding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView label, ColumnRallyFinishedStageView rallyFinishedStageView,
      LinearLayout rallyInfoContainer, ConstraintLayout rallyTitleContainer,
      ColumnRallyVoteView rallyVoteView, ColumnRallyWatchlistView rallyWatchlistView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.label = label;
    this.rallyFinishedStageView = rallyFinishedStageView;
    this.rallyInfoContainer = rallyInfoContainer;
    this.rallyTitleContainer = rallyTitleContainer;
    this.rallyVoteView = rallyVoteView;
    this.rallyWatchlistView = rallyWatchlistView;
  }

  public abstract void setViewModel(@Nullable RallyS4ViewModel viewModel);

  @Nullable
  public RallyS4ViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewColumnRallyS4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot follows LayoutInflater: when true the inflated layout is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewColumnRallyS4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewColumnRallyS4Binding>inflateInternal(inflater, R.layout.view_column_rally_s4, root, attachToRoot, component);
  }

  @NonNull
  public static ViewColumnRallyS4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewColumnRallyS4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the layout is not attached and no parent layout parameters are
    // applied.
    return ViewDataBinding.<ViewColumnRallyS4Binding>inflateInternal(inflater, R.layout.view_column_rally_s4, null, false, component);
  }

  @NonNull
  public static ViewColumnRallyS4Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewColumnRallyS4Binding bind(@NonNull View view, @Nullable Object component) {
    // Passes the layout id so the library builds the binding for this layout on an already
    // inflated view.
    return (ViewColumnRallyS4Binding)bind(component, view, R.layout.view_column_rally_s4);
  }
}
