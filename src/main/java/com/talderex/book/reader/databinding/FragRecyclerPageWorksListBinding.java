/*
 * Binds the views of the frag_recycler_page_works_list layout to typed fields, so callers reach
 * the app bar, top divider, filter row, list and list caption without their own lookups. Either
 * inflate overload builds the view tree, optionally adds it to a parent, and hands it to bind.
 * bind finds each required child in a fixed order and fails fast on the first one that is absent.
 * bind can also be called directly on a tree inflated elsewhere, and each binding only keeps
 * references to the views it found.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;
import com.talderex.book.reader.view.ParagraphView;
import com.google.android.material.appbar.AppBarLayout;

public final class FragRecyclerPageWorksListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final LinearLayout filterContainer;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ParagraphView listMeta;

  /**
   * Same object that getRoot returns, since bind casts the one root view for both fields.
   */
  @NonNull
  public final CoordinatorLayout root;

  /**
   * Private, so only bind creates instances and every field comes from a completed lookup.
   */
  private FragRecyclerPageWorksListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull View dividerTop,
      @NonNull LinearLayout filterContainer, @NonNull RecyclerView list,
      @NonNull ParagraphView listMeta, @NonNull CoordinatorLayout root) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.dividerTop = dividerTop;
    this.filterContainer = filterContainer;
    this.list = list;
    this.listMeta = listMeta;
    this.root = root;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragRecyclerPageWorksListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragRecyclerPageWorksListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching still lets parent generate the root's layout parameters;
    // attaching, if asked for, happens next, before bind runs.
    View root = inflater.inflate(R.layout.frag_recycler_page_works_list, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws NullPointerException; the
    // one-argument inflate passes null and false, so it never reaches this branch.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragRecyclerPageWorksListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported below.
    int id;
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.divider_top;
      View dividerTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerTop == null) {
        break missingId;
      }

      id = R.id.filter_container;
      LinearLayout filterContainer = ViewBindings.findChildViewById(rootView, id);
      if (filterContainer == null) {
        break missingId;
      }

      // This is the framework list id, not an app id, so a miss here is reported as
      // android:id/list.
      id = android.R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.list_meta;
      ParagraphView listMeta = ViewBindings.findChildViewById(rootView, id);
      if (listMeta == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a CoordinatorLayout; that failure bypasses
      // the missing-view report because no id lookup is involved.
      CoordinatorLayout root = (CoordinatorLayout) rootView;

      return new FragRecyclerPageWorksListBinding((CoordinatorLayout) rootView, appbar, dividerTop,
          filterContainer, list, listMeta, root);
    }
    // Resolved only after a lookup failed, so it names the first missing view, for example
    // "com.talderex.book.reader:id/appbar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
