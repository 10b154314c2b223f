/*
 * Wraps the frag_vip_center layout, rooted at a CoordinatorLayout, in typed references to its app
 * bar, header views, list, bottom view and toolbar. inflate builds the tree and passes the root to
 * bind, which checks six ids in order and throws naming the first one missing. The root is also
 * exposed publicly as baseSmartRefreshView, so that field and getRoot return the same object.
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
import com.talderex.book.reader.view.OverlayToolbar;
import com.talderex.book.reader.view.vip.VipCenterBottomView;
import com.talderex.book.reader.view.vip.VipHeaderBgView;
import com.talderex.book.reader.view.vip.VipHeaderInfoView;
import com.google.android.material.appbar.AppBarLayout;

public final class FragVipCenterBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * Not found by id: bind fills it with the root view itself, so it always equals rootView.
   */
  @NonNull
  public final CoordinatorLayout baseSmartRefreshView;

  @NonNull
  public final VipCenterBottomView bottomView;

  @NonNull
  public final VipHeaderInfoView headInfo;

  @NonNull
  public final VipHeaderBgView headerBg;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final OverlayToolbar toolbar;

  /**
   * Private, so instances exist only after bind has resolved every child.
   */
  private FragVipCenterBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull CoordinatorLayout baseSmartRefreshView, @NonNull VipCenterBottomView bottomView,
      @NonNull VipHeaderInfoView headInfo, @NonNull VipHeaderBgView headerBg,
      @NonNull RecyclerView list, @NonNull OverlayToolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.baseSmartRefreshView = baseSmartRefreshView;
    this.bottomView = bottomView;
    this.headInfo = headInfo;
    this.headerBg = headerBg;
    this.list = list;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragVipCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragVipCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so bind gets the layout root; the parent, when given, only
    // supplies layout params until the addView below.
    View root = inflater.inflate(R.layout.frag_vip_center, parent, false);
    // Requires a non-null parent when true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragVipCenterBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by name.
    int id;
    // Each lookup sets id first, so a break leaves id on the missing view. For example, if
    // app_bar, bottom_view and head_info resolve but header_bg does not, the message names
    // header_bg, and list and toolbar are never searched.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      // No lookup and no change to id: the root is reused directly. Because app_bar is checked
      // first, a missing app_bar is reported before this cast can throw ClassCastException on a
      // root that is not a CoordinatorLayout.
      CoordinatorLayout baseSmartRefreshView = (CoordinatorLayout) rootView;

      id = R.id.bottom_view;
      VipCenterBottomView bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.head_info;
      VipHeaderInfoView headInfo = ViewBindings.findChildViewById(rootView, id);
      if (headInfo == null) {
        break missingId;
      }

      id = R.id.header_bg;
      VipHeaderBgView headerBg = ViewBindings.findChildViewById(rootView, id);
      if (headerBg == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.toolbar;
      OverlayToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // rootView and baseSmartRefreshView receive the same object here.
      return new FragVipCenterBinding((CoordinatorLayout) rootView, appBar, baseSmartRefreshView,
          bottomView, headInfo, headerBg, list, toolbar);
    }
    // The failing id is reported by resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
