/*
 * Declares the typed holder for the shelf_book_item_list_mode layout: ten non-null view
 * references, a bindable ShelfItemViewModel slot, and static factories that inflate or bind that
 * layout. Every inflate and bind overload ends in ViewDataBinding.inflateInternal or the base bind
 * with the same layout id, and uses DataBindingUtil's default component when the caller passes
 * none. A subclass fills the view fields through the constructor and implements setViewModel,
 * which must store into mViewModel so that getViewModel can hand it back.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talderex.book.reader.R;
import com.talderex.book.reader.view.ShelfWorksTitleView;
import com.talderex.book.reader.view.WorksCoverView;
import com.talderex.book.reader.view.WorksStatusView;
import com.talderex.book.reader.viewmodel.bookshelf.ShelfItemViewModel;
import com.talderex.book.reader.widget.CountTextView;
import com.talderex.book.reader.widget.TextView;

public abstract class ShelfBookItemListModeBinding extends ViewDataBinding {
  @NonNull
  public final CountTextView limitTime;

  @NonNull
  public final CheckBox shelfBookItemCheck;

  @NonNull
  public final TextView shelfBookItemMeta;

  @NonNull
  public final TextView shelfBookItemMore;

  @NonNull
  public final TextView shelfBookItemReadState;

  @NonNull
  public final ShelfWorksTitleView shelfBookItemTitle;

  @NonNull
  public final ConstraintLayout shelfBookListModeLayout;

  @NonNull
  public final WorksCoverView shelfBookWorksCover;

  @NonNull
  public final TextView shelfBookWorksHasUpdate;

  @NonNull
  public final WorksStatusView shelfBookWorksStatus;

  /**
   * Written by the subclass's setViewModel; it stays null until a view model is set, and while it
   * is null every bound view receives null or false values.
   */
  @Bindable
  protected ShelfItemViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable slots it must track; each view
   * argument is stored as given into the final field of the same name, so callers must pass views
   * in this exact parameter order.
   */
  protected ShelfBookItemListModeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CountTextView limitTime, CheckBox shelfBookItemCheck, TextView shelfBookItemMeta,
      TextView shelfBookItemMore, TextView shelfBookItemReadState, ShelfWorksTitleView shelfBookItemTitle,
      ConstraintLayout shelfBookListModeLayout, WorksCoverView shelfBookWorksCover,
      TextView shelfBookWorksHasUpdate, WorksStatusView shelfBookWorksStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.limitTime = limitTime;
    this.shelfBookItemCheck = shelfBookItemCheck;
    this.shelfBookItemMeta = shelfBookItemMeta;
    this.shelfBookItemMore = shelfBookItemMore;
    this.shelfBookItemReadState = shelfBookItemReadState;
    this.shelfBookItemTitle = shelfBookItemTitle;
    this.shelfBookListModeLayout = shelfBookListModeLayout;
    this.shelfBookWorksCover = shelfBookWorksCover;
    this.shelfBookWorksHasUpdate = shelfBookWorksHasUpdate;
    this.shelfBookWorksStatus = shelfBookWorksStatus;
  }

  public abstract void setViewModel(@Nullable ShelfItemViewModel viewModel);

  @Nullable
  public ShelfItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ShelfBookItemListModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default component, so callers need no binding
    // component of their own; with attachToRoot false a non-null root still supplies layout params
    // to the inflated view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShelfBookItemListModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ShelfBookItemListModeBinding>inflateInternal(inflater, R.layout.shelf_book_item_list_mode, root, attachToRoot, component);
  }

  @NonNull
  public static ShelfBookItemListModeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root view gets no layout params from a
    // container until a caller adds it to one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShelfBookItemListModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ShelfBookItemListModeBinding>inflateInternal(inflater, R.layout.shelf_book_item_list_mode, null, false, component);
  }

  public static ShelfBookItemListModeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShelfBookItemListModeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only when the base bind resolves the view to a binding for
    // shelf_book_item_list_mode, the layout id passed here.
    return (ShelfBookItemListModeBinding)bind(component, view, R.layout.shelf_book_item_list_mode);
  }
}
