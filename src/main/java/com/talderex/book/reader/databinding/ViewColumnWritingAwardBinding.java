/*
 * Declares typed handles to the five views of the column-writing award card layout, a bindable
 * slot for a ColumnWritingPrizedCardViewModel, and static factories that inflate or wrap that
 * layout. Each inflate or bind overload without a component argument forwards to the matching
 * overload that takes one, passing DataBindingUtil's default component. Those overloads hand the
 * layout id to ViewDataBinding, which builds the concrete binding. Callers then supply a model
 * through setViewModel and can read it back through getViewModel.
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
import com.talderex.book.reader.viewmodel.profile.ColumnWritingPrizedCardViewModel;

public abstract class ViewColumnWritingAwardBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout columnContest;

  @NonNull
  public final ImageView columnContestIcon;

  @NonNull
  public final ConstraintLayout columnContestRoot;

  @NonNull
  public final TextView columnContestText;

  @NonNull
  public final LinearLayout contestAwardList;

  /**
   * Holds the model most recently passed to setViewModel; it is null until the first call, and
   * getViewModel returns it as is.
   */
  @Bindable
  protected ColumnWritingPrizedCardViewModel mViewModel;

  /**
   * The five view fields are assigned once here from views the subclass has already located, so
   * they point at the same views for the life of the binding.
   */
  protected ViewColumnWritingAwardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout columnContest, ImageView columnContestIcon, ConstraintLayout columnContestRoot,
      TextView columnContestText, LinearLayout contestAwardList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.columnContest = columnContest;
    this.columnContestIcon = columnContestIcon;
    this.columnContestRoot = columnContestRoot;
    this.columnContestText = columnContestText;
    this.contestAwardList = contestAwardList;
  }

  /**
   * The implementing subclass stores the model, marks it dirty and requests a rebind, so views
   * update on the next binding pass rather than inside this call.
   */
  public abstract void setViewModel(@Nullable ColumnWritingPrizedCardViewModel viewModel);

  @Nullable
  public ColumnWritingPrizedCardViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewColumnWritingAwardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated layout is added to root, so root must not be null in
    // that case.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewColumnWritingAwardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewColumnWritingAwardBinding>inflateInternal(inflater, R.layout.view_column_writing_award, root, attachToRoot, component);
  }

  @NonNull
  public static ViewColumnWritingAwardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewColumnWritingAwardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned layout is not attached and takes no layout
    // params from a parent.
    return ViewDataBinding.<ViewColumnWritingAwardBinding>inflateInternal(inflater, R.layout.view_column_writing_award, null, false, component);
  }

  public static ViewColumnWritingAwardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewColumnWritingAwardBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that already exists; the result is cast to this type, so the view must come
    // from view_column_writing_award.
    return (ViewColumnWritingAwardBinding)bind(component, view, R.layout.view_column_writing_award);
  }
}
