/*
 * Declares the binding for the item_panel_ugc_filter layout, with a checkbox, an icon and a bound
 * PanelUgcFilterItemViewModel. A subclass implements setViewModel and the rebind work. The static
 * inflate and bind methods go through ViewDataBinding's inflateInternal and bind with
 * R.layout.item_panel_ugc_filter; the overloads without a component fill in DataBindingUtil's
 * default component.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talderex.book.reader.R;
import com.talderex.book.reader.viewmodel.UgcNoteFilterViewModel;

public abstract class ItemPanelUgcFilterBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final ImageView icon;

  @Bindable
  protected UgcNoteFilterViewModel.PanelUgcFilterItemViewModel mViewModel;

  protected ItemPanelUgcFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkbox, ImageView icon) {
    // _localFieldCount tells the base how many observable fields the subclass will register.
    super(_bindingComponent, _root, _localFieldCount);
    this.checkbox = checkbox;
    this.icon = icon;
  }

  /**
   * Each subclass decides how a new view model marks the binding for a rebind.
   */
  public abstract void setViewModel(@Nullable UgcNoteFilterViewModel.PanelUgcFilterItemViewModel viewModel);

  @Nullable
  public UgcNoteFilterViewModel.PanelUgcFilterItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemPanelUgcFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPanelUgcFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root and attachToRoot arguments go straight to the inflater, so a true flag attaches the
    // view to root.
    return ViewDataBinding.<ItemPanelUgcFilterBinding>inflateInternal(inflater, R.layout.item_panel_ugc_filter, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPanelUgcFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPanelUgcFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the returned root itself.
    return ViewDataBinding.<ItemPanelUgcFilterBinding>inflateInternal(inflater, R.layout.item_panel_ugc_filter, null, false, component);
  }

  public static ItemPanelUgcFilterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPanelUgcFilterBinding bind(@NonNull View view, @Nullable Object component) {
    // The base resolves the binding for this view and layout id, and the result is cast to this
    // type.
    return (ItemPanelUgcFilterBinding)bind(component, view, R.layout.item_panel_ugc_filter);
  }
}
