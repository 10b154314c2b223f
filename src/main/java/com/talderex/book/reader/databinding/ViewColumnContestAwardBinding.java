/*
 * Declares the data binding class for the contest award layout. It exposes a badge image, a
 * ConstraintLayout and an expandable review text view, plus a ColumnContestAwardViewModel
 * variable. All static inflate and bind methods pass the layout id to ViewDataBinding's
 * inflateInternal or bind. When no component is given, they use DataBindingUtil's default
 * component. setViewModel is abstract and left to a concrete subclass, which is what actually
 * writes mViewModel.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talderex.book.reader.R;
import com.talderex.book.reader.view.SimpleExpandTextView;
import com.talderex.book.reader.viewmodel.ColumnContestAwardViewModel;

public abstract class ViewColumnContestAwardBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView badge;

  @NonNull
  public final ConstraintLayout contestAwardRoot;

  @NonNull
  public final SimpleExpandTextView review;

  @Bindable
  protected ColumnContestAwardViewModel mViewModel;

  protected ViewColumnContestAwardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView badge, ConstraintLayout contestAwardRoot,
      SimpleExpandTextView review) {
    // _localFieldCount tells the base class how many observable local fields this binding tracks.
    // _bindingComponent is passed through unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.badge = badge;
    this.contestAwardRoot = contestAwardRoot;
    this.review = review;
  }

  public abstract void setViewModel(@Nullable ColumnContestAwardViewModel viewModel);

  @Nullable
  public ColumnContestAwardViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewColumnContestAwardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component set through DataBindingUtil, which is null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewColumnContestAwardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout through data binding and returns a binding of this type.
    // root and attachToRoot follow the usual LayoutInflater meaning.
    return ViewDataBinding.<ViewColumnContestAwardBinding>inflateInternal(inflater, R.layout.view_column_contest_award, root, attachToRoot, component);
  }

  @NonNull
  public static ViewColumnContestAwardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewColumnContestAwardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and a false attachToRoot produce a detached view that the caller must place.
    return ViewDataBinding.<ViewColumnContestAwardBinding>inflateInternal(inflater, R.layout.view_column_contest_award, null, false, component);
  }

  @NonNull
  public static ViewColumnContestAwardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewColumnContestAwardBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding's static bind with this layout id and casts the result, so the
    // view should come from view_column_contest_award.
    return (ViewColumnContestAwardBinding) bind(component, view, R.layout.view_column_contest_award);
  }
}
