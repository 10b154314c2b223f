/*
 * Declares the three views of a meta row and the static ways to get a binding for layout
 * view_profile_meta_item. Each overload without a component argument forwards to a deprecated
 * overload with the default component, which inflates through the data-binding library. bind wraps
 * a view that already exists in the same way. The constructor sets the views once; a concrete
 * subclass calls it with the views it found.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talderex.book.reader.R;

/**
 * Data-binding base for one meta row of a profile: a title, its count and an arrow shown when the
 * row opens something.
 */
public abstract class ViewProfileMetaItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView arrow;

  @NonNull
  public final android.widget.TextView count;

  @NonNull
  public final android.widget.TextView title;

  /**
   * The subclass calls this with the views it located. _localFieldCount is the number of
   * observables that subclass tracks.
   */
  protected ViewProfileMetaItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView arrow, android.widget.TextView count, android.widget.TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrow = arrow;
    this.count = count;
    this.title = title;
  }

  @NonNull
  public static ViewProfileMetaItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component set through DataBindingUtil, which stays null unless the app
    // installed one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewProfileMetaItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewProfileMetaItemBinding>inflateInternal(inflater, R.layout.view_profile_meta_item, root, attachToRoot, component);
  }

  @NonNull
  public static ViewProfileMetaItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewProfileMetaItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false for attach mean the row comes back on its own, and the caller must
    // add it to a parent.
    return ViewDataBinding.<ViewProfileMetaItemBinding>inflateInternal(inflater, R.layout.view_profile_meta_item, null, false, component);
  }

  public static ViewProfileMetaItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewProfileMetaItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only succeeds for a view whose binding is of this type, which is the case for
    // view_profile_meta_item.
    return (ViewProfileMetaItemBinding)bind(component, view, R.layout.view_profile_meta_item);
  }
}
