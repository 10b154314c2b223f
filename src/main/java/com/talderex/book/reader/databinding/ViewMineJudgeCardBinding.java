/*
 * Declares the abstract data-binding holder for the view_mine_judge_card layout: it exposes the
 * root ConstraintLayout and title TextView, keeps the bound MineJudgeCardViewModel, and offers
 * static inflate and bind entry points. The overloads without a component pass DataBindingUtil's
 * default component to the deprecated overloads, which hand this layout id to ViewDataBinding.
 * Subclasses implement setViewModel, which stores the model and schedules a rebind.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talderex.book.reader.R;
import com.talderex.book.reader.viewmodel.MineJudgeCardViewModel;

public abstract class ViewMineJudgeCardBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout mineJudgeRootView;

  @NonNull
  public final TextView mineJudgeTitle;

  /**
   * Assigned by the subclass's setViewModel and returned by getViewModel; null until a model is
   * set.
   */
  @Bindable
  protected MineJudgeCardViewModel mViewModel;

  /**
   * _localFieldCount is how many observable fields the subclass can register for change callbacks;
   * the two views arrive already resolved by the subclass.
   */
  protected ViewMineJudgeCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout mineJudgeRootView, TextView mineJudgeTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mineJudgeRootView = mineJudgeRootView;
    this.mineJudgeTitle = mineJudgeTitle;
  }

  public abstract void setViewModel(@Nullable MineJudgeCardViewModel viewModel);

  @Nullable
  public MineJudgeCardViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewMineJudgeCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated tree to root; root also supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewMineJudgeCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewMineJudgeCardBinding>inflateInternal(inflater, R.layout.view_mine_judge_card, root, attachToRoot, component);
  }

  @NonNull
  public static ViewMineJudgeCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewMineJudgeCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must attach the returned root view itself.
    return ViewDataBinding.<ViewMineJudgeCardBinding>inflateInternal(inflater, R.layout.view_mine_judge_card, null, false, component);
  }

  public static ViewMineJudgeCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewMineJudgeCardBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for this layout id from an already inflated view and casts it to this
    // type.
    return (ViewMineJudgeCardBinding)bind(component, view, R.layout.view_mine_judge_card);
  }
}
