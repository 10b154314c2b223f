/*
 * Declares the data-binding class for view_annotation_list_empty_hint, whose only bound data is an
 * EmptyHint. setHint is abstract; the concrete subclass stores the value in mHint and schedules a
 * rebind. getHint just reads mHint back. The static factories mirror the ones in the other
 * data-binding classes: each overload without a component fills in the default component, then
 * inflates or binds through ViewDataBinding with this layout's id.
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
import com.talderex.book.reader.viewbinder.AnnotationListEmptyHintViewBinder;

public abstract class ViewAnnotationListEmptyHintBinding extends ViewDataBinding {
  @Bindable
  protected AnnotationListEmptyHintViewBinder.EmptyHint mHint;

  /**
   * _localFieldCount is passed through unchanged; the concrete subclass passes 0.
   */
  protected ViewAnnotationListEmptyHintBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations must store the hint so that getHint returns it, and must make the view update
   * on the next binding pass.
   */
  public abstract void setHint(@Nullable AnnotationListEmptyHintViewBinder.EmptyHint hint);

  @Nullable
  public AnnotationListEmptyHintViewBinder.EmptyHint getHint() {
    // This returns null until setHint has been called, or after setHint(null).
    return mHint;
  }

  @NonNull
  public static ViewAnnotationListEmptyHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewAnnotationListEmptyHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.view_annotation_list_empty_hint and returns the binding;
    // it attaches to root only when attachToRoot is true.
    return ViewDataBinding.<ViewAnnotationListEmptyHintBinding>inflateInternal(inflater, R.layout.view_annotation_list_empty_hint, root, attachToRoot, component);
  }

  @NonNull
  public static ViewAnnotationListEmptyHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewAnnotationListEmptyHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false inflate a detached view.
    return ViewDataBinding.<ViewAnnotationListEmptyHintBinding>inflateInternal(inflater, R.layout.view_annotation_list_empty_hint, null, false, component);
  }

  @NonNull
  public static ViewAnnotationListEmptyHintBinding bind(@NonNull View view) {
    // Binds an existing view using the default component, the same way the other non-deprecated
    // factories do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewAnnotationListEmptyHintBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from view_annotation_list_empty_hint for this cast to succeed.
    return (ViewAnnotationListEmptyHintBinding)bind(component, view, R.layout.view_annotation_list_empty_hint);
  }
}
