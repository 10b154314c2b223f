/*
 * Declares the typed handle for a bookshelf group cover layout: a FrameLayout container and four
 * WorksCoverView fields, plus a ShelfGroupItemViewModel variable that a generated subclass applies
 * to them. Every inflate and bind overload ends in ViewDataBinding with the
 * view_bookshelf_group_cover layout. The shorter overloads pass DataBindingUtil's default
 * component.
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

public abstract class ViewBookshelfGroupCoverBinding extends ViewDataBinding {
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
   * Written by the subclass's setViewModel, so getViewModel returns null until a model has been
   * set.
   */
  @Bindable
  protected ShelfGroupItemViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable view model fields the subclass watches.
   */
  protected ViewBookshelfGroupCoverBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout container, WorksCoverView cover1, WorksCoverView cover2,
      WorksCoverView cover3, WorksCoverView cover4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.cover1 = cover1;
    this.cover2 = cover2;
    this.cover3 = cover3;
    this.cover4 = cover4;
  }

  public abstract void setViewModel(@Nullable ShelfGroupItemViewModel viewModel);

  @Nullable
  public ShelfGroupItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewBookshelfGroupCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewBookshelfGroupCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A deprecated form that lets the caller choose the binding component passed to
    // inflateInternal.
    return ViewDataBinding.<ViewBookshelfGroupCoverBinding>inflateInternal(inflater, R.layout.view_bookshelf_group_cover, root, attachToRoot, component);
  }

  @NonNull
  public static ViewBookshelfGroupCoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewBookshelfGroupCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, the same as the one-argument form.
    return ViewDataBinding.<ViewBookshelfGroupCoverBinding>inflateInternal(inflater, R.layout.view_bookshelf_group_cover, null, false, component);
  }

  @NonNull
  public static ViewBookshelfGroupCoverBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewBookshelfGroupCoverBinding bind(@NonNull View view, @Nullable Object component) {
    // The generic binding returned for this layout is cast to the concrete type.
    return (ViewBookshelfGroupCoverBinding)bind(component, view, R.layout.view_bookshelf_group_cover);
  }
}
