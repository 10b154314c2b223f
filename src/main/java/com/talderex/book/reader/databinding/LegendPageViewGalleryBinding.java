/*
 * Binds the four child views of the gallery legend layout (a ParagraphView legend, its ScrollView
 * wrapper and two ImageViews). inflate adds the layout straight into a required parent and then
 * binds that parent as the root. bind looks up each view by id in order and throws a
 * NullPointerException naming the first one that is absent.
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

/**
 * The viewBinding that inflates and binds the views in-code.
 */
public final class LegendPageViewGalleryBinding  implements ViewBinding {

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

    private LegendPageViewGalleryBinding(@NonNull View rootView, @NonNull ParagraphView galleryLegend,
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
    public static LegendPageViewGalleryBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // The annotation is not enforced at run time, and the layout has no standalone root, so a
        // parent is mandatory.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.legend_page_view_gallery, parent);
        // The inflated children sit directly inside parent, so parent is what gets bound and
        // returned by getRoot.
        return bind(parent);
    }

    @NonNull
    public static LegendPageViewGalleryBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out with id still holding the missing view's id; only the path
        // where every lookup succeeds returns.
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

            return new LegendPageViewGalleryBinding((View) rootView, galleryLegend,
                    galleryLegendWrapper, galleryMore, galleryShare);
        }
        // getResourceName turns the numeric id into its resource name for the error message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
