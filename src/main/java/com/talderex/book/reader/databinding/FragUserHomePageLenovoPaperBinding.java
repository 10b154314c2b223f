/*
 * Binds its own layout resource to the same twelve child fields, types and lookup order used by
 * FragUserHomePageBinding, so that layout must declare every one of those IDs with a matching view
 * class. inflate builds the tree from this layout, attaches it only on request, and passes the
 * root to bind. bind can also be used directly on an existing tree. It stops at the first absent
 * ID with a NullPointerException naming it, and otherwise stores the twelve views and the
 * FrameLayout root once through the private constructor.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.talderex.book.reader.R;
import com.talderex.book.reader.view.OverlayToolbar;
import com.talderex.book.reader.view.RoundedLinearLayout;
import com.talderex.book.reader.view.UserHomeBottomInfoView;
import com.talderex.book.reader.view.UserHomeFilterView;
import com.talderex.book.reader.view.UserHomeInfoView;
import com.talderex.book.reader.widget.TextView;
import com.google.android.material.tabs.TabLayout;

public final class FragUserHomePageLenovoPaperBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout blockingHint;

  @NonNull
  public final UserHomeBottomInfoView bottomInfo;

  @NonNull
  public final UserHomeFilterView filterViewHeader;

  @NonNull
  public final LinearLayout headerContainer;

  @NonNull
  public final UserHomeInfoView infoView;

  @NonNull
  public final ImageView ivEmptyBlockingHint;

  @NonNull
  public final RoundedLinearLayout listContainer;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final OverlayToolbar toolbar;

  @NonNull
  public final TextView tvBlockingHint;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final TabLayout viewPagerTab;

  private FragUserHomePageLenovoPaperBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout blockingHint, @NonNull UserHomeBottomInfoView bottomInfo,
      @NonNull UserHomeFilterView filterViewHeader, @NonNull LinearLayout headerContainer,
      @NonNull UserHomeInfoView infoView, @NonNull ImageView ivEmptyBlockingHint,
      @NonNull RoundedLinearLayout listContainer, @NonNull NestedScrollView scrollView,
      @NonNull OverlayToolbar toolbar, @NonNull TextView tvBlockingHint,
      @NonNull ViewPager2 viewPager, @NonNull TabLayout viewPagerTab) {
    this.rootView = rootView;
    this.blockingHint = blockingHint;
    this.bottomInfo = bottomInfo;
    this.filterViewHeader = filterViewHeader;
    this.headerContainer = headerContainer;
    this.infoView = infoView;
    this.ivEmptyBlockingHint = ivEmptyBlockingHint;
    this.listContainer = listContainer;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
    this.tvBlockingHint = tvBlockingHint;
    this.viewPager = viewPager;
    this.viewPagerTab = viewPagerTab;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Gives back the root passed to bind, held since construction.
    return rootView;
  }

  @NonNull
  public static FragUserHomePageLenovoPaperBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without parent-based layout params and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragUserHomePageLenovoPaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach, using parent only for layout params, so the root is
    // added exactly once below; attachToParent true with a null parent fails at that addView.
    View root = inflater.inflate(R.layout.frag_user_home_page_lenovo_paper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragUserHomePageLenovoPaperBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // Each lookup searches every descendant of rootView, so nesting depth in the layout does not
    // matter; a found view of the wrong class throws ClassCastException at its assignment instead
    // of leaving the block.
    missingId: {
      id = R.id.blocking_hint;
      LinearLayout blockingHint = ViewBindings.findChildViewById(rootView, id);
      if (blockingHint == null) {
        break missingId;
      }

      id = R.id.bottom_info;
      UserHomeBottomInfoView bottomInfo = ViewBindings.findChildViewById(rootView, id);
      if (bottomInfo == null) {
        break missingId;
      }

      id = R.id.filter_view_header;
      UserHomeFilterView filterViewHeader = ViewBindings.findChildViewById(rootView, id);
      if (filterViewHeader == null) {
        break missingId;
      }

      id = R.id.header_container;
      LinearLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.info_view;
      UserHomeInfoView infoView = ViewBindings.findChildViewById(rootView, id);
      if (infoView == null) {
        break missingId;
      }

      id = R.id.iv_empty_blocking_hint;
      ImageView ivEmptyBlockingHint = ViewBindings.findChildViewById(rootView, id);
      if (ivEmptyBlockingHint == null) {
        break missingId;
      }

      // Order decides the report: if list_container and view_pager_tab are both absent,
      // list_container is named, since id is left holding it when the block is exited.
      id = R.id.list_container;
      RoundedLinearLayout listContainer = ViewBindings.findChildViewById(rootView, id);
      if (listContainer == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      OverlayToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_blocking_hint;
      TextView tvBlockingHint = ViewBindings.findChildViewById(rootView, id);
      if (tvBlockingHint == null) {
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

      // Reached only when every child exists; the root must be a FrameLayout or this cast throws
      // ClassCastException.
      return new FragUserHomePageLenovoPaperBinding((FrameLayout) rootView, blockingHint,
          bottomInfo, filterViewHeader, headerContainer, infoView, ivEmptyBlockingHint,
          listContainer, scrollView, toolbar, tvBlockingHint, viewPager, viewPagerTab);
    }
    // getResourceName expands the stored numeric ID into its full resource name so the message
    // points at the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is raised as a NullPointerException, matching the non-null contract of the
    // fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
