/*
 * Declares the data-bound surface of the item_layout_fandom_post_badge layout: a public badge
 * ImageView, a worksCount TextView and one bindable badge entity. setEntity is supplied by the
 * implementing subclass, and getEntity returns whatever was last set. Every inflate and bind
 * overload ends in ViewDataBinding's inflateInternal or bind with this layout id. They fill in
 * DataBindingUtil's default component when none is passed.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talderex.book.reader.R;
import com.talderex.book.reader.viewmodel.FandomEventSummaryViewModel;
import com.talderex.book.reader.widget.TextView;

public abstract class ItemLayoutFandomPostBadgeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView badge;

  @NonNull
  public final TextView worksCount;

  @Bindable
  protected FandomEventSummaryViewModel.Badge mEntity;

  /**
   * The subclass passes badge and worksCount from indexes 1 and 2 of its mapped views, with 0
   * observed local fields.
   */
  protected ItemLayoutFandomPostBadgeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView badge, TextView worksCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.badge = badge;
    this.worksCount = worksCount;
  }

  public abstract void setEntity(@Nullable FandomEventSummaryViewModel.Badge entity);

  @Nullable
  public FandomEventSummaryViewModel.Badge getEntity() {
    return mEntity;
  }

  @NonNull
  public static ItemLayoutFandomPostBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated view to root, while false only lets root supply layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLayoutFandomPostBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemLayoutFandomPostBadgeBinding>inflateInternal(inflater, R.layout.item_layout_fandom_post_badge, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLayoutFandomPostBadgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLayoutFandomPostBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the view stays detached and gets no container layout params.
    return ViewDataBinding.<ItemLayoutFandomPostBadgeBinding>inflateInternal(inflater, R.layout.item_layout_fandom_post_badge, null, false, component);
  }

  public static ItemLayoutFandomPostBadgeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLayoutFandomPostBadgeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view belongs to item_layout_fandom_post_badge.
    return (ItemLayoutFandomPostBadgeBinding)bind(component, view, R.layout.item_layout_fandom_post_badge);
  }
}
