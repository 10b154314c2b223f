/*
 * Binds the view_bookshelf_group_list_mode_cover layout. It exposes a container frame and four
 * cover views, and it holds the ShelfGroupItemViewModel that supplies their data. Every inflate
 * overload and every bind overload passes the layout id to ViewDataBinding's inflateInternal or
 * bind, which builds the concrete binding for that layout. setViewModel is abstract, so the
 * subclass that fills the views also decides how a new model marks them for refresh.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talderex.book.reader.R;
import com.talderex.book.reader.view.WorksCoverView;
import com.talderex.book.reader.viewmodel.bookshelf.ShelfGroupItemViewModel;

public abstract class ViewBookshelfGroupListModeCoverBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final WorksCoverView cover1;

  @NonNull
  public final WorksCoverView cover2;

  @NonNull
  public final WorksCoverView cover3;

  @NonNull
  public final WorksCoverView cover4;

  /**
   * setViewModel in the subclass writes this field and then schedules a rebind, so assigning it
   * directly leaves the views showing the previous model until something else triggers a rebind.
   */
  @Bindable
  protected ShelfGroupItemViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable slots to track for change callbacks.
   * The view references come from the subclass after it has mapped the inflated hierarchy.
   */
  protected ViewBookshelfGroupListModeCoverBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout container, WorksCoverView cover1, WorksCoverView cover2,
      WorksCoverView cover3, WorksCoverView cover4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.cover1 = cover1;
    this.cover2 = cover2;
    this.cover3 = cover3;
    this.cover4 = cover4;
  }

  @Nullable
  public ShelfGroupItemViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(@Nullable ShelfGroupItemViewModel viewModel);

  @NonNull
  public static ViewBookshelfGroupListModeCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses whatever DataBindingComponent is registered globally; pass one explicitly through the
    // four-argument overload only when custom adapters must differ for this inflation.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewBookshelfGroupListModeCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Going through inflateInternal rather than a plain LayoutInflater lets DataBindingUtil choose
    // the binding class registered for this layout id and attach it to the new root.
    return ViewDataBinding.<ViewBookshelfGroupListModeCoverBinding>inflateInternal(inflater, R.layout.view_bookshelf_group_list_mode_cover, parent, attachToParent, component);
  }

  @NonNull
  public static ViewBookshelfGroupListModeCoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewBookshelfGroupListModeCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach false returns a detached root that has no layout params from a
    // parent; the caller must supply them when adding it.
    return ViewDataBinding.<ViewBookshelfGroupListModeCoverBinding>inflateInternal(inflater, R.layout.view_bookshelf_group_list_mode_cover, null, false, component);
  }

  @NonNull
  public static ViewBookshelfGroupListModeCoverBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewBookshelfGroupListModeCoverBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from view_bookshelf_group_list_mode_cover, so that
    // the binding looked up for that layout id is this type.
    return (ViewBookshelfGroupListModeCoverBinding)bind(component, view, R.layout.view_bookshelf_group_list_mode_cover);
  }
}
