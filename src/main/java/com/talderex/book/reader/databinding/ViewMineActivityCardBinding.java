/*
 * Declares the typed view holder for the view_mine_activity_card layout. The icon, the root
 * constraint layout and the title text view are fixed at construction, and a
 * MineJudgeCardViewModel is held as the bindable variable. Callers get an instance through inflate
 * or bind, which pass the layout id to the ViewDataBinding helpers that build the concrete
 * subclass. setViewModel is left to that subclass so it can schedule a rebind.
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
import com.talderex.book.reader.viewmodel.MineJudgeCardViewModel;

public abstract class ViewMineActivityCardBinding extends ViewDataBinding {
  @NonNull
  public final ImageView activityIcon;

  @NonNull
  public final ConstraintLayout mineJudgeRootView;

  @NonNull
  public final TextView mineJudgeTitle;

  /**
   * Read by getViewModel and written by the subclass's setViewModel, so it stays null until a view
   * model is supplied.
   */
  @Bindable
  protected MineJudgeCardViewModel mViewModel;

  /**
   * The local field count passed up sizes the table of observable fields the subclass may register
   * listeners on.
   */
  protected ViewMineActivityCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView activityIcon, ConstraintLayout mineJudgeRootView, TextView mineJudgeTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityIcon = activityIcon;
    this.mineJudgeRootView = mineJudgeRootView;
    this.mineJudgeTitle = mineJudgeTitle;
  }

  public abstract void setViewModel(@Nullable MineJudgeCardViewModel viewModel);

  @Nullable
  public MineJudgeCardViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewMineActivityCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, and attachToRoot is forwarded unchanged to the inflation
    // helper.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewMineActivityCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewMineActivityCardBinding>inflateInternal(inflater, R.layout.view_mine_activity_card, root, attachToRoot, component);
  }

  @NonNull
  public static ViewMineActivityCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewMineActivityCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and never attaches, so the caller must add getRoot() to a container
    // itself.
    return ViewDataBinding.<ViewMineActivityCardBinding>inflateInternal(inflater, R.layout.view_mine_activity_card, null, false, component);
  }

  public static ViewMineActivityCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewMineActivityCardBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from view_mine_activity_card; the cast relies on the helper
    // returning a binding for that layout.
    return (ViewMineActivityCardBinding)bind(component, view, R.layout.view_mine_activity_card);
  }
}
