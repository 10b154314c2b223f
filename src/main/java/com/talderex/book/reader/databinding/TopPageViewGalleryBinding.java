/*
 * View binding for top_page_view_gallery, whose views are inflated straight into a caller-supplied
 * parent. inflate therefore requires a non-null parent, inflates into it and binds the parent, so
 * getRoot returns that parent. bind then finds the legend, its scroll wrapper, and the more and
 * share images. It throws with the resource name of the first one missing.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;
import com.talderex.book.reader.view.ParagraphView;

public final class TopPageViewGalleryBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ParagraphView galleryLegend;

  @NonNull
  public final ScrollView galleryLegendWrapper;

  @NonNull
  public final ImageView galleryMore;

  @NonNull
  public final ImageView galleryShare;

  private TopPageViewGalleryBinding(@NonNull View rootView, @NonNull ParagraphView galleryLegend,
      @NonNull ScrollView galleryLegendWrapper, @NonNull ImageView galleryMore,
      @NonNull ImageView galleryShare) {
    this.rootView = rootView;
    this.galleryLegend = galleryLegend;
    this.galleryLegendWrapper = galleryLegendWrapper;
    this.galleryMore = galleryMore;
    this.galleryShare = galleryShare;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TopPageViewGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected up front because the parent becomes the binding's root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }

    // The two-argument inflate attaches to parent, so the new views end up inside it and bind
    // searches parent for them.
    inflater.inflate(R.layout.top_page_view_gallery, parent);
    return bind(parent);
  }

  @NonNull
  public static TopPageViewGalleryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.gallery_legend;
      ParagraphView galleryLegend = ViewBindings.findChildViewById(rootView, id);
      if (galleryLegend == null) {
        break missingId;
      }

      id = R.id.gallery_legend_wrapper;
      ScrollView galleryLegendWrapper = ViewBindings.findChildViewById(rootView, id);
      if (galleryLegendWrapper == null) {
        break missingId;
      }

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

      // The lookup order (legend, wrapper, more, share) decides which id the error names when
      // several are missing.
      return new TopPageViewGalleryBinding(rootView, galleryLegend, galleryLegendWrapper,
          galleryMore, galleryShare);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
