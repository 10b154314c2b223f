/*
 * Declares the data binding for a long review list item. It holds eleven references from the
 * layout: text views, a VIP badge, an add-to-shelf button, a cover, a flower view, a works info
 * container and a nested like-bar binding. It also holds two bindable variables, a Review comment
 * and a CommentItemViewModel. Their setters are abstract, so a concrete subclass writes mComment
 * and mViewModel and triggers rebinding, while the getters here only read them. The static inflate
 * and bind methods resolve long_review_item_view through ViewDataBinding, falling back to
 * DataBindingUtil's default component when none is given.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talderex.book.reader.R;
import com.talderex.book.reader.entity.Review;
import com.talderex.book.reader.view.AddToShelfImageButton;
import com.talderex.book.reader.view.CommentFlowerView;
import com.talderex.book.reader.view.WorksCoverView;
import com.talderex.book.reader.viewmodel.profile.CommentItemViewModel;
import com.talderex.book.reader.widget.TextView;
import com.talderex.book.reader.widget.VipTag;

public abstract class LongReviewItemViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView allPurchase;

  @NonNull
  public final VipTag badge;

  @NonNull
  public final AddToShelfImageButton btnAddToShelf;

  @NonNull
  public final TextView content;

  @NonNull
  public final WorksCoverView cover;

  @NonNull
  public final CommentFlowerView flowerView;

  /**
   * A nested binding for an included layout rather than a plain view, so its own views are reached
   * through it.
   */
  @NonNull
  public final ViewListCommentLikeBarWithAuthorBinding likeBar;

  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout worksInfoContainer;

  @NonNull
  public final TextView worksStatus;

  @NonNull
  public final TextView worksTitle;

  /**
   * Written only through the subclass's setComment; getComment returns whatever was last set, or
   * null before that.
   */
  @Bindable
  protected Review mComment;

  @Bindable
  protected CommentItemViewModel mViewModel;

  protected LongReviewItemViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView allPurchase, VipTag badge, AddToShelfImageButton btnAddToShelf, TextView content,
      WorksCoverView cover, CommentFlowerView flowerView,
      ViewListCommentLikeBarWithAuthorBinding likeBar, TextView title,
      ConstraintLayout worksInfoContainer, TextView worksStatus, TextView worksTitle) {
    // _localFieldCount tells the base class how many observable slots to reserve for this layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.allPurchase = allPurchase;
    this.badge = badge;
    this.btnAddToShelf = btnAddToShelf;
    this.content = content;
    this.cover = cover;
    this.flowerView = flowerView;
    this.likeBar = likeBar;
    this.title = title;
    this.worksInfoContainer = worksInfoContainer;
    this.worksStatus = worksStatus;
    this.worksTitle = worksTitle;
  }

  public abstract void setComment(@Nullable Review comment);

  @Nullable
  public Review getComment() {
    return mComment;
  }

  public abstract void setViewModel(@Nullable CommentItemViewModel viewModel);

  @Nullable
  public CommentItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LongReviewItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever default binding component DataBindingUtil currently holds.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LongReviewItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot behaves as in LayoutInflater: when true the view is added to root, and when
    // false root only supplies layout parameters.
    return ViewDataBinding.<LongReviewItemViewBinding>inflateInternal(inflater, R.layout.long_review_item_view, root, attachToRoot, component);
  }

  @NonNull
  public static LongReviewItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LongReviewItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no root and no attachment, the returned view is detached and has no parent-derived
    // layout parameters.
    return ViewDataBinding.<LongReviewItemViewBinding>inflateInternal(inflater, R.layout.long_review_item_view, null, false, component);
  }

  public static LongReviewItemViewBinding bind(@NonNull View view) {
    // Binds a view that already exists instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LongReviewItemViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to the base class lookup for this layout id and casts the result to this binding
    // type.
    return (LongReviewItemViewBinding)bind(component, view, R.layout.long_review_item_view);
  }
}
