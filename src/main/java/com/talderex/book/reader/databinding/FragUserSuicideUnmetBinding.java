/*
 * Wraps the frag_user_suicide_unmet layout, rooted at a LinearLayout, in typed references to a
 * container and a toolbar. inflate creates the tree and passes the root to bind. bind finds
 * container and then toolbar and throws, naming the first missing id, if either is absent.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;
import com.talderex.book.reader.view.OverlayToolbar;

public final class FragUserSuicideUnmetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final OverlayToolbar toolbar;

  private FragUserSuicideUnmetBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull OverlayToolbar toolbar) {
    this.rootView = rootView;
    this.container = container;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragUserSuicideUnmetBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is neither given a container's layout params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragUserSuicideUnmetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is always the layout root; attaching to the parent
    // happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.frag_user_suicide_unmet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragUserSuicideUnmetBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by name.
    int id;
    // container is checked first, so if both ids are missing only container appears in the error.
    missingId: {
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.toolbar;
      OverlayToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Cast throws ClassCastException unless the layout root is a LinearLayout.
      return new FragUserSuicideUnmetBinding((LinearLayout) rootView, container, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
