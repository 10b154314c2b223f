/*
 * Exposes the root LinearLayout of the bottom panel layout twice, through getRoot and as
 * panelContainer, for callers that fill it with their own content. The layout has no child
 * lookups, so bind only checks for null and casts.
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

public final class ViewBottomPanelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout panelContainer;

  private ViewBottomPanelBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout panelContainer) {
    this.rootView = rootView;
    this.panelContainer = panelContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBottomPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBottomPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_bottom_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBottomPanelBinding bind(@NonNull View rootView) {
    // A null root would otherwise pass the cast without error and produce a binding whose fields
    // hold null, so it is rejected here with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // panelContainer and the root are the same object. The cast throws ClassCastException if the
    // top element is not a LinearLayout.
    LinearLayout panelContainer = (LinearLayout) rootView;

    return new ViewBottomPanelBinding((LinearLayout) rootView, panelContainer);
  }
}
