/*
 * Binds the frag_home layout, a ConstraintLayout holding a FloatingAdView, a ViewPager2 with its
 * TabLayout, and two views that some layout variants leave out. The inflate overloads produce the
 * root and pass it to bind. bind checks the required views in order and stops at the first missing
 * one. The EInkPageTurningView and the tab FrameLayout are looked up without any check, so callers
 * must null-check those two fields.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.talderex.book.reader.R;
import com.talderex.book.reader.view.EInkPageTurningView;
import com.talderex.book.reader.view.FloatingAdView;
import com.google.android.material.tabs.TabLayout;

public final class FragHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingAdView adView;

  /**
   * This is null when the inflated layout variant has no eink_page_turning_view, and bind never
   * throws for it.
   */
  @Nullable
  public final EInkPageTurningView einkPageTurningView;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final TabLayout viewPagerTab;

  @Nullable
  public final FrameLayout viewPagerTabContainer;

  private FragHomeBinding(@NonNull ConstraintLayout rootView, @NonNull FloatingAdView adView,
      @Nullable EInkPageTurningView einkPageTurningView, @NonNull ViewPager2 viewPager,
      @NonNull TabLayout viewPagerTab, @Nullable FrameLayout viewPagerTabContainer) {
    this.rootView = rootView;
    this.adView = adView;
    this.einkPageTurningView = einkPageTurningView;
    this.viewPager = viewPager;
    this.viewPagerTab = viewPagerTab;
    this.viewPagerTabContainer = viewPagerTabContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout parameters, and attaching is a separate step below. Passing
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.frag_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the id of the required lookup being tried, so a break leaves it naming the
    // missing view. For example, a layout without view_pager_tab produces an exception whose
    // message carries that id's resource name.
    missingId: {
      id = R.id.ad_view;
      FloatingAdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      // Optional view: may be absent in some layout variants
      EInkPageTurningView einkPageTurningView = ViewBindings.findChildViewById(rootView,
          R.id.eink_page_turning_view);

      // The optional lookup above does not assign id, since its absence is never reported. id is
      // set again here before the next required check.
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

      // Optional view: may be absent in some layout variants
      FrameLayout viewPagerTabContainer = ViewBindings.findChildViewById(rootView,
          R.id.view_pager_tab_container);

      return new FragHomeBinding((ConstraintLayout) rootView, adView, einkPageTurningView,
          viewPager, viewPagerTab, viewPagerTabContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
