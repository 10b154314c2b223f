/*
 * Binds the frag_star_author_tab2 layout, a CoordinatorLayout root with an AppBarLayout, a
 * background image and text block, a horizontally scrolling tag container, a toolbar, a title and
 * a RecyclerView list. inflate builds the tree and hands its root to bind. bind resolves the eight
 * children by id in declaration order. It either returns a holder with all of them or throws
 * NullPointerException naming the first id not found.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toolbar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;
import com.talderex.book.reader.widget.TextView;
import com.google.android.material.appbar.AppBarLayout;

public final class FragStarAuthorTab2Binding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final LinearLayout llBackgroundText;

  @NonNull
  public final HorizontalScrollView scrollView;

  @NonNull
  public final LinearLayout tagsContainer;

  /**
   * This is the platform android.widget.Toolbar, not the OverlayToolbar used by the other bindings
   * here.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * Typed as the app's own widget TextView, not android.widget.TextView.
   */
  @NonNull
  public final TextView tvTitle;

  private FragStarAuthorTab2Binding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull ImageView ivBackground, @NonNull RecyclerView list,
      @NonNull LinearLayout llBackgroundText, @NonNull HorizontalScrollView scrollView,
      @NonNull LinearLayout tagsContainer, @NonNull Toolbar toolbar, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.ivBackground = ivBackground;
    this.list = list;
    this.llBackgroundText = llBackgroundText;
    this.scrollView = scrollView;
    this.tagsContainer = tagsContainer;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragStarAuthorTab2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragStarAuthorTab2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so root is the layout's own CoordinatorLayout; when attachToParent is
    // set it is added to parent afterwards, before binding.
    View root = inflater.inflate(R.layout.frag_star_author_tab2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragStarAuthorTab2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in this fixed order, so when several views are missing only the first one in
    // this order (app_bar before iv_background, and so on) is reported.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.iv_background;
      ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      // id holds the framework id here, so a missing list is reported by getResourceName under the
      // android package name.
      id = android.R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.ll_background_text;
      LinearLayout llBackgroundText = ViewBindings.findChildViewById(rootView, id);
      if (llBackgroundText == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      HorizontalScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tags_container;
      LinearLayout tagsContainer = ViewBindings.findChildViewById(rootView, id);
      if (tagsContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only after all lookups pass; a root that is not a CoordinatorLayout fails
      // with ClassCastException.
      return new FragStarAuthorTab2Binding((CoordinatorLayout) rootView, appBar, ivBackground, list,
          llBackgroundText, scrollView, tagsContainer, toolbar, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
