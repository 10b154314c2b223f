/*
 * Wraps the view_base_edit_bottom layout, exposing only its LinearLayout root because bind looks
 * up no child views. inflate creates the tree unattached and bind wraps it.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talderex.book.reader.R;

public final class ViewBaseEditBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ViewBaseEditBottomBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBaseEditBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBaseEditBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true, parent must be non-null, because addView is called on it after
    // the unattached inflate.
    View root = inflater.inflate(R.layout.view_base_edit_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBaseEditBottomBinding bind(@NonNull View rootView) {
    // The explicit check gives a NullPointerException that names the argument. The cast that
    // follows requires the root to be a LinearLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewBaseEditBottomBinding((LinearLayout) rootView);
  }
}
