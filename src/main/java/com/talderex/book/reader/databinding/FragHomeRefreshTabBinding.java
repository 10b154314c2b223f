/*
 * Binds the frag_home_refresh_tab layout: a CoordinatorLayout root holding an OverlayToolbar and a
 * GeneralRefreshLayout with a LottieHeader, GeneralFooter and RecyclerView. Both inflate overloads
 * inflate the layout and then call bind, which can also be used on a root inflated elsewhere. bind
 * first casts the root, then finds five child views in order. It throws a NullPointerException
 * naming the first id that yields null.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;
import com.talderex.book.reader.view.OverlayToolbar;
import com.talderex.book.reader.view.loading.GeneralFooter;
import com.talderex.book.reader.view.loading.GeneralRefreshLayout;
import com.talderex.book.reader.view.loading.LottieHeader;

public final class FragHomeRefreshTabBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * This refers to the same CoordinatorLayout as rootView.
   */
  @NonNull
  public final CoordinatorLayout baseContainerRoot;

  @NonNull
  public final GeneralFooter footer;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final LottieHeader refreshHeader;

  @NonNull
  public final GeneralRefreshLayout swipeRefreshLayoutBase;

  @NonNull
  public final OverlayToolbar toolbar;

  private FragHomeRefreshTabBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout baseContainerRoot, @NonNull GeneralFooter footer,
      @NonNull RecyclerView list, @NonNull LottieHeader refreshHeader,
      @NonNull GeneralRefreshLayout swipeRefreshLayoutBase, @NonNull OverlayToolbar toolbar) {
    this.rootView = rootView;
    this.baseContainerRoot = baseContainerRoot;
    this.footer = footer;
    this.list = list;
    this.refreshHeader = refreshHeader;
    this.swipeRefreshLayoutBase = swipeRefreshLayoutBase;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragHomeRefreshTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragHomeRefreshTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned View is the layout root. When attachToParent is
    // true, the root is added to parent below, and parent must then not be null.
    View root = inflater.inflate(R.layout.frag_home_refresh_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragHomeRefreshTabBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Unlike the other fields, this one comes from the root itself, so id is not yet set. A root
      // of another type fails here with ClassCastException rather than with the missing-view
      // exception.
      CoordinatorLayout baseContainerRoot = (CoordinatorLayout) rootView;

      id = R.id.footer;
      GeneralFooter footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      // This uses the framework id android.R.id.list, not an id from the app's R class.
      id = android.R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.refresh_header;
      LottieHeader refreshHeader = ViewBindings.findChildViewById(rootView, id);
      if (refreshHeader == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout_base;
      GeneralRefreshLayout swipeRefreshLayoutBase = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayoutBase == null) {
        break missingId;
      }

      id = R.id.toolbar;
      OverlayToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragHomeRefreshTabBinding((CoordinatorLayout) rootView, baseContainerRoot, footer,
          list, refreshHeader, swipeRefreshLayoutBase, toolbar);
    }
    // id still holds the lookup that broke out of the block and is turned into its resource name
    // for the message. For example, it is R.id.toolbar when only the toolbar is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
