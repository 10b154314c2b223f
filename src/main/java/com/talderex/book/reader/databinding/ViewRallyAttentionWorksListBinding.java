/*
 * Binding entry points for the view_rally_attention_works_list layout, which exposes no view
 * fields and no variables; the root is reached through getRoot(). Every factory funnels into
 * ViewDataBinding with this layout id, and the subclass returned does the view lookup.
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

public abstract class ViewRallyAttentionWorksListBinding extends ViewDataBinding {
  /**
   * Only forwards to ViewDataBinding, as there are no fields to assign.
   */
  protected ViewRallyAttentionWorksListBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ViewRallyAttentionWorksListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil; attachToRoot decides whether the inflated
    // layout is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewRallyAttentionWorksListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout and returns its binding without a cast.
    return ViewDataBinding.<ViewRallyAttentionWorksListBinding>inflateInternal(inflater, R.layout.view_rally_attention_works_list, root, attachToRoot, component);
  }

  @NonNull
  public static ViewRallyAttentionWorksListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewRallyAttentionWorksListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null parent and attachToRoot false.
    return ViewDataBinding.<ViewRallyAttentionWorksListBinding>inflateInternal(inflater, R.layout.view_rally_attention_works_list, null, false, component);
  }

  public static ViewRallyAttentionWorksListBinding bind(@NonNull View view) {
    // For a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewRallyAttentionWorksListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The inherited bind returns a plain ViewDataBinding, so the result is cast to this type.
    return (ViewRallyAttentionWorksListBinding)bind(component, view, R.layout.view_rally_attention_works_list);
  }
}
