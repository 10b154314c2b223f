/*
 * Declares the typed binding for the ebook bundle list layout. It exposes the RecyclerView from
 * that layout and holds two bindable models: a header title model and a bundle card list model.
 * Callers get an instance from an inflate or bind factory for that layout resource and then set
 * both models. The concrete subclass implements the two setters.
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
import androidx.recyclerview.widget.RecyclerView;

import com.talderex.book.reader.R;
import com.talderex.book.reader.viewmodel.profile.BundleCardListViewModel;
import com.talderex.book.reader.viewmodel.profile.ColumnModuleTitleViewModel;

/**
 * Abstract because the setters depend on the layout's internal structure; the getters return
 * whatever the subclass's setters last stored.
 */
public abstract class ViewProfileEbookBundleListBinding extends ViewDataBinding {

  public final RecyclerView list;
  @Bindable
  protected ColumnModuleTitleViewModel mHeaderViewModel;
  @Bindable
  protected BundleCardListViewModel mViewModel;

  /**
   * _localFieldCount goes straight to ViewDataBinding to size its observer slots; list is the
   * RecyclerView found in the layout.
   */
  protected ViewProfileEbookBundleListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView list) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
  }

  public abstract void setHeaderViewModel(
      @Nullable ColumnModuleTitleViewModel headerViewModel);

  @Nullable
  public ColumnModuleTitleViewModel getHeaderViewModel() {
    // Null until a header model has been set.
    return mHeaderViewModel;
  }

  public abstract void setViewModel(@Nullable BundleCardListViewModel viewModel);

  @Nullable
  public BundleCardListViewModel getViewModel() {
    // Null until a list model has been set.
    return mViewModel;
  }

  @NonNull
  public static ViewProfileEbookBundleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component; the four-argument overload does the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewProfileEbookBundleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates view_profile_ebook_bundle_list. When attachToRoot is false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ViewProfileEbookBundleListBinding>inflateInternal(inflater, R.layout.view_profile_ebook_bundle_list, root, attachToRoot, component);
  }

  @NonNull
  public static ViewProfileEbookBundleListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the new view is unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewProfileEbookBundleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, the same unattached inflation.
    return ViewDataBinding.<ViewProfileEbookBundleListBinding>inflateInternal(inflater, R.layout.view_profile_ebook_bundle_list, null, false, component);
  }

  @NonNull
  public static ViewProfileEbookBundleListBinding bind(@NonNull View view) {
    // Uses the default binding component for a view that already exists.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewProfileEbookBundleListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view already inflated from view_profile_ebook_bundle_list; the cast assumes the
    // binding found for that view is of this type.
    return (ViewProfileEbookBundleListBinding)bind(component, view, R.layout.view_profile_ebook_bundle_list);
  }
}
