/*
 * Exposes the index title text and its enclosing LinearLayout from the view_fandom_index_title
 * layout, with inflate and bind helpers. No bindable variable is declared, so callers set the
 * title text themselves after creating the binding. The overloads without a component argument use
 * the default binding component. They delegate to the deprecated forms, which pass this layout's
 * id to the shared inflation and binding helpers.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talderex.book.reader.R;

public abstract class ViewFandomIndexTitleBinding extends ViewDataBinding {
  @NonNull
  public final TextView indexTitle;

  @NonNull
  public final LinearLayout root;

  /**
   * Only stores the two views handed in; the caller constructing this binding locates them in the
   * inflated tree.
   */
  protected ViewFandomIndexTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView indexTitle, LinearLayout root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.indexTitle = indexTitle;
    this.root = root;
  }

  @NonNull
  public static ViewFandomIndexTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new view is added to root; with false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewFandomIndexTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewFandomIndexTitleBinding>inflateInternal(inflater, R.layout.view_fandom_index_title, root, attachToRoot, component);
  }

  @NonNull
  public static ViewFandomIndexTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewFandomIndexTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Creates a view with no parent, so the caller must add the root to a container.
    return ViewDataBinding.<ViewFandomIndexTitleBinding>inflateInternal(inflater, R.layout.view_fandom_index_title, null, false, component);
  }

  @NonNull
  public static ViewFandomIndexTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewFandomIndexTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from view_fandom_index_title.
    return (ViewFandomIndexTitleBinding)bind(component, view, R.layout.view_fandom_index_title);
  }
}
