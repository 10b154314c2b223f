/*
 * Binds one item of a bundle list, giving typed access to its cover, title, abstract, bundle count
 * and price text views. The RelativeLayout root is exposed twice, through getRoot and through the
 * public root field, which refer to the same object. inflate builds the tree and calls bind. bind
 * resolves the children in a fixed order and throws a NullPointerException naming the first
 * missing id.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;
import com.talderex.book.reader.view.WorksCoverView;
import com.talderex.book.reader.widget.TextView;

public final class ViewBundleListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView abstractText;

  @NonNull
  public final TextView bundleCount;

  @NonNull
  public final WorksCoverView cover;

  /**
   * Same object as rootView, set from the cast in bind rather than from a lookup.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView worksPrice;

  private ViewBundleListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView abstractText, @NonNull TextView bundleCount, @NonNull WorksCoverView cover,
      @NonNull RelativeLayout root, @NonNull TextView title, @NonNull TextView worksPrice) {
    this.rootView = rootView;
    this.abstractText = abstractText;
    this.bundleCount = bundleCount;
    this.cover = cover;
    this.root = root;
    this.title = title;
    this.worksPrice = worksPrice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBundleListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBundleListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root. When attachToParent is true, addView adds the root, so
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.view_bundle_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBundleListItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing child view can be reported by name.
    int id;
    missingId: {
      TextView abstractText = ViewBindings.findChildViewById(rootView, R.id.abstract_text);
      if (abstractText == null) {
        id = R.id.abstract_text;
        break missingId;
      }
      TextView bundleCount = ViewBindings.findChildViewById(rootView, R.id.bundle_count);
      if (bundleCount == null) {
        id = R.id.bundle_count;
        break missingId;
      }
      WorksCoverView cover = ViewBindings.findChildViewById(rootView, R.id.cover);
      if (cover == null) {
        id = R.id.cover;
        break missingId;
      }
      // This cast sits between the lookups. A root that is not a RelativeLayout throws
      // ClassCastException here, but only after abstract_text, bundle_count and cover were all
      // found. If one of those is missing, the missing-view error comes first.
      RelativeLayout root = (RelativeLayout) rootView;
      TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
      if (title == null) {
        id = R.id.title;
        break missingId;
      }
      TextView worksPrice = ViewBindings.findChildViewById(rootView, R.id.works_price);
      if (worksPrice == null) {
        id = R.id.works_price;
        break missingId;
      }
      // root and rootView receive the same object, so the root field always matches what getRoot
      // returns.
      return new ViewBundleListItemBinding((RelativeLayout) rootView, abstractText, bundleCount,
          cover, root, title, worksPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
