/*
 * Binds view_profile_module_divider, a layout with no child views referenced by id, so the binding
 * only carries the inflated root. inflate creates it and optionally attaches it to a parent, and
 * bind wraps whatever view it receives.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talderex.book.reader.R;

public final class ViewProfileModuleDividerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ViewProfileModuleDividerBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProfileModuleDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProfileModuleDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_profile_module_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProfileModuleDividerBinding bind(@NonNull View rootView) {
    // With nothing to look up, the only check is that the root is non-null. Any view type is
    // accepted because the root field is a plain View.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewProfileModuleDividerBinding(rootView);
  }
}
