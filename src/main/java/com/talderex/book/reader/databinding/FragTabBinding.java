/*
 * Binds the frag_tab layout, a FrameLayout root with a ViewPager2 and a TabLayout. inflate creates
 * the tree and passes its root to bind. bind reuses the root as baseContainerRoot and looks up the
 * pager and its tab strip by id. It returns the holder or throws NullPointerException naming the
 * first missing id.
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

public final class FragTabBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView, taken by casting the root rather than by an id lookup.
   */
  @NonNull
  public final FrameLayout baseContainerRoot;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final TabLayout viewPagerTab;

  private FragTabBinding(@NonNull FrameLayout rootView,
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
  public static FragTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Parent is given only for layout params; attaching happens below, so bind receives the layout
    // root.
    View root = inflater.inflate(R.layout.frag_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragTabBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a FrameLayout fails with
      // ClassCastException before any missing-view check.
      FrameLayout baseContainerRoot = (FrameLayout) rootView;

      // The pager is looked up before its tab strip, so if both are missing the message names
      // view_pager.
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

      return new FragTabBinding((FrameLayout) rootView, baseContainerRoot, viewPager,
          viewPagerTab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
