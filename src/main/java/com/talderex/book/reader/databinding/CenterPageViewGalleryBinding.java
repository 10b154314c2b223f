/*
 * Binds the eight legend, panel and button views of the center_page_view_gallery layout directly
 * onto a caller-supplied parent. inflate adds the layout's content into parent and then binds
 * parent, so the parent becomes the reported root. bind can also be called on any view that
 * already contains these children. bind checks the children in a fixed order and throws a
 * NullPointerException naming the first missing ID.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;
import com.talderex.book.reader.view.FlexibleScrollView;
import com.talderex.book.reader.view.ParagraphView;

public final class CenterPageViewGalleryBinding implements ViewBinding {
  /**
   * Held as a plain View because it is the caller's container, not a type declared by the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView galleryCenterTextCollapse;

  @NonNull
  public final ImageView galleryCenterTextExpand;

  @NonNull
  public final RelativeLayout galleryCommandPanel;

  @NonNull
  public final ParagraphView galleryLegend;

  @NonNull
  public final RelativeLayout galleryLegendPanel;

  @NonNull
  public final FlexibleScrollView galleryLegendWrapper;

  @NonNull
  public final ImageView galleryMore;

  @NonNull
  public final ImageView galleryShare;

  private CenterPageViewGalleryBinding(@NonNull View rootView,
      @NonNull ImageView galleryCenterTextCollapse, @NonNull ImageView galleryCenterTextExpand,
      @NonNull RelativeLayout galleryCommandPanel, @NonNull ParagraphView galleryLegend,
      @NonNull RelativeLayout galleryLegendPanel, @NonNull FlexibleScrollView galleryLegendWrapper,
      @NonNull ImageView galleryMore, @NonNull ImageView galleryShare) {
    this.rootView = rootView;
    this.galleryCenterTextCollapse = galleryCenterTextCollapse;
    this.galleryCenterTextExpand = galleryCenterTextExpand;
    this.galleryCommandPanel = galleryCommandPanel;
    this.galleryLegend = galleryLegend;
    this.galleryLegendPanel = galleryLegendPanel;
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
  public static CenterPageViewGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent with a NullPointerException whose message is "parent". The annotation
    // by itself does not prevent a null argument.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the content to parent immediately, so this binding has no
    // detached variant and no attachToParent flag.
    inflater.inflate(R.layout.center_page_view_gallery, parent);
    // The lookup runs over all of parent's children, not only the ones just inflated. If parent
    // already held a view with one of these IDs, that view may be the one bound.
    return bind(parent);
  }

  @NonNull
  public static CenterPageViewGalleryBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order collapse, expand, command panel, legend, legend panel, legend
    // wrapper, more, share. The first null result stops the search with id set to that view's ID.
    // For example, a missing gallery_legend_panel is reported after four successful lookups, and
    // gallery_legend_wrapper, gallery_more and gallery_share are never searched for.
    missingId: {
      id = R.id.gallery_center_text_collapse;
      ImageView galleryCenterTextCollapse = ViewBindings.findChildViewById(rootView, id);
      if (galleryCenterTextCollapse == null) {
        break missingId;
      }

      id = R.id.gallery_center_text_expand;
      ImageView galleryCenterTextExpand = ViewBindings.findChildViewById(rootView, id);
      if (galleryCenterTextExpand == null) {
        break missingId;
      }

      id = R.id.gallery_command_panel;
      RelativeLayout galleryCommandPanel = ViewBindings.findChildViewById(rootView, id);
      if (galleryCommandPanel == null) {
        break missingId;
      }

      id = R.id.gallery_legend;
      ParagraphView galleryLegend = ViewBindings.findChildViewById(rootView, id);
      if (galleryLegend == null) {
        break missingId;
      }

      id = R.id.gallery_legend_panel;
      RelativeLayout galleryLegendPanel = ViewBindings.findChildViewById(rootView, id);
      if (galleryLegendPanel == null) {
        break missingId;
      }

      id = R.id.gallery_legend_wrapper;
      FlexibleScrollView galleryLegendWrapper = ViewBindings.findChildViewById(rootView, id);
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

      // The constructor runs only after all eight lookups have succeeded. No cast is applied,
      // because the root stays the View that was passed in.
      return new CenterPageViewGalleryBinding(rootView, galleryCenterTextCollapse,
          galleryCenterTextExpand, galleryCommandPanel, galleryLegend, galleryLegendPanel,
          galleryLegendWrapper, galleryMore, galleryShare);
    }
    // Resolves the ID of the missing view to its resource name. getResourceName throws
    // Resources.NotFoundException instead if the ID cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
