/*
 * Abstract binding for the item_user_interaction layout: it exposes the layout's six child views
 * and two bindable view models, and one of those child fields is the included
 * ViewListWorksInfoBinding. The static inflate and bind methods pass the layout resource to
 * ViewDataBinding, which builds the concrete subclass. That subclass implements the setters,
 * stores each model, marks it dirty and schedules a rebind that copies the model values into the
 * views.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talderex.book.reader.R;
import com.talderex.book.reader.view.CommentFlowerView;
import com.talderex.book.reader.view.CommentVoteView;
import com.talderex.book.reader.view.UserAvatarView;
import com.talderex.book.reader.viewmodel.CommentWorksMetaViewModel;
import com.talderex.book.reader.viewmodel.UserInteractionItemViewModel;
import com.talderex.book.reader.widget.TextView;

public abstract class ItemUserInteractionBinding extends ViewDataBinding {
  @NonNull
  public final UserAvatarView avatar;

  /**
   * This is a nested binding for an included layout, not a View; its own views and variables are
   * reached through it.
   */
  @NonNull
  public final ViewListWorksInfoBinding commentWorksMeta;

  @NonNull
  public final CommentFlowerView flowerView;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView userName;

  @NonNull
  public final CommentVoteView voteView;

  /**
   * Written by setViewModel in the concrete binding, so getViewModel returns null until that
   * setter has been called.
   */
  @Bindable
  protected UserInteractionItemViewModel mViewModel;

  /**
   * Written by setViewModelWorks in the concrete binding and later handed to the included
   * works-info binding.
   */
  @Bindable
  protected CommentWorksMetaViewModel mViewModelWorks;

  /**
   * _localFieldCount tells the base class how many observable slots to track for this layout; the
   * view arguments arrive already cast from the mapped view array.
   */
  protected ItemUserInteractionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      UserAvatarView avatar, ViewListWorksInfoBinding commentWorksMeta,
      CommentFlowerView flowerView, TextView time, TextView userName, CommentVoteView voteView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.commentWorksMeta = commentWorksMeta;
    this.flowerView = flowerView;
    this.time = time;
    this.userName = userName;
    this.voteView = voteView;
  }

  /**
   * The implementation stores the model, sets a dirty bit and requests a rebind instead of
   * touching views immediately.
   */
  public abstract void setViewModel(@Nullable UserInteractionItemViewModel viewModel);

  @Nullable
  public UserInteractionItemViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModelWorks(@Nullable CommentWorksMetaViewModel viewModelWorks);

  @Nullable
  public CommentWorksMetaViewModel getViewModelWorks() {
    return mViewModelWorks;
  }

  /**
   * The result is inflated without a parent and uses the default binding component.
   */
  @NonNull
  public static ItemUserInteractionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemUserInteractionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemUserInteractionBinding>inflateInternal(inflater, R.layout.item_user_interaction, null, false, component);
  }

  /**
   * When attachToParent is true the inflated root is added to parent; in both cases parent is used
   * while inflating the root.
   */
  @NonNull
  public static ItemUserInteractionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemUserInteractionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ItemUserInteractionBinding>inflateInternal(inflater, R.layout.item_user_interaction, parent, attachToParent, component);
  }

  /**
   * Binds to a view that is already inflated; the cast in the two-argument form holds only if the
   * view came from item_user_interaction.
   */
  public static ItemUserInteractionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemUserInteractionBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemUserInteractionBinding)bind(component, view, R.layout.item_user_interaction);
  }
}
