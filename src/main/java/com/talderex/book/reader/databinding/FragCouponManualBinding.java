/*
 * Declares the data-binding class for the coupon manual layout, which exposes no view fields. The
 * static inflate and bind overloads hand R.layout.frag_coupon_manual to ViewDataBinding, which
 * creates the matching implementation. The overloads without a component argument use
 * DataBindingUtil's default component. getRoot narrows the root's type for callers.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talderex.book.reader.R;

/**
 * A view binding class for the layout file <code>frag_coupon_manual.xml</code>.
 */
public abstract class FragCouponManualBinding extends ViewDataBinding {
  /**
   * The localFieldCount is forwarded unchanged; the subclass passes 0.
   */
  protected FragCouponManualBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  // The root of frag_coupon_manual is a LinearLayoutCompat; callers walk its children.
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    // The cast throws ClassCastException if the layout's root is anything other than a
    // LinearLayoutCompat.
    return (LinearLayoutCompat) super.getRoot();
  }

  @NonNull
  public static FragCouponManualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component before delegating.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragCouponManualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent supplies layout params and receives the view only when attachToRoot is true.
    return (FragCouponManualBinding) ViewDataBinding.inflateInternal(inflater, R.layout.frag_coupon_manual, root, attachToRoot, component);
  }

  @NonNull
  public static FragCouponManualBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragCouponManualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragCouponManualBinding) ViewDataBinding.inflateInternal(inflater, R.layout.frag_coupon_manual, null, false, component);
  }

  @NonNull
  public static FragCouponManualBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragCouponManualBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id makes ViewDataBinding produce this layout's binding, which is why the cast
    // holds.
    return (FragCouponManualBinding)bind(component, view, R.layout.frag_coupon_manual);
  }
}
