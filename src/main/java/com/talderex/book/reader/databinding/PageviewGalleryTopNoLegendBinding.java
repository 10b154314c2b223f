/*
 * Binds the pageview_gallery_top_no_legend layout by inflating its views directly into a
 * caller-given parent and using that parent as the root. bind finds the more and share image views
 * inside it by id and throws if either is absent.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;

public final class PageviewGalleryTopNoLegendBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView galleryMore;

  @NonNull
  public final ImageView galleryShare;

  private PageviewGalleryTopNoLegendBinding(@NonNull View rootView, @NonNull ImageView galleryMore,
      @NonNull ImageView galleryShare) {
    this.rootView = rootView;
    this.galleryMore = galleryMore;
    this.galleryShare = galleryShare;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PageviewGalleryTopNoLegendBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Annotations are not checked at run time, so a null parent is rejected here with a
    // NullPointerException whose message is parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflating with a parent and no attach flag adds the layout's views to parent, which is why
    // parent, not a new view, is passed to bind.
    inflater.inflate(R.layout.pageview_gallery_top_no_legend, parent);
    return bind(parent);
  }

  @NonNull
  public static PageviewGalleryTopNoLegendBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // gallery_more is looked up first, so the error names it when both views are missing.
    missingId: {
      id = R.id.gallery_more;
      ImageView galleryMore = ViewBindings.findChildViewById(rootView, id);
      if (galleryMore == null) {
        break missingId;
      }

      id = R.id.gallery_share;
      ImageView galleryShare = ViewBindings.findChildViewById(rootView, id);
      if (galleryShare == null) {
        break missingId;
      }

      // The root stays a plain View, so any parent type is accepted.
      return new PageviewGalleryTopNoLegendBinding(rootView, galleryMore, galleryShare);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
