/*
 * Wraps the empty_linearlayout layout, whose root LinearLayout is the only view it binds. inflate
 * builds the tree, and bind exposes that root twice, as getRoot and as container, without any id
 * lookup.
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

public final class EmptyLinearlayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  private EmptyLinearlayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyLinearlayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyLinearlayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.empty_linearlayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyLinearlayoutBinding bind(@NonNull View rootView) {
    // With no child lookup to fail first, this explicit check is what rejects a null rootView,
    // throwing NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // container is the root itself, so both fields hold the same object; a root that is not a
    // LinearLayout throws ClassCastException.
    LinearLayout container = (LinearLayout) rootView;

    return new EmptyLinearlayoutBinding((LinearLayout) rootView, container);
  }
}
