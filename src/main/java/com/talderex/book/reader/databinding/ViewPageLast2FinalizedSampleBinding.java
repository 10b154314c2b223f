/*
 * Declares the base binding for a sample last-page layout: a shelf button, a VIP view, title and
 * description text and an included series card, plus a bindable view-model field. The static
 * inflate and bind methods route to ViewDataBinding with this layout, and the subclass supplies
 * setViewModel.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talderex.book.reader.R;
import com.talderex.book.reader.view.ReaderBlueButton;
import com.talderex.book.reader.view.item.VipView;
import com.talderex.book.reader.viewmodel.reader.LastPageViewModel;
import com.talderex.book.reader.widget.TextView;

public abstract class ViewPageLast2FinalizedSampleBinding extends ViewDataBinding {
  @NonNull
  public final ReaderBlueButton btnAddToShelf;
  @NonNull
  public final TextView desc;
  @NonNull
  public final VipView lastChapterVipView;
  @NonNull
  public final ViewSeriesCardBinding lastPageSeriesCardView;
  @NonNull
  public final TextView title;
  /**
   * A subclass fills this through setViewModel, and getViewModel returns it, null until set.
   */
  @Bindable
  protected LastPageViewModel mViewModel;
  /**
   * The view references are final and are handed in by the subclass after it maps the layout.
   */
  protected ViewPageLast2FinalizedSampleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ReaderBlueButton btnAddToShelf, TextView desc, VipView lastChapterVipView,
      ViewSeriesCardBinding lastPageSeriesCardView, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddToShelf = btnAddToShelf;
    this.desc = desc;
    this.lastChapterVipView = lastChapterVipView;
    this.lastPageSeriesCardView = lastPageSeriesCardView;
    this.title = title;
  }

  public abstract void setViewModel(@Nullable LastPageViewModel viewModel);

  @Nullable
  public LastPageViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * This overload and the one without a parent use the app-wide default component.
   */
  @NonNull
  public static ViewPageLast2FinalizedSampleBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewPageLast2FinalizedSampleBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters, and the caller adds the view
    // itself.
    return ViewDataBinding.<ViewPageLast2FinalizedSampleBinding>inflateInternal(inflater, R.layout.view_page_last2_finalized_sample, root, attachToRoot, component);
  }

  @NonNull
  public static ViewPageLast2FinalizedSampleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewPageLast2FinalizedSampleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root view is inflated without parent layout parameters and is not
    // attached.
    return ViewDataBinding.<ViewPageLast2FinalizedSampleBinding>inflateInternal(inflater, R.layout.view_page_last2_finalized_sample, null, false, component);
  }

  public static ViewPageLast2FinalizedSampleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewPageLast2FinalizedSampleBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Takes an already inflated view of this layout and casts the binding returned for it to this
    // type.
    return (ViewPageLast2FinalizedSampleBinding)bind(component, view, R.layout.view_page_last2_finalized_sample);
  }
}
