/*
 * Binds frag_base_refresh, a FrameLayout root containing an overlay toolbar, a loading view, a
 * resizable content container and a pull-to-refresh layout. Both inflate overloads delegate to
 * bind, which casts the root, then resolves the four children in a fixed order and stops at the
 * first one absent. The resulting object holds each view in a final public field.
 * baseContainerRoot and getRoot return the same FrameLayout.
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
import com.talderex.book.reader.view.ResizeableFrameLayout;
import com.talderex.book.reader.view.loading.GeneralRefreshLayout;
import com.talderex.book.reader.view.loading.LoadingLottieView;

public final class FragBaseRefreshBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Not looked up by id; it is the layout root itself, cast in bind.
   */
  @NonNull
  public final FrameLayout baseContainerRoot;

  @NonNull
  public final OverlayToolbar baseRefreshToolbar;

  @NonNull
  public final LoadingLottieView loadingLottieView;

  @NonNull
  public final ResizeableFrameLayout rootContentContainer;

  @NonNull
  public final GeneralRefreshLayout swipeRefreshLayoutBase;

  private FragBaseRefreshBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout baseContainerRoot, @NonNull OverlayToolbar baseRefreshToolbar,
      @NonNull LoadingLottieView loadingLottieView,
      @NonNull ResizeableFrameLayout rootContentContainer,
      @NonNull GeneralRefreshLayout swipeRefreshLayoutBase) {
    this.rootView = rootView;
    this.baseContainerRoot = baseContainerRoot;
    this.baseRefreshToolbar = baseRefreshToolbar;
    this.loadingLottieView = loadingLottieView;
    this.rootContentContainer = rootContentContainer;
    this.swipeRefreshLayoutBase = swipeRefreshLayoutBase;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragBaseRefreshBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragBaseRefreshBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false and attaching is done below, so parent only lends layout
    // params here and must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.frag_base_refresh, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragBaseRefreshBinding bind(@NonNull View rootView) {
    // The cast comes before the lookups, so a root that is not a FrameLayout throws
    // ClassCastException even if all children are present.
    FrameLayout baseContainerRoot = (FrameLayout) rootView;

    int id;
    // Lookup order decides which id is reported: with both the toolbar and the loading view
    // missing, the break happens with id set to R.id.base_refresh_toolbar.
    missingId: {
      id = R.id.base_refresh_toolbar;
      OverlayToolbar baseRefreshToolbar = ViewBindings.findChildViewById(rootView, id);
      if (baseRefreshToolbar == null) {
        break missingId;
      }

      id = R.id.loading_lottie_view;
      LoadingLottieView loadingLottieView = ViewBindings.findChildViewById(rootView, id);
      if (loadingLottieView == null) {
        break missingId;
      }

      id = R.id.root_content_container;
      ResizeableFrameLayout rootContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (rootContentContainer == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout_base;
      GeneralRefreshLayout swipeRefreshLayoutBase = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayoutBase == null) {
        break missingId;
      }

      return new FragBaseRefreshBinding((FrameLayout) rootView, baseContainerRoot,
          baseRefreshToolbar, loadingLottieView, rootContentContainer, swipeRefreshLayoutBase);
    }
    // Resolves the failing id to its resource name so the exception message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
