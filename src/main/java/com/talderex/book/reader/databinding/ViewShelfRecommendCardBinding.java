/*
 * Abstract binding for the shelf recommendation card layout: it holds typed references to the
 * card's root, cover and four text views, plus the bound view model. Its static factories either
 * inflate the layout or attach to a view that is already inflated. Every factory goes through the
 * data binding library, which builds the concrete subclass that fills these fields and applies the
 * view model to them.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talderex.book.reader.R;
import com.talderex.book.reader.view.WorksCoverView;
import com.talderex.book.reader.viewmodel.ShelfRecommendCardViewModel;

public abstract class ViewShelfRecommendCardBinding extends ViewDataBinding {
  @NonNull
  public final TextView author;

  @NonNull
  public final TextView change;

  @NonNull
  public final WorksCoverView cover;

  @NonNull
  public final TextView reason;

  @NonNull
  public final ConstraintLayout shelfRecRootView;

  @NonNull
  public final TextView title;

  @Bindable
  protected ShelfRecommendCardViewModel mViewModel;

  /**
   * Receives views already located in the inflated hierarchy; _localFieldCount is how many
   * observable fields the subclass may register listeners for.
   */
  protected ViewShelfRecommendCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView author, TextView change, WorksCoverView cover, TextView reason,
      ConstraintLayout shelfRecRootView, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.author = author;
    this.change = change;
    this.cover = cover;
    this.reason = reason;
    this.shelfRecRootView = shelfRecRootView;
    this.title = title;
  }

  public abstract void setViewModel(@Nullable ShelfRecommendCardViewModel viewModel);

  @Nullable
  public ShelfRecommendCardViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Without an explicit component, the default component from DataBindingUtil is used.
   */
  @NonNull
  public static ViewShelfRecommendCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewShelfRecommendCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates view_shelf_recommend_card; attachToRoot decides whether the new view is added to
    // root.
    return ViewDataBinding.<ViewShelfRecommendCardBinding>inflateInternal(inflater, R.layout.view_shelf_recommend_card, root, attachToRoot, component);
  }

  @NonNull
  public static ViewShelfRecommendCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewShelfRecommendCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the new card is not attached to any parent.
    return ViewDataBinding.<ViewShelfRecommendCardBinding>inflateInternal(inflater, R.layout.view_shelf_recommend_card, null, false, component);
  }

  public static ViewShelfRecommendCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewShelfRecommendCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from view_shelf_recommend_card, since the binding is looked up by that
    // layout id and then cast.
    return (ViewShelfRecommendCardBinding)bind(component, view, R.layout.view_shelf_recommend_card);
  }
}
