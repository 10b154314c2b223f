/*
 * Abstract binding for the view_works_recommend layout. It exposes six views as public final
 * fields and holds a bindable WorksRecommendBottomView.ViewModel whose setter a concrete subclass
 * must supply. The static inflate and bind helpers create the binding or attach it to an existing
 * view. The shorter overloads forward to the deprecated ones, passing DataBindingUtil's default
 * component.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talderex.book.reader.R;
import com.talderex.book.reader.view.WorksRecommendBottomView;

public abstract class ViewWorksRecommendBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout containerCreateMine;

  @NonNull
  public final ConstraintLayout containerVote;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatCheckedTextView likeCtv;

  @NonNull
  public final LinearLayout titleLike;

  @NonNull
  public final LinearLayout titleReply;

  @Bindable
  protected WorksRecommendBottomView.ViewModel mViewModel;

  protected ViewWorksRecommendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout containerCreateMine, ConstraintLayout containerVote, View divider,
      AppCompatCheckedTextView likeCtv, LinearLayout titleLike, LinearLayout titleReply) {
    // _localFieldCount tells the base class how many observable slots this binding can register.
    super(_bindingComponent, _root, _localFieldCount);
    this.containerCreateMine = containerCreateMine;
    this.containerVote = containerVote;
    this.divider = divider;
    this.likeCtv = likeCtv;
    this.titleLike = titleLike;
    this.titleReply = titleReply;
  }

  public abstract void setViewModel(@Nullable WorksRecommendBottomView.ViewModel viewModel);

  @Nullable
  public WorksRecommendBottomView.ViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewWorksRecommendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root may be null. attachToRoot decides whether the new root view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewWorksRecommendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.view_works_recommend through the base class and casts the result to this
    // binding type.
    return (ViewWorksRecommendBinding)inflateInternal(inflater, R.layout.view_works_recommend, root, attachToRoot, component);
  }

  @NonNull
  public static ViewWorksRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewWorksRecommendBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller must add the returned root view
    // itself.
    return (ViewWorksRecommendBinding)inflateInternal(inflater, R.layout.view_works_recommend, null, false, component);
  }

  public static ViewWorksRecommendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewWorksRecommendBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to a view that is already inflated from this layout, instead of inflating a new
    // one.
    return (ViewWorksRecommendBinding)bind(component, view, R.layout.view_works_recommend);
  }
}
