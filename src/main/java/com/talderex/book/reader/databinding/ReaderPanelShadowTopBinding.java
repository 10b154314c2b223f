/*
 * Binds the reader_panel_shadow_top layout, which has no child IDs to look up: the
 * ConstraintLayout root is the whole binding. bind only checks for null and casts, and exposes the
 * root both through getRoot() and as readerPanelShadow.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talderex.book.reader.R;

public final class ReaderPanelShadowTopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout readerPanelShadow;

  private ReaderPanelShadowTopBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout readerPanelShadow) {
    this.rootView = rootView;
    this.readerPanelShadow = readerPanelShadow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReaderPanelShadowTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReaderPanelShadowTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.reader_panel_shadow_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReaderPanelShadowTopBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java. Without this check, a null argument would yield a binding
    // whose root and field were both null, instead of failing here with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // readerPanelShadow is the root itself; a root of another class throws ClassCastException.
    ConstraintLayout readerPanelShadow = (ConstraintLayout) rootView;

    return new ReaderPanelShadowTopBinding((ConstraintLayout) rootView, readerPanelShadow);
  }
}
