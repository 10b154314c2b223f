/*
 * Declares the typed binding for the ebook bundle card layout. It exposes three text views and the
 * included serial cover binding from that layout, and it holds one bindable card view model.
 * Callers get an instance from an inflate or bind factory for that layout resource and then set
 * the model. The concrete subclass implements the setter and turns it into view updates.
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
import com.talderex.book.reader.viewmodel.profile.BundleCardViewModel;
import com.talderex.book.reader.widget.TextView;

/**
 * Abstract because the setter depends on the layout's internal structure; getViewModel returns
 * whatever the subclass's setter last stored.
 */
public abstract class ViewProfileEbookBundleCardBinding extends ViewDataBinding {

  public final TextView seriesCount;
  /**
   * A nested binding rather than a view, because the cover is an included layout with its own
   * variables.
   */
  public final ViewSerialCoverBinding seriesCover;
  public final TextView worksAbstract;
  public final TextView worksTitle;
  @Bindable
  protected BundleCardViewModel mViewModel;

  /**
   * _localFieldCount goes straight to ViewDataBinding to size its observer slots.
   */
  protected ViewProfileEbookBundleCardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView seriesCount, ViewSerialCoverBinding seriesCover,
      TextView worksAbstract, TextView worksTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.seriesCount = seriesCount;
    this.seriesCover = seriesCover;
    this.worksAbstract = worksAbstract;
    this.worksTitle = worksTitle;
  }

  public abstract void setViewModel(@Nullable BundleCardViewModel viewModel);

  @Nullable
  public BundleCardViewModel getViewModel() {
    // Null until setViewModel has been called with a model.
    return mViewModel;
  }

  @NonNull
  public static ViewProfileEbookBundleCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component; the four-argument overload does the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewProfileEbookBundleCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates view_profile_ebook_bundle_card. When attachToRoot is false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ViewProfileEbookBundleCardBinding>inflateInternal(inflater, R.layout.view_profile_ebook_bundle_card, root, attachToRoot, component);
  }

  @NonNull
  public static ViewProfileEbookBundleCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the new view is unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewProfileEbookBundleCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, the same unattached inflation.
    return ViewDataBinding.<ViewProfileEbookBundleCardBinding>inflateInternal(inflater, R.layout.view_profile_ebook_bundle_card, null, false, component);
  }

  @NonNull
  public static ViewProfileEbookBundleCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewProfileEbookBundleCardBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view already inflated from view_profile_ebook_bundle_card; the cast assumes the
    // binding found for that view is of this type.
    return (ViewProfileEbookBundleCardBinding)bind(component, view, R.layout.view_profile_ebook_bundle_card);
  }
}
