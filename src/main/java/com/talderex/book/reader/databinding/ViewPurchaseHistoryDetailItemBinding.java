/*
 * Declares the data-binding contract for the view_purchase_history_detail_item layout: two
 * TextView fields and a bindable PurchaseRecordDetailViewModel kept in mEntity. The class is
 * abstract, and setEntity is left to a subclass. The static inflate and bind helpers hand the
 * layout id to ViewDataBinding, which returns the concrete binding. Overloads without a component
 * argument fill in DataBindingUtil.getDefaultComponent() and delegate to the deprecated overloads
 * that take one explicitly.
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
import com.talderex.book.reader.viewmodel.PurchaseRecordDetailViewModel;
import com.talderex.book.reader.widget.TextView;

public abstract class ViewPurchaseHistoryDetailItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  /**
   * Only the subclass's setEntity writes this field; getEntity just reads it and returns null
   * until an entity is set.
   */
  @Bindable
  protected PurchaseRecordDetailViewModel mEntity;

  protected ViewPurchaseHistoryDetailItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView time, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.time = time;
    this.title = title;
  }

  public abstract void setEntity(@Nullable PurchaseRecordDetailViewModel entity);

  @Nullable
  public PurchaseRecordDetailViewModel getEntity() {
    return mEntity;
  }

  @NonNull
  public static ViewPurchaseHistoryDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewPurchaseHistoryDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding created for it. With
    // attachToRoot true, root must be non-null for the view to be added.
    return ViewDataBinding.<ViewPurchaseHistoryDetailItemBinding>inflateInternal(inflater, R.layout.view_purchase_history_detail_item, root, attachToRoot, component);
  }

  @NonNull
  public static ViewPurchaseHistoryDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewPurchaseHistoryDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewPurchaseHistoryDetailItemBinding>inflateInternal(inflater, R.layout.view_purchase_history_detail_item, null, false, component);
  }

  public static ViewPurchaseHistoryDetailItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewPurchaseHistoryDetailItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view was inflated from view_purchase_history_detail_item, so the binding
    // returned for that layout id is of this type.
    return (ViewPurchaseHistoryDetailItemBinding)bind(component, view, R.layout.view_purchase_history_detail_item);
  }
}
