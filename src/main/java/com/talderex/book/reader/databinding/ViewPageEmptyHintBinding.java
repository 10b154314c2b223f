/*
 * Declares the data-binding class for the page empty-hint layout. It holds the button, image and
 * text views plus a bindable PageEmptyHintEntity, and leaves setHint abstract. Every inflate and
 * bind overload goes through the data-binding runtime with the layout id view_page_empty_hint,
 * using the default component when none is passed.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talderex.book.reader.R;
import com.talderex.book.reader.entity.PageEmptyHintEntity;

public abstract class ViewPageEmptyHintBinding extends ViewDataBinding {
  @NonNull
  public final Button button;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final TextView text;

  @Bindable
  protected PageEmptyHintEntity mHint;

  protected ViewPageEmptyHintBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button button, ImageView ivEmpty, TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.ivEmpty = ivEmpty;
    this.text = text;
  }

  public abstract void setHint(@Nullable PageEmptyHintEntity hint);

  @Nullable
  public PageEmptyHintEntity getHint() {
    return mHint;
  }

  @NonNull
  public static ViewPageEmptyHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil.getDefaultComponent(), which is null unless a default
    // component has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object and is used by the
   * DataBinding Library.
   */
  @Deprecated
  @NonNull
  public static ViewPageEmptyHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding. Unlike the view-binding
    // classes, attachToRoot is passed straight through to the inflater.
    return (ViewPageEmptyHintBinding)ViewDataBinding.<ViewPageEmptyHintBinding>inflateInternal(inflater, R.layout.view_page_empty_hint, root, attachToRoot, component);
  }

  @NonNull
  public static ViewPageEmptyHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object and is used by the
   * DataBinding Library.
   */
  @Deprecated
  @NonNull
  public static ViewPageEmptyHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the binding's root gets no layout params from a container.
    return (ViewPageEmptyHintBinding)ViewDataBinding.<ViewPageEmptyHintBinding>inflateInternal(inflater, R.layout.view_page_empty_hint, null, false, component);
  }

  @NonNull
  public static ViewPageEmptyHintBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object and is used by the
   * DataBinding Library.
   */
  @Deprecated
  @Nullable
  public static ViewPageEmptyHintBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view of this layout; the layout id tells the runtime which binding
    // to create.
    return (ViewPageEmptyHintBinding)bind(component, view, R.layout.view_page_empty_hint);
  }
}
