/*
 * Binds the VIP channel-tab layout. It has the same structure and child ids as the other two
 * channel-tab bindings: an app bar with a toolbar and TabLayout, plus a ViewPager2 inside a
 * FrameLayout container, under a LinearLayout root. The layout resource it inflates is the only
 * difference. inflate produces the tree and calls bind. bind resolves the five children in a fixed
 * order and either returns the binding or throws for the first one missing.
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

public final class FragChannelTabVipBinding implements ViewBinding {
  /**
   * Stored privately and returned by getRoot as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final OverlayToolbar toolbar;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Required like every other field; a layout without this container cannot be bound.
   */
  @NonNull
  public final FrameLayout viewPagerContainer;

  @NonNull
  public final TabLayout viewPagerTab;

  private FragChannelTabVipBinding(@NonNull LinearLayout rootView,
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
  public static FragChannelTabVipBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so getRoot() must be attached by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragChannelTabVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding afterwards keeps attachment under this method's control;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.frag_channel_tab_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragChannelTabVipBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Stops at the first view not found. Example: with all present except view_pager_tab, four
    // lookups succeed, id ends as R.id.view_pager_tab, and that name appears in the exception.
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

      // The cast throws ClassCastException if the root of the bound tree is not a LinearLayout.
      return new FragChannelTabVipBinding((LinearLayout) rootView, appbarLayout, toolbar, viewPager,
          viewPagerContainer, viewPagerTab);
    }
    // Resolves the failing id to its "package:type/entry" resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
