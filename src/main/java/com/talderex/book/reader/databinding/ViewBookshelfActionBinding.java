/*
 * Declares the typed handle for a bookshelf action layout: five views exposed as final fields,
 * plus a BookShelfViewModel variable that a generated subclass turns into view updates. Every
 * inflate and bind overload ends in ViewDataBinding's inflateInternal or bind with the
 * view_bookshelf_action layout. The shorter overloads pass DataBindingUtil's default component.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talderex.book.reader.R;
import com.talderex.book.reader.viewmodel.bookshelf.BookShelfViewModel;
import com.talderex.book.reader.widget.TextView;

public abstract class ViewBookshelfActionBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancel;

  @NonNull
  public final ImageView groupMore;

  @NonNull
  public final ConstraintLayout more;

  @NonNull
  public final TextView moreText;

  @NonNull
  public final LinearLayout search;

  /**
   * Written by the subclass's setViewModel, so getViewModel returns null until a model has been
   * set.
   */
  @Bindable
  protected BookShelfViewModel mViewModel;

  /**
   * Takes views the subclass has already located. _localFieldCount is how many observable fields
   * the subclass watches.
   */
  protected ViewBookshelfActionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancel, ImageView groupMore, ConstraintLayout more, TextView moreText,
      LinearLayout search) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.groupMore = groupMore;
    this.more = more;
    this.moreText = moreText;
    this.search = search;
  }

  public abstract void setViewModel(@Nullable BookShelfViewModel viewModel);

  @Nullable
  public BookShelfViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewBookshelfActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewBookshelfActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A deprecated form that lets the caller choose the binding component passed to
    // inflateInternal.
    return ViewDataBinding.<ViewBookshelfActionBinding>inflateInternal(inflater, R.layout.view_bookshelf_action, root, attachToRoot, component);
  }

  @NonNull
  public static ViewBookshelfActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewBookshelfActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, the same as the one-argument form.
    return ViewDataBinding.<ViewBookshelfActionBinding>inflateInternal(inflater, R.layout.view_bookshelf_action, null, false, component);
  }

  @NonNull
  public static ViewBookshelfActionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewBookshelfActionBinding bind(@NonNull View view, @Nullable Object component) {
    // The generic binding returned for this layout is cast to the concrete type.
    return (ViewBookshelfActionBinding)bind(component, view, R.layout.view_bookshelf_action);
  }
}
