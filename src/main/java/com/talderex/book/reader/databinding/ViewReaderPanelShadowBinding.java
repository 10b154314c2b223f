/*
 * Declares the data binding for the panel shadow layout: a ViewDataBinding base with a bindable
 * shadow entity whose setter is abstract and left to a concrete subclass. Each inflate ends in
 * ViewDataBinding.inflateInternal with the shadow layout id, and bind goes through the base class
 * bind. The shorter overloads supply DataBindingUtil's default component.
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
import com.talderex.book.reader.viewmodel.reader.ReaderPanelShadowEntity;

public abstract class ViewReaderPanelShadowBinding extends ViewDataBinding {
  @Bindable
  protected ReaderPanelShadowEntity mShadow;

  protected ViewReaderPanelShadowBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setShadow(@Nullable ReaderPanelShadowEntity shadow);

  @Nullable
  public ReaderPanelShadowEntity getShadow() {
    return mShadow;
  }

  @NonNull
  public static ViewReaderPanelShadowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component, as the other short overloads do.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewReaderPanelShadowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the shadow layout under root and returns the binding typed as this class;
    // attachToRoot decides whether the view is added to root.
    return ViewDataBinding.<ViewReaderPanelShadowBinding>inflateInternal(inflater, R.layout.view_reader_panel_shadow, root, attachToRoot, component);
  }

  @NonNull
  public static ViewReaderPanelShadowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewReaderPanelShadowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewReaderPanelShadowBinding>inflateInternal(inflater, R.layout.view_reader_panel_shadow, null, false, component);
  }

  @NonNull
  public static ViewReaderPanelShadowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewReaderPanelShadowBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a ViewDataBinding for the shadow layout id, which is cast back to this
    // type.
    return (ViewReaderPanelShadowBinding)bind(component, view, R.layout.view_reader_panel_shadow);
  }
}
