/*
 * Binds the frag_store_search layout, a FrameLayout root with a frag_container FrameLayout and an
 * OverlayToolbar. inflate creates the tree unattached, optionally adds it to parent, and passes
 * the root to bind. bind resolves both ids and returns the holder, or throws NullPointerException
 * with the missing id's resource name.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;
import com.talderex.book.reader.view.OverlayToolbar;

public final class FragStoreSearchBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Resolved by an id lookup rather than taken from the root, as baseSmartRefreshView and
   * baseContainerRoot are in other bindings here.
   */
  @NonNull
  public final FrameLayout fragContainer;

  @NonNull
  public final OverlayToolbar toolbar;

  private FragStoreSearchBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout fragContainer, @NonNull OverlayToolbar toolbar) {
    this.rootView = rootView;
    this.fragContainer = fragContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragStoreSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragStoreSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.frag_store_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragStoreSearchBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // fragContainer is checked before toolbar, so if both are absent the error names
    // frag_container.
    missingId: {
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

      // Both children are known non-null here, matching their @NonNull fields.
      return new FragStoreSearchBinding((FrameLayout) rootView, fragContainer, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
