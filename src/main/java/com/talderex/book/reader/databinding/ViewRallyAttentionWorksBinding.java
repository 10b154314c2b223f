/*
 * Declares the data-binding type for the rally attention works layout, which exposes a single
 * WidgetRecyclerView and declares no bindable variables. Every inflate overload ends in
 * inflateInternal with view_rally_attention_works, and both bind overloads cast the library's
 * result to this type. Overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent(); the deprecated ones take it explicitly.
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
import com.talderex.book.reader.view.home.WidgetRecyclerView;

/**
 * Rally Attention Works List
 */
public abstract class ViewRallyAttentionWorksBinding extends ViewDataBinding {
  /**
   * Rally Attention Works List
   */
  @NonNull
  public final WidgetRecyclerView rallyAttentionWorksList;

  protected ViewRallyAttentionWorksBinding(Object _bindingComponent, View _root,
      int _localFieldCount, WidgetRecyclerView rallyAttentionWorksList) {
    super(_bindingComponent, _root, _localFieldCount);
    // The list view is handed in by the implementation's constructor, which takes it from binding
    // slot 0, the layout root.
    this.rallyAttentionWorksList = rallyAttentionWorksList;
  }

  @NonNull
  public static ViewRallyAttentionWorksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewRallyAttentionWorksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewRallyAttentionWorksBinding.<ViewRallyAttentionWorksBinding>inflateInternal(inflater, R.layout.view_rally_attention_works, root, attachToRoot, component);
  }

  @NonNull
  public static ViewRallyAttentionWorksBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, leaving placement to the caller.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewRallyAttentionWorksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewRallyAttentionWorksBinding.<ViewRallyAttentionWorksBinding>inflateInternal(inflater, R.layout.view_rally_attention_works, null, false, component);
  }

  @NonNull
  public static ViewRallyAttentionWorksBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewRallyAttentionWorksBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view is the root of a view_rally_attention_works layout.
    return (ViewRallyAttentionWorksBinding)bind(component, view, R.layout.view_rally_attention_works);
  }
}
