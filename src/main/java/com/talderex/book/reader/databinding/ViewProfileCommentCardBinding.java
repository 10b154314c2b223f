/*
 * Declares the data-binding holder for the profile comment card layout. The card has a content
 * LinearLayout with a RecyclerView for its items, and a ShimmerFrameLayout loading view made of an
 * avatar and three line placeholders. It carries two bindable variables, a header
 * ColumnModuleTitleViewModel and a CommentCardViewModel, whose setters are left to a subclass and
 * whose getters return the stored fields. The static inflate and bind overloads resolve the layout
 * through ViewDataBinding, using DataBindingUtil's default component unless one is passed.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talderex.book.reader.R;
import com.talderex.book.reader.viewmodel.profile.ColumnModuleTitleViewModel;
import com.talderex.book.reader.viewmodel.profile.CommentCardViewModel;
import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class ViewProfileCommentCardBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout content;

  @NonNull
  public final RecyclerView itemContainer;

  @NonNull
  public final ShimmerFrameLayout loadingView;

  @NonNull
  public final View shimmerAvatar;

  @NonNull
  public final View shimmerLine1;

  @NonNull
  public final View shimmerLine2;

  @NonNull
  public final View shimmerLine3;

  /**
   * Returned as is by getHeaderViewModel, and null unless a subclass assigns it.
   */
  @Bindable
  protected ColumnModuleTitleViewModel mHeaderViewModel;

  /**
   * Returned as is by getViewModel, and null unless a subclass assigns it.
   */
  @Bindable
  protected CommentCardViewModel mViewModel;

  protected ViewProfileCommentCardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout content, RecyclerView itemContainer,
      ShimmerFrameLayout loadingView, View shimmerAvatar, View shimmerLine1, View shimmerLine2,
      View shimmerLine3) {
    // _localFieldCount sizes the set of observable fields that ViewDataBinding tracks for this
    // binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.itemContainer = itemContainer;
    this.loadingView = loadingView;
    this.shimmerAvatar = shimmerAvatar;
    this.shimmerLine1 = shimmerLine1;
    this.shimmerLine2 = shimmerLine2;
    this.shimmerLine3 = shimmerLine3;
  }

  /**
   * Left to the subclass, which decides how a new header model reaches the views.
   */
  public abstract void setHeaderViewModel(@Nullable ColumnModuleTitleViewModel headerViewModel);

  @Nullable
  public ColumnModuleTitleViewModel getHeaderViewModel() {
    return mHeaderViewModel;
  }

  /**
   * Left to the subclass, which decides how the card model drives content, items and loading
   * views.
   */
  public abstract void setViewModel(@Nullable CommentCardViewModel viewModel);

  @Nullable
  public CommentCardViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewProfileCommentCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, the same path as the deprecated overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static ViewProfileCommentCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the card layout and returns its binding, attaching to root only
    // when attachToRoot is true.
    return ViewDataBinding.<ViewProfileCommentCardBinding>inflateInternal(inflater, R.layout.view_profile_comment_card, root, attachToRoot, component);
  }

  @NonNull
  public static ViewProfileCommentCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static ViewProfileCommentCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and no attaching, so the caller adds the root to a container
    // itself.
    return ViewDataBinding.<ViewProfileCommentCardBinding>inflateInternal(inflater, R.layout.view_profile_comment_card, null, false, component);
  }

  public static ViewProfileCommentCardBinding bind(@NonNull View view) {
    // Delegates with the default component to the deprecated overload.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static ViewProfileCommentCardBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be this layout's root for the library to build a binding of this type.
    return (ViewProfileCommentCardBinding)bind(component, view, R.layout.view_profile_comment_card);
  }
}
