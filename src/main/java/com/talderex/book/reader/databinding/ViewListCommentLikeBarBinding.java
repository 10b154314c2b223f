/*
 * Gives typed access to the like-bar layout view_list_comment_like_bar and to the single
 * BaseLikeBarViewModel bound to it. The comment item bindings hold an instance of this class as
 * their commentLikeBar field. It can also be created alone through inflate or wrapped around an
 * existing view through bind. Both use ViewDataBinding helpers keyed by
 * R.layout.view_list_comment_like_bar. The four view references are fixed at construction, and the
 * view model is stored by a subclass setter and returned as stored.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talderex.book.reader.R;
import com.talderex.book.reader.viewmodel.profile.BaseLikeBarViewModel;

public abstract class ViewListCommentLikeBarBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout commentCount;

  /**
   * A checked text view, so it carries a checked state alongside its text.
   */
  @NonNull
  public final AppCompatCheckedTextView commentLike;

  @NonNull
  public final ImageView lockIv;

  @NonNull
  public final AppCompatImageView moreBtn;

  /**
   * The only bindable field here, and it is null until assigned; an outer binding that holds this
   * one keeps its own separate like-bar field.
   */
  @Bindable
  protected BaseLikeBarViewModel mViewModel;

  protected ViewListCommentLikeBarBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout commentCount, AppCompatCheckedTextView commentLike,
      ImageView lockIv, AppCompatImageView moreBtn) {
    // _localFieldCount sizes the base class's observable-field tracking; the four views are then
    // stored as passed.
    super(_bindingComponent, _root, _localFieldCount);
    this.commentCount = commentCount;
    this.commentLike = commentLike;
    this.lockIv = lockIv;
    this.moreBtn = moreBtn;
  }

  public abstract void setViewModel(@Nullable BaseLikeBarViewModel viewModel);

  @Nullable
  public BaseLikeBarViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewListCommentLikeBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Substitutes the default component and delegates, so with attachToRoot true the root is added
    // to root, and with false root only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewListCommentLikeBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewListCommentLikeBarBinding>inflateInternal(inflater, R.layout.view_list_comment_like_bar, root, attachToRoot, component);
  }

  @NonNull
  public static ViewListCommentLikeBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewListCommentLikeBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attachToRoot false: the inflated bar comes back detached.
    return ViewDataBinding.<ViewListCommentLikeBarBinding>inflateInternal(inflater, R.layout.view_list_comment_like_bar, null, false, component);
  }

  public static ViewListCommentLikeBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewListCommentLikeBarBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the base helper's ViewDataBinding result, which fits only when the view was inflated
    // from view_list_comment_like_bar.
    return (ViewListCommentLikeBarBinding)bind(component, view, R.layout.view_list_comment_like_bar);
  }
}
