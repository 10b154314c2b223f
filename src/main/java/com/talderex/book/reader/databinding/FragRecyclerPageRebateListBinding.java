/*
 * Holds references to the views of the frag_recycler_page_rebate_list layout under its
 * CoordinatorLayout root. inflate inflates without attaching, optionally adds the root to the
 * parent, then binds. bind looks up four required children by id, stopping and throwing at the
 * first one not found. It fills the fifth field by casting the root itself rather than by a
 * lookup.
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
import com.talderex.book.reader.view.RebateMetaView;
import com.talderex.book.reader.view.WorksKindFiltersView;
import com.google.android.material.appbar.AppBarLayout;

public final class FragRecyclerPageRebateListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final WorksKindFiltersView filter;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final RebateMetaView rebateMeta;

  /**
   * The same object as rootView, so this field and getRoot() return one CoordinatorLayout.
   */
  @NonNull
  public final CoordinatorLayout root;

  private FragRecyclerPageRebateListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull WorksKindFiltersView filter,
      @NonNull RecyclerView list, @NonNull RebateMetaView rebateMeta,
      @NonNull CoordinatorLayout root) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.filter = filter;
    this.list = list;
    this.rebateMeta = rebateMeta;
    this.root = root;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragRecyclerPageRebateListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragRecyclerPageRebateListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root that bind expects. The parent
    // only provides layout params.
    View root = inflater.inflate(R.layout.frag_recycler_page_rebate_list, parent, false);
    if (attachToParent) {
      // Adding happens only when attachToParent is true, and then parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragRecyclerPageRebateListBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    // Each miss breaks out with id set to the view not found. Only the final return inside the
    // block completes a binding.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.filter;
      WorksKindFiltersView filter = ViewBindings.findChildViewById(rootView, id);
      if (filter == null) {
        break missingId;
      }

      // The list uses the framework's android.R.id.list rather than an app-defined id, so the
      // layout must give the RecyclerView that platform id.
      id = android.R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.rebate_meta;
      RebateMetaView rebateMeta = ViewBindings.findChildViewById(rootView, id);
      if (rebateMeta == null) {
        break missingId;
      }

      // No lookup is needed for root: it is rootView itself. A root that is not a
      // CoordinatorLayout throws ClassCastException here.
      CoordinatorLayout root = (CoordinatorLayout) rootView;

      return new FragRecyclerPageRebateListBinding((CoordinatorLayout) rootView, appBar, filter,
          list, rebateMeta, root);
    }
    // getResourceName gives the missing view's full package:type/name. Example: a missing
    // rebate_meta yields a message naming rebate_meta after the first three lookups pass.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
