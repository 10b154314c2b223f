/*
 * Declares the typed handle for the view_column_contest layout. It holds six view references fixed
 * at construction and the bound ColumnContestCardViewModel, and offers static inflate and bind
 * entry points that all pass that layout id to the data binding library. Subclasses supply
 * setViewModel, which stores the model in mViewModel so that getViewModel can return it.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talderex.book.reader.R;
import com.talderex.book.reader.viewmodel.ColumnContestCardViewModel;

public abstract class ViewColumnContestBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout columnContest;

  @NonNull
  public final TextView columnContestArrow;

  @NonNull
  public final ImageView columnContestIcon;

  @NonNull
  public final ConstraintLayout columnContestRoot;

  @NonNull
  public final TextView columnContestText;

  @NonNull
  public final LinearLayout contestAwardList;

  @Bindable
  protected ColumnContestCardViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass watches. The views are
   * supplied by the subclass after it maps the layout.
   */
  protected ViewColumnContestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout columnContest, TextView columnContestArrow, ImageView columnContestIcon,
      ConstraintLayout columnContestRoot, TextView columnContestText,
      LinearLayout contestAwardList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.columnContest = columnContest;
    this.columnContestArrow = columnContestArrow;
    this.columnContestIcon = columnContestIcon;
    this.columnContestRoot = columnContestRoot;
    this.columnContestText = columnContestText;
    this.contestAwardList = contestAwardList;
  }

  public abstract void setViewModel(@Nullable ColumnContestCardViewModel viewModel);

  @Nullable
  public ColumnContestCardViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewColumnContestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component set app-wide through DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewColumnContestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params, and the inflated view is not
    // added to it.
    return ViewDataBinding.<ViewColumnContestBinding>inflateInternal(inflater, R.layout.view_column_contest, root, attachToRoot, component);
  }

  @NonNull
  public static ViewColumnContestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewColumnContestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent here, so the inflated root gets no layout params from a container.
    return ViewDataBinding.<ViewColumnContestBinding>inflateInternal(inflater, R.layout.view_column_contest, null, false, component);
  }

  @NonNull
  public static ViewColumnContestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewColumnContestBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a view_column_contest layout for the returned binding to be
    // this type.
    return (ViewColumnContestBinding)bind(component, view, R.layout.view_column_contest);
  }
}
