/*
 * Declares the data-binding class for the agency promotion layout: two text views, title and
 * content, plus a bindable PromotionEvent that a subclass applies to the views. Every inflate and
 * bind overload ends in the library's inflateInternal or static bind with this layout's id. The
 * forms without a component use the default component from DataBindingUtil. Callers then hand the
 * event in through setData, and getData returns whatever was last stored.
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
import com.talderex.book.reader.entity.PromotionEvent;
import com.talderex.book.reader.widget.TextView;

public abstract class ViewAgencyPromotionBinding extends ViewDataBinding {
  @NonNull
  public final TextView content;

  @NonNull
  public final TextView title;

  /**
   * Holds the last event passed to setData; it stays null until then and may be set back to null.
   */
  @Bindable
  protected PromotionEvent mData;

  protected ViewAgencyPromotionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView content, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.title = title;
  }

  /**
   * Implemented by the concrete subclass, which stores the value and schedules a rebind of the
   * views.
   */
  public abstract void setData(@Nullable PromotionEvent data);

  @Nullable
  public PromotionEvent getData() {
    return mData;
  }

  @NonNull
  public static ViewAgencyPromotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and delegates to the deprecated overload, so all the
    // layout-based inflation happens in one place.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewAgencyPromotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id tells the library which layout to inflate and which binding type to build; the
    // result is typed as this class.
    return ViewDataBinding.<ViewAgencyPromotionBinding>inflateInternal(inflater, R.layout.view_agency_promotion, root, attachToRoot, component);
  }

  @NonNull
  public static ViewAgencyPromotionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewAgencyPromotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, like the parent-less view-binding forms.
    return ViewDataBinding.<ViewAgencyPromotionBinding>inflateInternal(inflater, R.layout.view_agency_promotion, null, false, component);
  }

  @NonNull
  public static ViewAgencyPromotionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewAgencyPromotionBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding built for the view, and the result is cast to this type.
    return (ViewAgencyPromotionBinding)bind(component, view, R.layout.view_agency_promotion);
  }
}
