/*
 * Gives typed access to the frag_grouped_chart_tab layout, which has a LinearLayoutCompat root.
 * inflate inflates the layout detached, adds it to parent when asked, and calls bind. bind finds
 * an AppBarLayout, a ViewPager2, a NestedScrollableHost and a TabLayout in that order and throws
 * on the first missing one. Every field of a returned binding is therefore non-null.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.talderex.book.reader.R;
import com.talderex.book.reader.view.viewpager.NestedScrollableHost;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public final class FragGroupedChartTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final NestedScrollableHost viewPagerContainer;

  @NonNull
  public final TabLayout viewPagerTab;

  private FragGroupedChartTabBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppBarLayout appbarLayout, @NonNull ViewPager2 viewPager,
      @NonNull NestedScrollableHost viewPagerContainer, @NonNull TabLayout viewPagerTab) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.viewPager = viewPager;
    this.viewPagerContainer = viewPagerContainer;
    this.viewPagerTab = viewPagerTab;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragGroupedChartTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Single-argument form: there is no parent, so nothing is attached and no container layout
    // params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragGroupedChartTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.frag_grouped_chart_tab, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, because it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragGroupedChartTabBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.appbar_layout;
      AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // viewPager and viewPagerContainer are found independently by id; bind does not check that
      // one sits inside the other.
      id = R.id.view_pager_container;
      NestedScrollableHost viewPagerContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerContainer == null) {
        break missingId;
      }

      id = R.id.view_pager_tab;
      TabLayout viewPagerTab = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerTab == null) {
        break missingId;
      }

      // The constructor takes the views in lookup order. The root is cast rather than looked up,
      // because findChildViewById never matches the root itself.
      return new FragGroupedChartTabBinding((LinearLayoutCompat) rootView, appbarLayout, viewPager,
          viewPagerContainer, viewPagerTab);
    }
    // id holds the id of the failed lookup; for example, without view_pager_tab the message ends
    // with id/view_pager_tab.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
