/*
 * Gives typed access to the views of the view_list_comment_item_mixed layout, including a
 * CommentFlowerView and a nested like-bar binding, and to three view models: a
 * CommentItemViewModel, a BaseLikeBarViewModel and a CommentWorksMetaViewModel. Callers get an
 * instance from inflate, which creates the layout, or from bind, which wraps an existing view.
 * Each path goes through a ViewDataBinding helper keyed by R.layout.view_list_comment_item_mixed.
 * Views are fixed at construction, while each view model is written by an abstract setter from a
 * concrete subclass and returned as stored by its getter.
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
import com.talderex.book.reader.view.QuoteTextView;
import com.talderex.book.reader.view.UserAvatarView;
import com.talderex.book.reader.viewmodel.CommentWorksMetaViewModel;
import com.talderex.book.reader.viewmodel.profile.BaseLikeBarViewModel;
import com.talderex.book.reader.viewmodel.profile.CommentItemViewModel;
import com.talderex.book.reader.widget.AuthorTag;
import com.talderex.book.reader.widget.TextView;
import com.talderex.book.reader.widget.VipTag;

public abstract class ViewListCommentItemMixedBinding extends ViewDataBinding {
  @NonNull
  public final TextView adminOnlyHint;

  @NonNull
  public final TextView allPurchase;

  @NonNull
  public final AuthorTag authorLabel;

  @NonNull
  public final UserAvatarView avatar;

  @NonNull
  public final VipTag badge;

  @NonNull
  public final TextView commentContent;

  /**
   * A nested binding whose own view-model field is separate from mViewModelLikeBar in this class.
   */
  @NonNull
  public final ViewListCommentLikeBarBinding commentLikeBar;

  @NonNull
  public final QuoteTextView commentQuote;

  @NonNull
  public final CommentFlowerView flowerView;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView userName;

  @Bindable
  protected BaseLikeBarViewModel mViewModelLikeBar;

  @Bindable
  protected CommentItemViewModel mViewModel;

  /**
   * Works data has no nested binding field in this class, unlike the like bar; only this bindable
   * reference, its abstract setter and its getter carry it.
   */
  @Bindable
  protected CommentWorksMetaViewModel mViewModelWorks;

  protected ViewListCommentItemMixedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView adminOnlyHint, TextView allPurchase, AuthorTag authorLabel,
      UserAvatarView avatar, VipTag badge, TextView commentContent,
      ViewListCommentLikeBarBinding commentLikeBar, QuoteTextView commentQuote,
      CommentFlowerView flowerView, TextView time, TextView title, TextView userName) {
    // The root view and _localFieldCount go to ViewDataBinding first, then each view is stored
    // unchanged in its final field.
    super(_bindingComponent, _root, _localFieldCount);
    this.adminOnlyHint = adminOnlyHint;
    this.allPurchase = allPurchase;
    this.authorLabel = authorLabel;
    this.avatar = avatar;
    this.badge = badge;
    this.commentContent = commentContent;
    this.commentLikeBar = commentLikeBar;
    this.commentQuote = commentQuote;
    this.flowerView = flowerView;
    this.time = time;
    this.title = title;
    this.userName = userName;
  }

  public abstract void setViewModelLikeBar(@Nullable BaseLikeBarViewModel viewModelLikeBar);

  @Nullable
  public BaseLikeBarViewModel getViewModelLikeBar() {
    return mViewModelLikeBar;
  }

  public abstract void setViewModel(@Nullable CommentItemViewModel viewModel);

  @Nullable
  public CommentItemViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * As with the other setters, the body lives in a concrete subclass; the getter below just
   * returns mViewModelWorks, which is null until assigned.
   */
  public abstract void setViewModelWorks(@Nullable CommentWorksMetaViewModel viewModelWorks);

  @Nullable
  public CommentWorksMetaViewModel getViewModelWorks() {
    return mViewModelWorks;
  }

  @NonNull
  public static ViewListCommentItemMixedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The non-deprecated entry: it supplies DataBindingUtil.getDefaultComponent and delegates, so
    // a null default component simply flows through.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewListCommentItemMixedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewListCommentItemMixedBinding>inflateInternal(inflater, R.layout.view_list_comment_item_mixed, root, attachToRoot, component);
  }

  @NonNull
  public static ViewListCommentItemMixedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewListCommentItemMixedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attachToRoot false, so the returned root is detached and has no
    // parent-derived layout params.
    return ViewDataBinding.<ViewListCommentItemMixedBinding>inflateInternal(inflater, R.layout.view_list_comment_item_mixed, null, false, component);
  }

  public static ViewListCommentItemMixedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewListCommentItemMixedBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result of the base bind is a ViewDataBinding, so it is cast here; the view must come
    // from view_list_comment_item_mixed for that cast to match.
    return (ViewListCommentItemMixedBinding)bind(component, view, R.layout.view_list_comment_item_mixed);
  }
}
