/*
 * Gives typed access to the views of the view_list_comment_item layout, including a
 * CommentFlowerView and a nested like-bar binding, and to the CommentItemViewModel and
 * BaseLikeBarViewModel bound to it. The static inflate overloads create the layout, and bind wraps
 * a view already inflated from it, all through ViewDataBinding helpers keyed by
 * R.layout.view_list_comment_item. View references are set once in the constructor. View models
 * are stored by abstract setters that a concrete subclass provides and are read back unchanged by
 * the getters.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talderex.book.reader.R;
import com.talderex.book.reader.view.CommentFlowerView;
import com.talderex.book.reader.view.QuoteTextView;
import com.talderex.book.reader.view.UserAvatarView;
import com.talderex.book.reader.viewmodel.profile.BaseLikeBarViewModel;
import com.talderex.book.reader.viewmodel.profile.CommentItemViewModel;
import com.talderex.book.reader.widget.AuthorTag;
import com.talderex.book.reader.widget.TextView;
import com.talderex.book.reader.widget.VipTag;

public abstract class ViewListCommentItemBinding extends ViewDataBinding {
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
   * This is the binding of an included layout, not a view, so its parts are reached through it,
   * for example commentLikeBar.commentLike.
   */
  @NonNull
  public final ViewListCommentLikeBarBinding commentLikeBar;

  @NonNull
  public final QuoteTextView commentQuote;

  @NonNull
  public final ImageView competitionBadgeImage;

  @NonNull
  public final CommentFlowerView flowerView;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView userName;

  /**
   * Both fields start null and stay so until something outside this class assigns them, so callers
   * of the getters must allow for null.
   */
  @Bindable
  protected BaseLikeBarViewModel mViewModelLikeBar;

  @Bindable
  protected CommentItemViewModel mViewModel;

  protected ViewListCommentItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView adminOnlyHint, TextView allPurchase, AuthorTag authorLabel, UserAvatarView avatar,
      VipTag badge, TextView commentContent, ViewListCommentLikeBarBinding commentLikeBar,
      QuoteTextView commentQuote, ImageView competitionBadgeImage, CommentFlowerView flowerView,
      TextView time, TextView title, TextView userName) {
    // The base constructor receives the root view and _localFieldCount before any view field is
    // set; because the fields are final, these references cannot change for the life of the
    // binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.adminOnlyHint = adminOnlyHint;
    this.allPurchase = allPurchase;
    this.authorLabel = authorLabel;
    this.avatar = avatar;
    this.badge = badge;
    this.commentContent = commentContent;
    this.commentLikeBar = commentLikeBar;
    this.commentQuote = commentQuote;
    this.competitionBadgeImage = competitionBadgeImage;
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

  @NonNull
  public static ViewListCommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated root is added to root; with false, root only supplies
    // layout params and the view is returned detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewListCommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewListCommentItemBinding>inflateInternal(inflater, R.layout.view_list_comment_item, root, attachToRoot, component);
  }

  @NonNull
  public static ViewListCommentItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Chains to the deprecated two-argument form, which passes null for the parent and false for
    // attachToRoot.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewListCommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewListCommentItemBinding>inflateInternal(inflater, R.layout.view_list_comment_item, null, false, component);
  }

  public static ViewListCommentItemBinding bind(@NonNull View view) {
    // For a view that already exists; it must have been inflated from view_list_comment_item,
    // because that layout id decides the binding built and the cast that follows.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewListCommentItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewListCommentItemBinding)bind(component, view, R.layout.view_list_comment_item);
  }
}
