/*
 * Declares the typed holder for the shelf_group_item_cover_mode layout: six non-null view
 * references, a bindable ShelfGroupItemViewModel slot, and static factories that inflate or bind
 * that layout. Each inflate and bind overload reaches ViewDataBinding.inflateInternal or the base
 * bind with this layout id and uses DataBindingUtil's default component when none is given. A
 * subclass supplies the views through the constructor and implements setViewModel, which is
 * expected to store into mViewModel so getViewModel can return it.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talderex.book.reader.R;
import com.talderex.book.reader.view.shelf.ShelfGroupCoverView;
import com.talderex.book.reader.viewmodel.bookshelf.ShelfGroupItemViewModel;
import com.talderex.book.reader.widget.TextView;

public abstract class ShelfGroupItemCoverModeBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox shelfBookItemCheck;

  @NonNull
  public final ImageView shelfBookItemMore;

  @NonNull
  public final ConstraintLayout shelfBookListModeLayout;

  @NonNull
  public final ShelfGroupCoverView shelfGroupCover;

  @NonNull
  public final TextView shelfGroupItemCount;

  @NonNull
  public final TextView shelfGroupItemTitle;

  /**
   * Holds the group view model set through the subclass's setViewModel; it stays null until one is
   * set.
   */
  @Bindable
  protected ShelfGroupItemViewModel mViewModel;

  /**
   * The views are stored in parameter order, so a subclass must pass them in this same order
   * together with its observable slot count.
   */
  protected ShelfGroupItemCoverModeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox shelfBookItemCheck, ImageView shelfBookItemMore,
      ConstraintLayout shelfBookListModeLayout, ShelfGroupCoverView shelfGroupCover,
      TextView shelfGroupItemCount, TextView shelfGroupItemTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.shelfBookItemCheck = shelfBookItemCheck;
    this.shelfBookItemMore = shelfBookItemMore;
    this.shelfBookListModeLayout = shelfBookListModeLayout;
    this.shelfGroupCover = shelfGroupCover;
    this.shelfGroupItemCount = shelfGroupItemCount;
    this.shelfGroupItemTitle = shelfGroupItemTitle;
  }

  public abstract void setViewModel(@Nullable ShelfGroupItemViewModel viewModel);

  @Nullable
  public ShelfGroupItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ShelfGroupItemCoverModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so callers need not pass one; the root is used for layout
    // params and is attached to only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShelfGroupItemCoverModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ShelfGroupItemCoverModeBinding>inflateInternal(inflater, R.layout.shelf_group_item_cover_mode, root, attachToRoot, component);
  }

  @NonNull
  public static ShelfGroupItemCoverModeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShelfGroupItemCoverModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent with attachToRoot false yields a root view without layout params from
    // any container.
    return ViewDataBinding.<ShelfGroupItemCoverModeBinding>inflateInternal(inflater, R.layout.shelf_group_item_cover_mode, null, false, component);
  }

  public static ShelfGroupItemCoverModeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShelfGroupItemCoverModeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the base bind resolves the view to a binding for
    // shelf_group_item_cover_mode, the layout id passed here.
    return (ShelfGroupItemCoverModeBinding)bind(component, view, R.layout.shelf_group_item_cover_mode);
  }
}
