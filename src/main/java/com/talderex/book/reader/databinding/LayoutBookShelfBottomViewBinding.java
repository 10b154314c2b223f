/*
 * Declares the data-binding class for the bookshelf bottom panel layout, with eight public view
 * fields, one bindable view model and static factories. The inflate overloads and bind go through
 * ViewDataBinding with this layout's id. Data binding supplies a concrete subclass that implements
 * setViewModel and keeps the views in step with the model. Callers inflate or bind first and then
 * set the view model; until then getViewModel returns null.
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

import com.talderex.book.reader.R;
import com.talderex.book.reader.viewmodel.bookshelf.BookShelfViewModel;
import com.talderex.book.reader.widget.TextView;

public abstract class LayoutBookShelfBottomViewBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bookShelfBottomMultiSelectPanel;

  @NonNull
  public final LinearLayout bookShelfHistoryBottomPanel;

  @NonNull
  public final TextView bottomPanelAddToShelf;

  @NonNull
  public final TextView bottomPanelClearCache;

  @NonNull
  public final TextView bottomPanelDelete;

  @NonNull
  public final TextView bottomPanelDownload;

  @NonNull
  public final TextView bottomPanelGroupTo;

  @NonNull
  public final TextView bottomPanelHistoryDelete;

  /**
   * Written by the subclass setter and read back by getViewModel and by the subclass when it
   * rebinds; null until a model is set.
   */
  @Bindable
  protected BookShelfViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable slots the subclass registers; the
   * view arguments are stored as given.
   */
  protected LayoutBookShelfBottomViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bookShelfBottomMultiSelectPanel, LinearLayout bookShelfHistoryBottomPanel,
      TextView bottomPanelAddToShelf, TextView bottomPanelClearCache, TextView bottomPanelDelete,
      TextView bottomPanelDownload, TextView bottomPanelGroupTo, TextView bottomPanelHistoryDelete) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bookShelfBottomMultiSelectPanel = bookShelfBottomMultiSelectPanel;
    this.bookShelfHistoryBottomPanel = bookShelfHistoryBottomPanel;
    this.bottomPanelAddToShelf = bottomPanelAddToShelf;
    this.bottomPanelClearCache = bottomPanelClearCache;
    this.bottomPanelDelete = bottomPanelDelete;
    this.bottomPanelDownload = bottomPanelDownload;
    this.bottomPanelGroupTo = bottomPanelGroupTo;
    this.bottomPanelHistoryDelete = bottomPanelHistoryDelete;
  }

  public abstract void setViewModel(@Nullable BookShelfViewModel viewModel);

  @Nullable
  public BookShelfViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LayoutBookShelfBottomViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component and hands the work to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutBookShelfBottomViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout into root, attaching it when attachToRoot is true, and
    // returns the binding created for it.
    return ViewDataBinding.<LayoutBookShelfBottomViewBinding>inflateInternal(inflater, R.layout.layout_book_shelf_bottom_view, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutBookShelfBottomViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutBookShelfBottomViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the caller adds the root view itself.
    return ViewDataBinding.<LayoutBookShelfBottomViewBinding>inflateInternal(inflater, R.layout.layout_book_shelf_bottom_view, null, false, component);
  }

  public static LayoutBookShelfBottomViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutBookShelfBottomViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for this layout id on a view that is already inflated; the cast holds
    // because the layout id selects this binding type.
    return (LayoutBookShelfBottomViewBinding)bind(component, view, R.layout.layout_book_shelf_bottom_view);
  }
}
