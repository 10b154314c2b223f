/*
 * Gives typed access to the frag_feed_back_center layout: a FrameLayout root holding a ViewPager2
 * and a TabLayout. inflate hands the inflated root to bind, which looks up the pager and the tab
 * strip and throws naming the first one missing.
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
import androidx.viewpager2.widget.ViewPager2;

import com.talderex.book.reader.R;
import com.google.android.material.tabs.TabLayout;

public final class FragFeedBackCenterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView, because bind assigns both fields from the root.
   */
  @NonNull
  public final FrameLayout baseContainerRoot;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final TabLayout viewPagerTab;

  private FragFeedBackCenterBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout baseContainerRoot, @NonNull ViewPager2 viewPager,
      @NonNull TabLayout viewPagerTab) {
    this.rootView = rootView;
    this.baseContainerRoot = baseContainerRoot;
    this.viewPager = viewPager;
    this.viewPagerTab = viewPagerTab;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragFeedBackCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragFeedBackCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.frag_feed_back_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragFeedBackCenterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // No lookup happens here. findChildViewById only searches the root's children, so this view
      // is taken as the root itself, and this step can never fail.
      FrameLayout baseContainerRoot = (FrameLayout) rootView;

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

      return new FragFeedBackCenterBinding((FrameLayout) rootView, baseContainerRoot, viewPager,
          viewPagerTab);
    }
    // Reachable only if view_pager or view_pager_tab is missing, since the root-bound field never
    // breaks out. For example, a missing tab strip yields a message ending in id/view_pager_tab.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
