/*
 * Binds the frag_home_mine layout, whose CoordinatorLayout root contains an AppBarLayout, a
 * CropImageView background, three ImageViews, and a GeneralRefreshLayout with a LottieHeader,
 * GeneralFooter and RecyclerView. Both inflate overloads end in bind, and bind may also be called
 * on an existing root. bind checks the nine child views in a fixed order, exits at the first one
 * not found, and reports that id in a NullPointerException. The root itself fills
 * baseContainerRoot, so every field of a returned binding is non-null.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;
import com.talderex.book.reader.lib.view.CropImageView;
import com.talderex.book.reader.view.loading.GeneralFooter;
import com.talderex.book.reader.view.loading.GeneralRefreshLayout;
import com.talderex.book.reader.view.loading.LottieHeader;
import com.google.android.material.appbar.AppBarLayout;

public final class FragHomeMineBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * This is the same object as rootView, because bind assigns the cast root to both.
   */
  @NonNull
  public final CoordinatorLayout baseContainerRoot;

  @NonNull
  public final CropImageView cropIvBackground;

  @NonNull
  public final GeneralFooter footer;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ImageView mineDarkMode;

  @NonNull
  public final ImageView mineSetting;

  @NonNull
  public final LottieHeader refreshHeader;

  @NonNull
  public final ImageView scan;

  @NonNull
  public final GeneralRefreshLayout swipeRefreshLayoutBase;

  private FragHomeMineBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull CoordinatorLayout baseContainerRoot, @NonNull CropImageView cropIvBackground,
      @NonNull GeneralFooter footer, @NonNull RecyclerView list, @NonNull ImageView mineDarkMode,
      @NonNull ImageView mineSetting, @NonNull LottieHeader refreshHeader, @NonNull ImageView scan,
      @NonNull GeneralRefreshLayout swipeRefreshLayoutBase) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.baseContainerRoot = baseContainerRoot;
    this.cropIvBackground = cropIvBackground;
    this.footer = footer;
    this.list = list;
    this.mineDarkMode = mineDarkMode;
    this.mineSetting = mineSetting;
    this.refreshHeader = refreshHeader;
    this.scan = scan;
    this.swipeRefreshLayoutBase = swipeRefreshLayoutBase;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragHomeMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragHomeMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps root as the layout's own root view, which bind needs
    // for its casts. Attaching happens afterwards only when requested, and it needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.frag_home_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragHomeMineBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each required step sets id before its lookup, so breaking out leaves the failing id for the
    // message below. When several views are missing, the one earliest in this order is reported.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      // The root itself serves as this field, with no lookup, because findChildViewById searches
      // only below rootView. A root that is not a CoordinatorLayout throws ClassCastException
      // here, before any child is checked.
      CoordinatorLayout baseContainerRoot = (CoordinatorLayout) rootView;

      id = R.id.crop_iv_background;
      CropImageView cropIvBackground = ViewBindings.findChildViewById(rootView, id);
      if (cropIvBackground == null) {
        break missingId;
      }

      id = R.id.footer;
      GeneralFooter footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      // The RecyclerView carries the framework id android.R.id.list rather than an id from the
      // app's R class. The missing-view message would therefore show the framework's resource name
      // for it.
      id = android.R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.mine_dark_mode;
      ImageView mineDarkMode = ViewBindings.findChildViewById(rootView, id);
      if (mineDarkMode == null) {
        break missingId;
      }

      id = R.id.mine_setting;
      ImageView mineSetting = ViewBindings.findChildViewById(rootView, id);
      if (mineSetting == null) {
        break missingId;
      }

      id = R.id.refresh_header;
      LottieHeader refreshHeader = ViewBindings.findChildViewById(rootView, id);
      if (refreshHeader == null) {
        break missingId;
      }

      id = R.id.scan;
      ImageView scan = ViewBindings.findChildViewById(rootView, id);
      if (scan == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout_base;
      GeneralRefreshLayout swipeRefreshLayoutBase = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayoutBase == null) {
        break missingId;
      }

      return new FragHomeMineBinding((CoordinatorLayout) rootView, appBar, baseContainerRoot,
          cropIvBackground, footer, list, mineDarkMode, mineSetting, refreshHeader, scan,
          swipeRefreshLayoutBase);
    }
    // This is reached only through a break. getResourceName turns the numeric id into its resource
    // name, so the message says which view the layout lacked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
