/*
 * Declares the data-binding holder for the donate action layout: four child views plus a bindable
 * entity whose values the concrete subclass pushes into them. Every factory ends in
 * ViewDataBinding, using inflateInternal for a new view tree or bind for an existing one. The
 * default binding component is used unless a deprecated overload is given one explicitly.
 * setEntity is abstract so the subclass can mark its state dirty and schedule a rebind.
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
import com.talderex.book.reader.view.CircleActionView;
import com.talderex.book.reader.view.CircleIconView;
import com.talderex.book.reader.widget.TextView;

public abstract class ViewDonateActionBinding extends ViewDataBinding {
  @NonNull
  public final TextView badgeCount;

  @NonNull
  public final TextView describe;

  @NonNull
  public final LinearLayout iconContainer;

  @NonNull
  public final CircleIconView iconView;

  /**
   * Holds the last entity passed to setEntity. It stays null until one is set, and getEntity reads
   * it back without starting any binding.
   */
  @Bindable
  protected CircleActionView.Entity mEntity;

  protected ViewDonateActionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView badgeCount, TextView describe, LinearLayout iconContainer, CircleIconView iconView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.badgeCount = badgeCount;
    this.describe = describe;
    this.iconContainer = iconContainer;
    this.iconView = iconView;
  }

  /**
   * The subclass in this package stores the entity and schedules a rebind, so the views change
   * only when the bindings next run.
   */
  public abstract void setEntity(@Nullable CircleActionView.Entity entity);

  @Nullable
  public CircleActionView.Entity getEntity() {
    return mEntity;
  }

  @NonNull
  public static ViewDonateActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewDonateActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true and a non-null root, the inflated layout is added to that root as
    // well as bound.
    return ViewDataBinding.<ViewDonateActionBinding>inflateInternal(inflater, R.layout.view_donate_action, root, attachToRoot, component);
  }

  @NonNull
  public static ViewDonateActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewDonateActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewDonateActionBinding>inflateInternal(inflater, R.layout.view_donate_action, null, false, component);
  }

  @NonNull
  public static ViewDonateActionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewDonateActionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from the donate action layout; the layout id tells
    // the library which binding class to create for it.
    return (ViewDonateActionBinding)bind(component, view, R.layout.view_donate_action);
  }
}
