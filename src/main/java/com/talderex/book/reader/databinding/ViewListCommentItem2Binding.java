/*
 * Gives typed access to the views of the view_list_comment_item2 layout and to three view models
 * bound to it: a CommentItemViewModel, a BaseLikeBarViewModel and a CommentWorksMetaViewModel.
 * Instances come from the static inflate overloads, which create the layout, or from bind, which
 * wraps a view already inflated from it. Both paths end in a ViewDataBinding helper keyed by
 * R.layout.view_list_comment_item2. View references are fixed when the constructor runs, while
 * view models go in through abstract setters that a concrete subclass supplies and come back out
 * unchanged through the getters.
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
import com.talderex.book.reader.view.QuoteTextView;
import com.talderex.book.reader.view.UserAvatarView;
import com.talderex.book.reader.viewmodel.CommentWorksMetaViewModel;
import com.talderex.book.reader.viewmodel.profile.BaseLikeBarViewModel;
import com.talderex.book.reader.viewmodel.profile.CommentItemViewModel;
import com.talderex.book.reader.widget.AuthorTag;
import com.talderex.book.reader.widget.TextView;
import com.talderex.book.reader.widget.VipTag;
import com.google.android.flexbox.FlexboxLayout;

public abstract class ViewListCommentItem2Binding extends ViewDataBinding {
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
   * Holds the binding object of a nested layout rather than a plain view, so its views and its own
   * view-model field are reached one level down; it is a separate object from the
   * mViewModelLikeBar field below.
   */
  @NonNull
  public final ViewListCommentLikeBarBinding commentLikeBar;

  @NonNull
  public final QuoteTextView commentQuote;

  /**
   * Also a nested binding, so the works views live inside it, while this class keeps its own
   * mViewModelWorks reference beside it.
   */
  @NonNull
  public final ViewListWorksInfoBinding commentWorksMeta;

  @NonNull
  public final ImageView competitionBadgeImage;

  @NonNull
  public final FlexboxLayout tagsContainer;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView userName;

  /**
   * Nothing in this class writes the three bindable fields, so each reads as null until a subclass
   * setter or same-package code assigns it, and getter callers must handle null.
   */
  @Bindable
  protected BaseLikeBarViewModel mViewModelLikeBar;

  @Bindable
  protected CommentItemViewModel mViewModel;

  @Bindable
  protected CommentWorksMetaViewModel mViewModelWorks;

  protected ViewListCommentItem2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView adminOnlyHint, TextView allPurchase, AuthorTag authorLabel, UserAvatarView avatar,
      VipTag badge, TextView commentContent, ViewListCommentLikeBarBinding commentLikeBar,
      QuoteTextView commentQuote, ViewListWorksInfoBinding commentWorksMeta,
      ImageView competitionBadgeImage, FlexboxLayout tagsContainer, TextView time, TextView title,
      TextView userName) {
    // _localFieldCount goes to ViewDataBinding, which sizes its tracking of observable fields from
    // it; the views that follow are stored exactly as passed, and their @NonNull marks are not
    // checked here.
    super(_bindingComponent, _root, _localFieldCount);
    this.adminOnlyHint = adminOnlyHint;
    this.allPurchase = allPurchase;
    this.authorLabel = authorLabel;
    this.avatar = avatar;
    this.badge = badge;
    this.commentContent = commentContent;
    this.commentLikeBar = commentLikeBar;
    this.commentQuote = commentQuote;
    this.commentWorksMeta = commentWorksMeta;
    this.competitionBadgeImage = competitionBadgeImage;
    this.tagsContainer = tagsContainer;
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

  public abstract void setViewModelWorks(@Nullable CommentWorksMetaViewModel viewModelWorks);

  @Nullable
  public CommentWorksMetaViewModel getViewModelWorks() {
    return mViewModelWorks;
  }

  @NonNull
  public static ViewListCommentItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil.getDefaultComponent, which is null when no default component has
    // been set, then lands in the deprecated four-argument form, so both forms behave the same for
    // that value.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewListCommentItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewListCommentItem2Binding>inflateInternal(inflater, R.layout.view_list_comment_item2, root, attachToRoot, component);
  }

  @NonNull
  public static ViewListCommentItem2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewListCommentItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the root view stays detached and gets
    // no layout params from a parent; the caller must add it to a container before it can show.
    return ViewDataBinding.<ViewListCommentItem2Binding>inflateInternal(inflater, R.layout.view_list_comment_item2, null, false, component);
  }

  public static ViewListCommentItem2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewListCommentItem2Binding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base helper which binding to build for an existing view, and the
    // cast narrows its ViewDataBinding result to this type, so the view should come from
    // view_list_comment_item2.
    return (ViewListCommentItem2Binding)bind(component, view, R.layout.view_list_comment_item2);
  }
}
