/*
 * Declares the data-binding holder for view_rebate_event_meta. It has three views, a BannerView, a
 * SimpleExpandTextView and an end-time text of the app's own TextView class, plus a bindable
 * RebateMeta value. Every inflate and bind overload ends in ViewDataBinding with the layout id
 * view_rebate_event_meta; the overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). setRebate is abstract, and getRebate returns whatever the
 * subclass last stored in mRebate.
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
import com.talderex.book.reader.entity.RebateMeta;
import com.talderex.book.reader.view.BannerView;
import com.talderex.book.reader.view.SimpleExpandTextView;
import com.talderex.book.reader.widget.TextView;

/**
 * Data binding for view_rebate_event_meta: the rebate event's banner and description come from
 * its one variable, rebate.
 */
public abstract class ViewRebateEventMetaBinding extends ViewDataBinding {
  @NonNull
  public final BannerView banner;

  @NonNull
  public final SimpleExpandTextView rebateDescription;

  @NonNull
  public final TextView rebateEndTime;

  @Bindable
  protected RebateMeta mRebate;

  /**
   * _localFieldCount is handed to ViewDataBinding, which sizes its tracking of observable fields
   * by it; the three views come already resolved from the layout.
   */
  protected ViewRebateEventMetaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BannerView banner, SimpleExpandTextView rebateDescription, TextView rebateEndTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.rebateDescription = rebateDescription;
    this.rebateEndTime = rebateEndTime;
  }

  public abstract void setRebate(@Nullable RebateMeta rebate);

  @Nullable
  public RebateMeta getRebate() {
    return mRebate;
  }

  @NonNull
  public static ViewRebateEventMetaBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewRebateEventMetaBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the new view is added to root; when false, root only provides
    // layout parameters.
    return ViewDataBinding.<ViewRebateEventMetaBinding>inflateInternal(inflater, R.layout.view_rebate_event_meta, root, attachToRoot, component);
  }

  @NonNull
  public static ViewRebateEventMetaBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewRebateEventMetaBinding inflate(LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the caller must place getRoot() itself.
    return ViewDataBinding.<ViewRebateEventMetaBinding>inflateInternal(inflater, R.layout.view_rebate_event_meta, null, false, component);
  }

  public static ViewRebateEventMetaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewRebateEventMetaBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view inflated from view_rebate_event_meta; the result is cast to this
    // binding type.
    return (ViewRebateEventMetaBinding)bind(component, view, R.layout.view_rebate_event_meta);
  }
}
