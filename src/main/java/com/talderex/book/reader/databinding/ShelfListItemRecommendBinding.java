/*
 * Holds the view references and the view-model slot for the shelf recommendation card layout, and
 * offers static ways to get a binding for it. A binding comes either from inflating
 * R.layout.shelf_list_item_recommend or from binding a view tree that is already inflated. Each
 * overload without a component argument passes DataBindingUtil.getDefaultComponent() to the
 * overload that takes one. A subclass supplies setViewModel and the work of moving model values
 * into these views.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talderex.book.reader.R;
import com.talderex.book.reader.view.WorksCoverView;
import com.talderex.book.reader.viewmodel.ShelfRecommendCardViewModel;
import com.talderex.book.reader.widget.TextView;

public abstract class ShelfListItemRecommendBinding extends ViewDataBinding {
  @NonNull
  public final ImageView change;

  @NonNull
  public final WorksCoverView cover;

  @NonNull
  public final TextView info;

  @NonNull
  public final TextView recommendSetting;

  @NonNull
  public final TextView recommendTitle;

  @NonNull
  public final ConstraintLayout shelfRecRootView;

  @NonNull
  public final TextView worksTitle;

  @Bindable
  protected ShelfRecommendCardViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass registers; the views arrive
   * already cast, in this parameter order.
   */
  protected ShelfListItemRecommendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView change, WorksCoverView cover, TextView info, TextView recommendSetting,
      TextView recommendTitle, ConstraintLayout shelfRecRootView, TextView worksTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.change = change;
    this.cover = cover;
    this.info = info;
    this.recommendSetting = recommendSetting;
    this.recommendTitle = recommendTitle;
    this.shelfRecRootView = shelfRecRootView;
    this.worksTitle = worksTitle;
  }

  public abstract void setViewModel(@Nullable ShelfRecommendCardViewModel viewModel);

  @Nullable
  public ShelfRecommendCardViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ShelfListItemRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout parameters for the inflated view, and attachToRoot decides whether the
    // view is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShelfListItemRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ShelfListItemRecommendBinding>inflateInternal(inflater, R.layout.shelf_list_item_recommend, root, attachToRoot, component);
  }

  @NonNull
  public static ShelfListItemRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShelfListItemRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and false, the card is inflated without parent layout parameters and is not
    // attached anywhere.
    return ViewDataBinding.<ShelfListItemRecommendBinding>inflateInternal(inflater, R.layout.shelf_list_item_recommend, null, false, component);
  }

  public static ShelfListItemRecommendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShelfListItemRecommendBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds the existing view tree as this layout and casts the result to this type.
    return (ShelfListItemRecommendBinding)bind(component, view, R.layout.shelf_list_item_recommend);
  }
}
