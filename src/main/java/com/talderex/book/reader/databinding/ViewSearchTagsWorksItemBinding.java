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
import com.talderex.book.reader.entity.search.SearchSerpFeatureWorks;

/**
 * Data-binding base for one works item; the Impl binds the cover, title, author and click from the
 * works value.
 */
public abstract class ViewSearchTagsWorksItemBinding extends ViewDataBinding {
  @Bindable
  protected SearchSerpFeatureWorks mWorks;

  /**
   * No observable fields, so callers pass 0 for _localFieldCount.
   */
  protected ViewSearchTagsWorksItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Null is allowed; binding then clears the item's texts, cover values and click listener.
   */
  public abstract void setWorks(@Nullable SearchSerpFeatureWorks works);

  @Nullable
  public SearchSerpFeatureWorks getWorks() {
    return mWorks;
  }

  @NonNull
  public static ViewSearchTagsWorksItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing incompatibility with
   * ViewDataBindings that don't use the data binding library.
   */
  @NonNull
  @Deprecated
  public static ViewSearchTagsWorksItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast relies on view_search_tags_works_item being a data-binding layout that produces
    // this type.
    return (ViewSearchTagsWorksItemBinding)inflateInternal(inflater, R.layout.view_search_tags_works_item, root, attachToRoot, component);
  }

  @NonNull
  public static ViewSearchTagsWorksItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing incompatibility with
   * ViewDataBindings that don't use the data binding library.
   */
  @NonNull
  @Deprecated
  public static ViewSearchTagsWorksItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ViewSearchTagsWorksItemBinding)inflateInternal(inflater, R.layout.view_search_tags_works_item, null, false, component);
  }

  /**
   * Uses the default component, so custom adapters registered there apply to this item.
   */
  public static ViewSearchTagsWorksItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing incompatibility with
   * ViewDataBindings that don't use the data binding library.
   */
  @Deprecated
  public static ViewSearchTagsWorksItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewSearchTagsWorksItemBinding)bind(component, view, R.layout.view_search_tags_works_item);
  }
}
