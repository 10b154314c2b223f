/*
 * Binds the catalog wrapper and legend wrapper of the catalog_page_view_gallery layout directly to
 * a caller-supplied parent. Unlike bindings with their own root, inflate adds the layout's content
 * into parent and then binds parent itself. The parent therefore becomes the root the binding
 * reports. bind throws a NullPointerException naming the first of the two views it cannot find.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;

public final class CatalogPageViewGalleryBinding implements ViewBinding {
  /**
   * Typed as a plain View because the root is whatever container the caller supplied, not a type
   * fixed by the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout galleryCatalogWrapper;

  @NonNull
  public final ScrollView galleryLegendWrapper;

  private CatalogPageViewGalleryBinding(@NonNull View rootView,
      @NonNull LinearLayout galleryCatalogWrapper, @NonNull ScrollView galleryLegendWrapper) {
    this.rootView = rootView;
    this.galleryCatalogWrapper = galleryCatalogWrapper;
    this.galleryLegendWrapper = galleryLegendWrapper;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CatalogPageViewGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation alone does not stop a null argument, so this explicit check fails early with
    // the message "parent" before inflation starts.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This two-argument inflate attaches the inflated content to parent, so there is no separate
    // addView step and no attachToParent flag.
    inflater.inflate(R.layout.catalog_page_view_gallery, parent);
    // Binding searches parent rather than the return value of inflate, so views already in parent
    // with the same IDs could be found instead.
    return bind(parent);
  }

  @NonNull
  public static CatalogPageViewGalleryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.gallery_catalog_wrapper;
      LinearLayout galleryCatalogWrapper = ViewBindings.findChildViewById(rootView, id);
      if (galleryCatalogWrapper == null) {
        break missingId;
      }

      id = R.id.gallery_legend_wrapper;
      ScrollView galleryLegendWrapper = ViewBindings.findChildViewById(rootView, id);
      if (galleryLegendWrapper == null) {
        break missingId;
      }

      // No cast is needed because the root is kept as the View that was passed in.
      return new CatalogPageViewGalleryBinding(rootView, galleryCatalogWrapper,
          galleryLegendWrapper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
