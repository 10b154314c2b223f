/*
 * Gives typed access to the views of the frag_fanfiction_explore_page layout. Both inflate
 * overloads inflate the layout and hand its root to bind, and bind can also wrap a root inflated
 * elsewhere. bind looks up six required descendants in a fixed order and throws on the first one
 * absent. A returned binding therefore never holds a null view, and its root is the layout's
 * CoordinatorLayout.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;
import com.talderex.book.reader.view.IndicatedTextView;
import com.talderex.book.reader.view.SearchView;
import com.google.android.material.appbar.AppBarLayout;

public final class FragFanfictionExplorePageBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final IndicatedTextView dropDownSort;

  @NonNull
  public final TextView indexTitle;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final SearchView search;

  @NonNull
  public final AppBarLayout searchLayout;

  @NonNull
  public final LinearLayout sortList;

  private FragFanfictionExplorePageBinding(@NonNull CoordinatorLayout rootView,
      @NonNull IndicatedTextView dropDownSort, @NonNull TextView indexTitle,
      @NonNull RecyclerView list, @NonNull SearchView search, @NonNull AppBarLayout searchLayout,
      @NonNull LinearLayout sortList) {
    this.rootView = rootView;
    this.dropDownSort = dropDownSort;
    this.indexTitle = indexTitle;
    this.list = list;
    this.search = search;
    this.searchLayout = searchLayout;
    this.sortList = sortList;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragFanfictionExplorePageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragFanfictionExplorePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout's own root, which bind needs,
    // rather than parent; parent still supplies the layout params. Attaching is then done by hand
    // below, so passing true requires a non-null parent.
    View root = inflater.inflate(R.layout.frag_fanfiction_explore_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragFanfictionExplorePageBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break out of this block leaves id naming the first
    // missing view.
    missingId: {
      id = R.id.drop_down_sort;
      IndicatedTextView dropDownSort = ViewBindings.findChildViewById(rootView, id);
      if (dropDownSort == null) {
        break missingId;
      }

      id = R.id.index_title;
      TextView indexTitle = ViewBindings.findChildViewById(rootView, id);
      if (indexTitle == null) {
        break missingId;
      }

      // This lookup uses the platform id rather than an app id, so the layout must declare the
      // list as @android:id/list.
      id = android.R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.search;
      SearchView search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.search_layout;
      AppBarLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.sort_list;
      LinearLayout sortList = ViewBindings.findChildViewById(rootView, id);
      if (sortList == null) {
        break missingId;
      }

      return new FragFanfictionExplorePageBinding((CoordinatorLayout) rootView, dropDownSort,
          indexTitle, list, search, searchLayout, sortList);
    }
    // Only reached by a break. If, say, index_title is absent, id still holds R.id.index_title,
    // and the message ends with its full resource name, such as package:id/index_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
