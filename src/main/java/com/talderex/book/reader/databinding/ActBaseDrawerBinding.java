/*
 * Wraps the act_base_drawer view tree and exposes typed handles to its CoordinatorLayout root, the
 * fragment container and the OverlayToolbar. inflate builds the tree from the layout and passes
 * its root to bind, and bind can also be called directly on a tree inflated elsewhere. bind looks
 * up each required child by id and throws a NullPointerException naming the first one it cannot
 * find, so a returned instance always holds all its views.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;
import com.talderex.book.reader.view.OverlayToolbar;

public final class ActBaseDrawerBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Refers to the same object as rootView, because bind casts the root itself rather than looking
   * it up by id.
   */
  @NonNull
  public final CoordinatorLayout baseDrawerRoot;

  @NonNull
  public final FrameLayout fragContainer;

  @NonNull
  public final OverlayToolbar toolbar;

  private ActBaseDrawerBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout baseDrawerRoot, @NonNull FrameLayout fragContainer,
      @NonNull OverlayToolbar toolbar) {
    this.rootView = rootView;
    this.baseDrawerRoot = baseDrawerRoot;
    this.fragContainer = fragContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActBaseDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActBaseDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the parent only supplies layout params, then attaches by
    // hand below; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.act_base_drawer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActBaseDrawerBinding bind(@NonNull View rootView) {
    // A missing required child breaks out with its id for the error message.
    int id;
    // Checks frag_container before toolbar, so when both are absent the error names
    // frag_container.
    missingId: {
      CoordinatorLayout baseDrawerRoot = (CoordinatorLayout) rootView;

      id = R.id.frag_container;
      FrameLayout fragContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      OverlayToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActBaseDrawerBinding((CoordinatorLayout) rootView, baseDrawerRoot, fragContainer,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
