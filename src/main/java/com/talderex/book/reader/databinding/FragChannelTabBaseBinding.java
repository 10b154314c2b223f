/*
 * Binds the base channel-tab layout: an app bar holding a toolbar and tab strip, and a ViewPager2
 * inside a FrameLayout container, all under a LinearLayout root. inflate builds the tree from the
 * layout resource and calls bind. bind looks up the five children once and builds the binding or
 * throws for the first missing one. FragChannelTabBinding and FragChannelTabVipBinding look up the
 * same five ids and differ from this class only in the layout they inflate.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.talderex.book.reader.R;
import com.talderex.book.reader.view.OverlayToolbar;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public final class FragChannelTabBaseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final OverlayToolbar toolbar;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Looked up separately from viewPager; both must exist, since bind fails if either is missing.
   */
  @NonNull
  public final FrameLayout viewPagerContainer;

  @NonNull
  public final TabLayout viewPagerTab;

  private FragChannelTabBaseBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appbarLayout, @NonNull OverlayToolbar toolbar,
      @NonNull ViewPager2 viewPager, @NonNull FrameLayout viewPagerContainer,
      @NonNull TabLayout viewPagerTab) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
    this.viewPagerContainer = viewPagerContainer;
    this.viewPagerTab = viewPagerTab;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragChannelTabBaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a binding with a parentless root for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragChannelTabBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never lets the inflater attach; if attachToParent is true, the root is added by hand, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.frag_channel_tab_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragChannelTabBaseBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Order: appbar_layout, toolbar, view_pager, view_pager_container, view_pager_tab. Example: if
    // the toolbar id is absent, the search stops there with id equal to R.id.toolbar, and the
    // later three are not looked up.
    missingId: {
      id = R.id.appbar_layout;
      AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      OverlayToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.view_pager_container;
      FrameLayout viewPagerContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerContainer == null) {
        break missingId;
      }

      id = R.id.view_pager_tab;
      TabLayout viewPagerTab = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerTab == null) {
        break missingId;
      }

      // ClassCastException here if the root view is not a LinearLayout.
      return new FragChannelTabBaseBinding((LinearLayout) rootView, appbarLayout, toolbar,
          viewPager, viewPagerContainer, viewPagerTab);
    }
    // The int id is mapped back to its resource name so the message reads as a name rather than a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
