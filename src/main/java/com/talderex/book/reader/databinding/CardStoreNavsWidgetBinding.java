/*
 * Declares the abstract data-binding type for the card_store_navs_widget layout, holding one
 * bindable NavsStoreWidgetEntity that a concrete subclass applies to the views. The inflate
 * overloads create the layout through the data-binding runtime, optionally under a parent. The
 * bind overloads wrap a view already inflated from that same layout. Overloads without a component
 * argument pass the shared default component from DataBindingUtil.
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
import com.talderex.book.reader.entity.store.NavsStoreWidgetEntity;

public abstract class CardStoreNavsWidgetBinding extends ViewDataBinding {
  /**
   * Written only by the subclass's setNavGrid; getNavGrid returns it as is, and it is null until
   * the first set.
   */
  @Bindable
  protected NavsStoreWidgetEntity mNavGrid;

  protected CardStoreNavsWidgetBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setNavGrid(@Nullable NavsStoreWidgetEntity navGrid);

  @Nullable
  public NavsStoreWidgetEntity getNavGrid() {
    return mNavGrid;
  }

  @NonNull
  public static CardStoreNavsWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardStoreNavsWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.card_store_navs_widget, and the runtime returns the
    // binding it associates with that layout, typed here as this class.
    return ViewDataBinding.<CardStoreNavsWidgetBinding>inflateInternal(inflater, R.layout.card_store_navs_widget, root, attachToRoot, component);
  }

  @NonNull
  public static CardStoreNavsWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardStoreNavsWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CardStoreNavsWidgetBinding>inflateInternal(inflater, R.layout.card_store_navs_widget, null, false, component);
  }

  public static CardStoreNavsWidgetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CardStoreNavsWidgetBinding bind(@NonNull View view, @Nullable Object component) {
    // The runtime resolves the binding by this layout id, so the view must have been inflated from
    // card_store_navs_widget for the cast to hold.
    return (CardStoreNavsWidgetBinding)bind(component, view, R.layout.card_store_navs_widget);
  }
}
