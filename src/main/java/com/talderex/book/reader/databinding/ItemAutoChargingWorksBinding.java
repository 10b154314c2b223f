/*
 * Declares the data-binding handle for the item_auto_charging_works layout, exposing its author,
 * cover, moreBtn and title views and a bindable WorksSubscription variable, works. Every inflate
 * and bind overload sends this layout's ID to ViewDataBinding.inflateInternal or the inherited
 * bind, passing DataBindingUtil.getDefaultComponent() when no component is given, and casts the
 * result to this type. setWorks is abstract, so the implementing subclass decides how the variable
 * reaches the views.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talderex.book.reader.R;
import com.talderex.book.reader.entity.WorksSubscription;
import com.talderex.book.reader.view.WorksCoverView;
import com.talderex.book.reader.widget.TextView;

public abstract class ItemAutoChargingWorksBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView author;

  @NonNull
  public final WorksCoverView cover;

  @NonNull
  public final AppCompatImageView moreBtn;

  @NonNull
  public final TextView title;

  /**
   * Backing field for the works variable; getWorks returns it as stored, and it starts out null.
   */
  @Bindable
  protected WorksSubscription mWorks;

  protected ItemAutoChargingWorksBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView author, WorksCoverView cover,
      AppCompatImageView moreBtn, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.author = author;
    this.cover = cover;
    this.moreBtn = moreBtn;
    this.title = title;
  }

  /**
   * Abstract: this class never assigns mWorks, so storing the value and refreshing any views fall
   * to the implementing subclass; null is an allowed argument.
   */
  public abstract void setWorks(@Nullable WorksSubscription works);

  @Nullable
  public WorksSubscription getWorks() {
    return mWorks;
  }

  @NonNull
  public static ItemAutoChargingWorksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAutoChargingWorksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAutoChargingWorksBinding>inflateInternal(inflater, R.layout.item_auto_charging_works, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAutoChargingWorksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAutoChargingWorksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach set to false creates the layout detached, with no parent layout
    // parameters.
    return ViewDataBinding.<ItemAutoChargingWorksBinding>inflateInternal(inflater, R.layout.item_auto_charging_works, null, false, component);
  }

  public static ItemAutoChargingWorksBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAutoChargingWorksBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemAutoChargingWorksBinding)bind(component, view, R.layout.item_auto_charging_works);
  }
}
