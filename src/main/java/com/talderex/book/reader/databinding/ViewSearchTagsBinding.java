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
import com.talderex.book.reader.viewmodel.SearchSerpFeaturesTagsViewModel;

/**
 * Data-binding base for the search tags layout; the generated Impl holds the binding logic, and
 * the entity is read back through getEntity.
 */
public abstract class ViewSearchTagsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView list;

  @Bindable
  protected SearchSerpFeaturesTagsViewModel mEntity;

  /**
   * list is the RecyclerView taken from the layout; _localFieldCount is the number of observed
   * fields, passed on to the base class.
   */
  protected ViewSearchTagsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView list) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
  }

  /**
   * Implementations store the entity and schedule a rebind; null is allowed and clears the bound
   * values.
   */
  public abstract void setEntity(@Nullable SearchSerpFeaturesTagsViewModel entity);

  @Nullable
  public SearchSerpFeaturesTagsViewModel getEntity() {
    return mEntity;
  }

  @NonNull
  public static ViewSearchTagsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the app-wide default component, so custom binding adapters set there apply to this
    // layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing incompatibility with
   * ViewDataBindings that don't use the data binding library.
   */
  @NonNull
  @Deprecated
  public static ViewSearchTagsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The cast relies on view_search_tags being a data-binding layout that produces this type.
    return (ViewSearchTagsBinding)inflateInternal(inflater, R.layout.view_search_tags, root, attachToRoot, component);
  }

  @NonNull
  public static ViewSearchTagsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing incompatibility with
   * ViewDataBindings that don't use the data binding library.
   */
  @NonNull
  @Deprecated
  public static ViewSearchTagsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ViewSearchTagsBinding)inflateInternal(inflater, R.layout.view_search_tags, null, false, component);
  }

  /**
   * Reuses any binding already attached to the view, or creates one for the view.
   */
  public static ViewSearchTagsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing incompatibility with
   * ViewDataBindings that don't use the data binding library.
   */
  @Deprecated
  public static ViewSearchTagsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewSearchTagsBinding)bind(component, view, R.layout.view_search_tags);
  }
}
