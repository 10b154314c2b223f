/*
 * Gives typed access to the frag_follow_tab layout, whose root is a CoordinatorLayout. inflate
 * inflates the layout without attaching it, optionally adds it to a parent, and passes the root to
 * bind. bind requires a LinearLayout container, a ViewPager2 and a TabLayout, checked in that
 * order, and throws on the first missing one.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.talderex.book.reader.R;
import com.google.android.material.tabs.TabLayout;

public final class FragFollowTabBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout commentTopContainer;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final TabLayout viewPagerTab;

  private FragFollowTabBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout commentTopContainer, @NonNull ViewPager2 viewPager,
      @NonNull TabLayout viewPagerTab) {
    this.rootView = rootView;
    this.commentTopContainer = commentTopContainer;
    this.viewPager = viewPager;
    this.viewPagerTab = viewPagerTab;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragFollowTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragFollowTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot false makes inflate return the layout root. With true, inflate would
    // return parent, and bind would search for the views under the wrong root.
    View root = inflater.inflate(R.layout.frag_follow_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragFollowTabBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The result type of findChildViewById is inferred from this assignment. A view that has
      // this id but a different class therefore fails here with ClassCastException rather than
      // returning null.
      id = R.id.comment_top_container;
      LinearLayout commentTopContainer = ViewBindings.findChildViewById(rootView, id);
      if (commentTopContainer == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.view_pager_tab;
      TabLayout viewPagerTab = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerTab == null) {
        break missingId;
      }

      return new FragFollowTabBinding((CoordinatorLayout) rootView, commentTopContainer, viewPager,
          viewPagerTab);
    }
    // The exception carries the resource name of id, which still holds the id of the lookup that
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
