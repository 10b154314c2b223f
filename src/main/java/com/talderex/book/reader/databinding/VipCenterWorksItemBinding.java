/*
 * Declares the binding for a works item of the VIP centre list. It exposes the author, cover, fake
 * price and title views and offers static factories that inflate the vip_center_works_item layout
 * or attach to an existing view. It declares no bound variable, so callers fill the views
 * themselves through these fields. Factories without a component argument forward to their
 * counterparts with DataBindingUtil's default component.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talderex.book.reader.R;
import com.talderex.book.reader.view.WorksCoverView;
import com.talderex.book.reader.widget.TextView;

public abstract class VipCenterWorksItemBinding extends ViewDataBinding {
  /**
   * The text fields use the app's TextView class from the widget package, imported in place of the
   * platform one.
   */
  @NonNull
  public final TextView author;

  @NonNull
  public final WorksCoverView cover;

  @NonNull
  public final TextView fakePrice;

  @NonNull
  public final TextView title;

  /**
   * Takes views already located in the inflated layout and keeps them as final fields for direct
   * access.
   */
  protected VipCenterWorksItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView author, WorksCoverView cover, TextView fakePrice, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.author = author;
    this.cover = cover;
    this.fakePrice = fakePrice;
    this.title = title;
  }

  @NonNull
  public static VipCenterWorksItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is looked up on each call, not cached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VipCenterWorksItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the root view is added to the given parent. With false, the parent
    // only provides layout parameters.
    return ViewDataBinding.<VipCenterWorksItemBinding>inflateInternal(inflater, R.layout.vip_center_works_item, root, attachToRoot, component);
  }

  @NonNull
  public static VipCenterWorksItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VipCenterWorksItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must attach the root view.
    return ViewDataBinding.<VipCenterWorksItemBinding>inflateInternal(inflater, R.layout.vip_center_works_item, null, false, component);
  }

  public static VipCenterWorksItemBinding bind(@NonNull View view) {
    // Use on a view already inflated from vip_center_works_item.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VipCenterWorksItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the base class pick the binding class for this layout before the result
    // is cast.
    return (VipCenterWorksItemBinding)bind(component, view, R.layout.vip_center_works_item);
  }
}
