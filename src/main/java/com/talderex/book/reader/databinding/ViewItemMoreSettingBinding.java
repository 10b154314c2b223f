/*
 * Declares the data-binding base for a more-settings item: four child views as final fields plus a
 * bindable ReaderMoreSettingItemViewModel slot. Every inflate and bind overload routes to
 * ViewDataBinding's inflateInternal or bind with this item's layout ID. When no component is
 * given, DataBindingUtil's default component is used. setViewModel is abstract, so a subclass
 * defines how a view model is stored and pushed to the views.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talderex.book.reader.R;
import com.talderex.book.reader.viewmodel.reader.ReaderMoreSettingItemViewModel;

public abstract class ViewItemMoreSettingBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final ConstraintLayout item;

  @NonNull
  public final TextView itemStatus;

  @NonNull
  public final TextView title;

  @Bindable
  protected ReaderMoreSettingItemViewModel mViewModel;

  protected ViewItemMoreSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView icon, ConstraintLayout item, TextView itemStatus, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.item = item;
    this.itemStatus = itemStatus;
    this.title = title;
  }

  @Nullable
  public ReaderMoreSettingItemViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(@Nullable ReaderMoreSettingItemViewModel viewModel);

  @NonNull
  public static ViewItemMoreSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Non-deprecated overloads pass DataBindingUtil.getDefaultComponent(), so callers need not
    // supply a component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewItemMoreSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewItemMoreSettingBinding>inflateInternal(inflater, R.layout.view_item_more_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ViewItemMoreSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewItemMoreSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with no parent and attachToRoot false.
    return ViewDataBinding.<ViewItemMoreSettingBinding>inflateInternal(inflater, R.layout.view_item_more_setting, null, false, component);
  }

  public static ViewItemMoreSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewItemMoreSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The superclass bind returns a ViewDataBinding for this layout ID, which is cast here to the
    // item type.
    return (ViewItemMoreSettingBinding)bind(component, view, R.layout.view_item_more_setting);
  }
}
