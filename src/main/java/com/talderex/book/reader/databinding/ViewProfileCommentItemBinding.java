/*
 * Declares the binding type for a comment item layout: it keeps final references to eleven views
 * and a bindable CommentItemViewModel, while a concrete subclass supplies setViewModel and the
 * binding work. Every static inflate and bind overload passes through
 * ViewDataBinding.inflateInternal or bind with the view_profile_comment_item layout id. Overloads
 * without a component use DataBindingUtil's default component.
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
import com.talderex.book.reader.view.UserAvatarView;
import com.talderex.book.reader.viewmodel.profile.CommentItemViewModel;
import com.talderex.book.reader.widget.AuthorTag;
import com.talderex.book.reader.widget.TextView;
import com.talderex.book.reader.widget.VipTag;

public abstract class ViewProfileCommentItemBinding extends ViewDataBinding {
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

  @NonNull
  public final TextView commentQuote;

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
   * Null until a subclass's setViewModel stores a model; getViewModel returns this field as it is.
   */
  @Bindable
  protected CommentItemViewModel mViewModel;

  /**
   * The subclass passes the views it mapped from the layout. _localFieldCount is how many
   * observables it watches.
   */
  protected ViewProfileCommentItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView allPurchase, AuthorTag authorLabel, UserAvatarView avatar, VipTag badge,
      TextView commentContent, TextView commentQuote, ImageView competitionBadgeImage,
      CommentFlowerView flowerView, TextView time, TextView title, TextView userName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allPurchase = allPurchase;
    this.authorLabel = authorLabel;
    this.avatar = avatar;
    this.badge = badge;
    this.commentContent = commentContent;
    this.commentQuote = commentQuote;
    this.competitionBadgeImage = competitionBadgeImage;
    this.flowerView = flowerView;
    this.time = time;
    this.title = title;
    this.userName = userName;
  }

  /**
   * The implementation stores the model and schedules a rebind of the views.
   */
  public abstract void setViewModel(@Nullable CommentItemViewModel viewModel);

  @Nullable
  public CommentItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewProfileCommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewProfileCommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // root supplies layout parameters; with attachToRoot true the inflated view is also added to
    // it.
    return ViewDataBinding.<ViewProfileCommentItemBinding>inflateInternal(inflater, R.layout.view_profile_comment_item, root, attachToRoot, component);
  }

  @NonNull
  public static ViewProfileCommentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewProfileCommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so no parent layout parameters are applied.
    return ViewDataBinding.<ViewProfileCommentItemBinding>inflateInternal(inflater, R.layout.view_profile_comment_item, null, false, component);
  }

  @NonNull
  public static ViewProfileCommentItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewProfileCommentItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base class which binding to build for an already inflated view.
    return (ViewProfileCommentItemBinding)bind(component, view, R.layout.view_profile_comment_item);
  }
}
