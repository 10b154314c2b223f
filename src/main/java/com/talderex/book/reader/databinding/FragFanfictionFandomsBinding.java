/*
 * Gives typed access to the views of the frag_fanfiction_fandoms layout, which has a
 * CoordinatorLayout root. inflate inflates the layout, optionally adds it to a parent, and passes
 * the root to bind. bind resolves six required descendants, among them app-specific header views
 * and an EndlessRecyclerView. It builds the binding only when all six are found; otherwise it
 * throws an exception naming the missing id.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;
import com.talderex.book.reader.view.EndlessRecyclerView;
import com.talderex.book.reader.view.FanfictionFandomsHeaderInfoView;
import com.talderex.book.reader.view.FanfictionFandomsHeaderSortView;
import com.talderex.book.reader.view.FanfictionFandomsHeaderTagsView;
import com.talderex.book.reader.widget.ButtonFanfiction;
import com.google.android.material.appbar.AppBarLayout;

public final class FragFanfictionFandomsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ButtonFanfiction btnGenerateActivityPost;

  @NonNull
  public final FanfictionFandomsHeaderInfoView infoView;

  @NonNull
  public final EndlessRecyclerView list;

  @NonNull
  public final FanfictionFandomsHeaderSortView sortView;

  @NonNull
  public final FanfictionFandomsHeaderTagsView tagsView;

  private FragFanfictionFandomsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull ButtonFanfiction btnGenerateActivityPost,
      @NonNull FanfictionFandomsHeaderInfoView infoView, @NonNull EndlessRecyclerView list,
      @NonNull FanfictionFandomsHeaderSortView sortView,
      @NonNull FanfictionFandomsHeaderTagsView tagsView) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnGenerateActivityPost = btnGenerateActivityPost;
    this.infoView = infoView;
    this.list = list;
    this.sortView = sortView;
    this.tagsView = tagsView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragFanfictionFandomsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are not turned into layout params
    // and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragFanfictionFandomsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.frag_fanfiction_fandoms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragFanfictionFandomsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in a fixed order and stop at the first null, so if several views are missing,
      // the error names only the earliest one in this order.
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.btn_generate_activity_post;
      ButtonFanfiction btnGenerateActivityPost = ViewBindings.findChildViewById(rootView, id);
      if (btnGenerateActivityPost == null) {
        break missingId;
      }

      id = R.id.info_view;
      FanfictionFandomsHeaderInfoView infoView = ViewBindings.findChildViewById(rootView, id);
      if (infoView == null) {
        break missingId;
      }

      // This list uses the app's R.id.list, not android.R.id.list as in the explore page binding,
      // so the two layouts declare their list ids differently.
      id = R.id.list;
      EndlessRecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.sort_view;
      FanfictionFandomsHeaderSortView sortView = ViewBindings.findChildViewById(rootView, id);
      if (sortView == null) {
        break missingId;
      }

      id = R.id.tags_view;
      FanfictionFandomsHeaderTagsView tagsView = ViewBindings.findChildViewById(rootView, id);
      if (tagsView == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed. The cast assumes the layout's root is a
      // CoordinatorLayout and throws ClassCastException for any other root type.
      return new FragFanfictionFandomsBinding((CoordinatorLayout) rootView, appBar,
          btnGenerateActivityPost, infoView, list, sortView, tagsView);
    }
    // getResourceName turns the numeric id into a readable package:type/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
