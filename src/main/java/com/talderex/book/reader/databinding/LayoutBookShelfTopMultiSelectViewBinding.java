/*
 * Declares the data-binding class for the bookshelf's top multi-select bar: the bar, a dismiss
 * icon, an option text and a title, plus one bindable view model. Static inflate and bind methods
 * go through ViewDataBinding with this layout's id. Data binding supplies the subclass that
 * implements setViewModel and updates the views. The bar's ConstraintLayout is the layout root.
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
import com.talderex.book.reader.viewmodel.bookshelf.BookShelfViewModel;
import com.talderex.book.reader.widget.TextView;

public abstract class LayoutBookShelfTopMultiSelectViewBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout bookShelfTopMultiSelectPanel;

  @NonNull
  public final ImageView topPanelDismiss;

  @NonNull
  public final TextView topPanelOption;

  @NonNull
  public final TextView topPanelTitle;

  /**
   * Set by the subclass setter and null until a model is set.
   */
  @Bindable
  protected BookShelfViewModel mViewModel;

  /**
   * _localFieldCount is the number of observables the subclass tracks; the views are stored as
   * given.
   */
  protected LayoutBookShelfTopMultiSelectViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout bookShelfTopMultiSelectPanel,
      ImageView topPanelDismiss, TextView topPanelOption, TextView topPanelTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bookShelfTopMultiSelectPanel = bookShelfTopMultiSelectPanel;
    this.topPanelDismiss = topPanelDismiss;
    this.topPanelOption = topPanelOption;
    this.topPanelTitle = topPanelTitle;
  }

  public abstract void setViewModel(@Nullable BookShelfViewModel viewModel);

  @Nullable
  public BookShelfViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LayoutBookShelfTopMultiSelectViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Default-component overload that hands the work to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutBookShelfTopMultiSelectViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout into root and attaches it when attachToRoot is true.
    return ViewDataBinding.<LayoutBookShelfTopMultiSelectViewBinding>inflateInternal(inflater, R.layout.layout_book_shelf_top_multi_select_view, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutBookShelfTopMultiSelectViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutBookShelfTopMultiSelectViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller adds the root itself.
    return ViewDataBinding.<LayoutBookShelfTopMultiSelectViewBinding>inflateInternal(inflater, R.layout.layout_book_shelf_top_multi_select_view, null, false, component);
  }

  public static LayoutBookShelfTopMultiSelectViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutBookShelfTopMultiSelectViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Returns the binding for this layout on a view that is already inflated, cast to this type.
    return (LayoutBookShelfTopMultiSelectViewBinding)bind(component, view, R.layout.layout_book_shelf_top_multi_select_view);
  }
}
