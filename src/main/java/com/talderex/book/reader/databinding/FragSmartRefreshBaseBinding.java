/*
 * Binds the frag_smart_refresh_base layout, a FrameLayout root whose views include a
 * GeneralRefreshLayout, a LottieHeader, a RecyclerView list, a GeneralFooter and an
 * OverlayToolbar. inflate builds the tree and passes the root to bind. bind checks the five child
 * ids in a fixed order and builds the holder only when all are found. baseSmartRefreshView and the
 * private root refer to the same FrameLayout, so getRoot() and that field return one object.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;
import com.talderex.book.reader.view.OverlayToolbar;
import com.talderex.book.reader.view.loading.GeneralFooter;
import com.talderex.book.reader.view.loading.GeneralRefreshLayout;
import com.talderex.book.reader.view.loading.LottieHeader;

public final class FragSmartRefreshBaseBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same view as rootView: bind takes it by casting the root, not by an id lookup.
   */
  @NonNull
  public final FrameLayout baseSmartRefreshView;

  @NonNull
  public final GeneralFooter footer;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final LottieHeader refreshHeader;

  @NonNull
  public final GeneralRefreshLayout refreshLayout;

  @NonNull
  public final OverlayToolbar toolbar;

  private FragSmartRefreshBaseBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout baseSmartRefreshView, @NonNull GeneralFooter footer,
      @NonNull RecyclerView list, @NonNull LottieHeader refreshHeader,
      @NonNull GeneralRefreshLayout refreshLayout, @NonNull OverlayToolbar toolbar) {
    this.rootView = rootView;
    this.baseSmartRefreshView = baseSmartRefreshView;
    this.footer = footer;
    this.list = list;
    this.refreshHeader = refreshHeader;
    this.refreshLayout = refreshLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragSmartRefreshBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragSmartRefreshBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false gives the root parent-derived layout params while
    // still returning the root itself, which bind needs.
    View root = inflater.inflate(R.layout.frag_smart_refresh_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragSmartRefreshBaseBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // No lookup happens for the root, so id is first set by the footer lookup; every break below
      // follows an assignment to id, which keeps it definitely assigned for the error path.
      FrameLayout baseSmartRefreshView = (FrameLayout) rootView;

      id = R.id.footer;
      GeneralFooter footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.refresh_header;
      LottieHeader refreshHeader = ViewBindings.findChildViewById(rootView, id);
      if (refreshHeader == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      GeneralRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      OverlayToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragSmartRefreshBaseBinding((FrameLayout) rootView, baseSmartRefreshView, footer,
          list, refreshHeader, refreshLayout, toolbar);
    }
    // getResourceName gives the full package:type/name form; for example, a missing refresh_layout
    // is reported by that name even though footer and list were found first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
