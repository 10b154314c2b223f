/*
 * Declares the data-binding contract for the card_nav_grid_widget layout: one RoundedLinearLayout
 * container and a bindable NavigationGridWidgetCardEntity. Callers create an instance through the
 * static inflate or bind methods, which hand the layout ID and a binding component to
 * ViewDataBinding. They then supply data through setNavGrid, which a concrete subclass implements
 * to store the entity and schedule a rebind.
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
import com.talderex.book.reader.entity.store.NavigationGridWidgetCardEntity;
import com.talderex.book.reader.view.RoundedLinearLayout;

public abstract class CardNavGridWidgetBinding extends ViewDataBinding {
  @NonNull
  public final RoundedLinearLayout navContainer;

  /**
   * Written by the subclass's setNavGrid and read back by getNavGrid. It stays null until a value
   * is set.
   */
  @Bindable
  protected NavigationGridWidgetCardEntity mNavGrid;

  protected CardNavGridWidgetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundedLinearLayout navContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.navContainer = navContainer;
  }

  public abstract void setNavGrid(NavigationGridWidgetCardEntity navGrid);

  public NavigationGridWidgetCardEntity getNavGrid() {
    return mNavGrid;
  }

  @NonNull
  public static CardNavGridWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Overloads without a component pass DataBindingUtil's default one, so every inflate path ends
    // in inflateInternal with the same layout ID.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardNavGridWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CardNavGridWidgetBinding>inflateInternal(inflater, R.layout.card_nav_grid_widget, root, attachToRoot, component);
  }

  @NonNull
  public static CardNavGridWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardNavGridWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CardNavGridWidgetBinding>inflateInternal(inflater, R.layout.card_nav_grid_widget, null, false, component);
  }

  public static CardNavGridWidgetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CardNavGridWidgetBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding that the base bind returns for this layout. The view should be the root of
    // a card_nav_grid_widget inflation.
    return (CardNavGridWidgetBinding)bind(component, view, R.layout.card_nav_grid_widget);
  }
}
