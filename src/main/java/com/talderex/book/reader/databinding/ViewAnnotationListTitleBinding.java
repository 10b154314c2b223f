/*
 * Abstract data-binding base for the annotation list title layout. It holds the bindable title
 * value that subclasses render, and it supplies static factories that inflate or bind
 * R.layout.view_annotation_list_title. Each overload without a component forwards to its
 * component-taking twin with DataBindingUtil's default component. So every inflate path ends in
 * inflateInternal, and every bind path ends in the ViewDataBinding bind call for this layout.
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

public abstract class ViewAnnotationListTitleBinding extends ViewDataBinding {
  /**
   * Read by getTitle; in the shown subclass it is written only by setTitle, which also marks the
   * binding dirty and requests a rebind.
   */
  @Bindable
  protected CharSequence mTitle;

  protected ViewAnnotationListTitleBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Subclasses supply this; the shown implementation stores the value in mTitle, raises a property
   * change and schedules a rebind so the view picks it up.
   */
  public abstract void setTitle(@Nullable CharSequence title);

  @Nullable
  public CharSequence getTitle() {
    return mTitle;
  }

  @NonNull
  public static ViewAnnotationListTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewAnnotationListTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewAnnotationListTitleBinding>inflateInternal(inflater, R.layout.view_annotation_list_title, root, attachToRoot, component);
  }

  @NonNull
  public static ViewAnnotationListTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewAnnotationListTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root is detached and has no layout params
    // from a parent.
    return ViewDataBinding.<ViewAnnotationListTitleBinding>inflateInternal(inflater, R.layout.view_annotation_list_title, null, false, component);
  }

  public static ViewAnnotationListTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewAnnotationListTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from this layout; the base bind call resolves the
    // binding registered for that layout id.
    return (ViewAnnotationListTitleBinding)bind(component, view, R.layout.view_annotation_list_title);
  }
}
