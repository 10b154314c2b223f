/*
 * Declares the binding for one row of the VIP gift history list. It exposes the name, description
 * and end time text views, holds the bound gift, and offers static factories that inflate the
 * vip_gift_history_item_view layout or attach to an existing view. The subclass implements
 * setHistory to push the gift's values into the views. Factories without a component argument
 * forward to their counterparts with DataBindingUtil's default component.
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
import com.talderex.book.reader.entity.VipGift;
import com.talderex.book.reader.widget.TextView;

public abstract class VipGiftHistoryItemViewBinding extends ViewDataBinding {
  /**
   * All three text fields use the app's TextView class imported from the widget package.
   */
  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView endTime;

  @NonNull
  public final TextView name;

  /**
   * The gift last passed to setHistory. getHistory returns it, and the subclass reads it during a
   * rebind.
   */
  @Bindable
  protected VipGift mHistory;

  protected VipGiftHistoryItemViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView desc, TextView endTime, TextView name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.desc = desc;
    this.endTime = endTime;
    this.name = name;
  }

  /**
   * The subclass stores the gift and schedules a rebind. A null gift leaves the row with null text
   * and no click listener.
   */
  public abstract void setHistory(@Nullable VipGift history);

  @Nullable
  public VipGift getHistory() {
    return mHistory;
  }

  @NonNull
  public static VipGiftHistoryItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is read on each call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VipGiftHistoryItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the root is added to the parent or only takes its layout
    // parameters.
    return ViewDataBinding.<VipGiftHistoryItemViewBinding>inflateInternal(inflater, R.layout.vip_gift_history_item_view, root, attachToRoot, component);
  }

  @NonNull
  public static VipGiftHistoryItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VipGiftHistoryItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is used, so the caller attaches the returned root view.
    return ViewDataBinding.<VipGiftHistoryItemViewBinding>inflateInternal(inflater, R.layout.vip_gift_history_item_view, null, false, component);
  }

  public static VipGiftHistoryItemViewBinding bind(@NonNull View view) {
    // Meant for a view that was inflated from vip_gift_history_item_view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VipGiftHistoryItemViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the base class choose the binding class for this layout before the cast.
    return (VipGiftHistoryItemViewBinding)bind(component, view, R.layout.vip_gift_history_item_view);
  }
}
