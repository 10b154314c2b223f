/*
 * Exposes the views of the view_fandom_index_item layout: a title, a container, three count texts
 * and the root ConstraintLayout. Unlike the essay header and widget title bindings, it declares no
 * bindable variable, so callers fill the views directly after inflating or binding. The text
 * fields use the TextView type from the app's widget package rather than android.widget.TextView,
 * so code reading them gets that type.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talderex.book.reader.R;
import com.talderex.book.reader.widget.TextView;

public abstract class ViewFandomIndexItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView commentCount;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView count;

  @NonNull
  public final TextView libraryCount;

  /**
   * ViewFandomIndexItemBindingImpl fills this from slot 0, which holds the layout's top
   * ConstraintLayout, the same view the binding uses as its root.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView title;

  /**
   * The views arrive already located by the subclass; this constructor only stores them.
   */
  protected ViewFandomIndexItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView commentCount, LinearLayout container, TextView count, TextView libraryCount,
      ConstraintLayout root, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commentCount = commentCount;
    this.container = container;
    this.count = count;
    this.libraryCount = libraryCount;
    this.root = root;
    this.title = title;
  }

  @NonNull
  public static ViewFandomIndexItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewFandomIndexItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes root and attachToRoot through unchanged to the shared inflation helper, together with
    // this layout's id.
    return ViewDataBinding.<ViewFandomIndexItemBinding>inflateInternal(inflater, R.layout.view_fandom_index_item, root, attachToRoot, component);
  }

  @NonNull
  public static ViewFandomIndexItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewFandomIndexItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewFandomIndexItemBinding>inflateInternal(inflater, R.layout.view_fandom_index_item, null, false, component);
  }

  @NonNull
  public static ViewFandomIndexItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewFandomIndexItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from view_fandom_index_item.
    return (ViewFandomIndexItemBinding)bind(component, view, R.layout.view_fandom_index_item);
  }
}
