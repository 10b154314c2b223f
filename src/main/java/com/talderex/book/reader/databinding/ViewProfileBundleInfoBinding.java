/*
 * Gives typed access to the bundle info layout: a LinearLayout root holding a works cover view and
 * two text views for the list count and info. Inflation is always done detached, followed by an
 * optional addView to the parent and then bind, which looks up the three children by id in order.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;
import com.talderex.book.reader.view.WorksCoverView;

public final class ViewProfileBundleInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WorksCoverView bundleCover;

  @NonNull
  public final TextView bundleListCount;

  @NonNull
  public final TextView bundleListInfo;

  /**
   * Only bind constructs this, and only after each view has been found non-null.
   */
  private ViewProfileBundleInfoBinding(@NonNull LinearLayout rootView,
      @NonNull WorksCoverView bundleCover, @NonNull TextView bundleListCount,
      @NonNull TextView bundleListInfo) {
    this.rootView = rootView;
    this.bundleCover = bundleCover;
    this.bundleListCount = bundleListCount;
    this.bundleListInfo = bundleListInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProfileBundleInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProfileBundleInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so root is the layout's own root view, and bind is given
    // that view rather than the parent.
    View root = inflater.inflate(R.layout.view_profile_bundle_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProfileBundleInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Children are checked in the order cover, count, info; the first one missing stops the
      // search, and its id goes into the exception message.
      id = R.id.bundle_cover;
      WorksCoverView bundleCover = ViewBindings.findChildViewById(rootView, id);
      if (bundleCover == null) {
        break missingId;
      }

      id = R.id.bundle_list_count;
      TextView bundleListCount = ViewBindings.findChildViewById(rootView, id);
      if (bundleListCount == null) {
        break missingId;
      }

      id = R.id.bundle_list_info;
      TextView bundleListInfo = ViewBindings.findChildViewById(rootView, id);
      if (bundleListInfo == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all children are found; a root of another type
      // throws ClassCastException.
      return new ViewProfileBundleInfoBinding((LinearLayout) rootView, bundleCover,
          bundleListCount, bundleListInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
