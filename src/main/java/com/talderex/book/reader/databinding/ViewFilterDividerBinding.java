/*
 * Wraps the view_filter_divider layout, which exposes no child views, so the binding only holds
 * and returns the inflated root.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talderex.book.reader.R;

public final class ViewFilterDividerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ViewFilterDividerBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFilterDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFilterDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and then added only when attachToParent is true. If attachToParent is true
    // and parent is null, the call fails at addView.
    View root = inflater.inflate(R.layout.view_filter_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFilterDividerBinding bind(@NonNull View rootView) {
    // This explicit check makes a null view fail at once, with rootView named in the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewFilterDividerBinding(rootView);
  }
}
