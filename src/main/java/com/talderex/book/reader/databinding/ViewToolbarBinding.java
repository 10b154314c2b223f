/*
 * Binds the view_toolbar layout, whose root view is itself the OverlayToolbar, so rootView and
 * toolbar refer to the same object. inflate produces the view and hands it to bind, which performs
 * no child lookup.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talderex.book.reader.R;
import com.talderex.book.reader.view.OverlayToolbar;

public final class ViewToolbarBinding implements ViewBinding {
  @NonNull
  private final OverlayToolbar rootView;

  @NonNull
  public final OverlayToolbar toolbar;

  private ViewToolbarBinding(@NonNull OverlayToolbar rootView, @NonNull OverlayToolbar toolbar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public OverlayToolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewToolbarBinding bind(@NonNull View rootView) {
    // A null root is reported as a NullPointerException with the message rootView before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the given view is not an OverlayToolbar.
    OverlayToolbar toolbar = (OverlayToolbar) rootView;

    return new ViewToolbarBinding((OverlayToolbar) rootView, toolbar);
  }
}
