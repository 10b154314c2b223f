/*
 * Wraps the item_pager_image layout, whose root FrameLayout holds an image view and a loading
 * progress bar. inflate creates the tree and passes it to bind, which resolves the two children by
 * id and throws naming the first missing one. The root doubles as the image field, so rootView and
 * image refer to the same FrameLayout.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;

/**
 * <p>
 * item_pager_image
 */
public final class ItemPagerImageBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView attachmentImage;

    /**
     * Same object as rootView; see bind.
     */
    @NonNull
    public final FrameLayout image;

    @NonNull
    public final ProgressBar imageLoading;

    private ItemPagerImageBinding(@NonNull FrameLayout rootView, @NonNull ImageView attachmentImage,
                                  @NonNull FrameLayout image, @NonNull ProgressBar imageLoading) {
        this.rootView = rootView;
        this.attachmentImage = attachmentImage;
        this.image = image;
        this.imageLoading = imageLoading;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPagerImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPagerImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                boolean attachToParent) {
        // The inflater never attaches the view; the parent is used for layout params only.
        View root = inflater.inflate(R.layout.item_pager_image, parent, false);
        if (attachToParent) {
            // attachToParent true requires a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPagerImageBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // If attachment_image is absent, the loop exits with id set to it, and image_loading
            // is never checked.
            id = R.id.attachment_image;
            ImageView attachmentImage = ViewBindings.findChildViewById(rootView, id);
            if (attachmentImage == null) {
                break missingId;
            }

            // No lookup here: the id named image is the root itself, so the root view is taken
            // directly and cannot be missing.
            FrameLayout image = (FrameLayout) rootView;

            id = R.id.image_loading;
            ProgressBar imageLoading = ViewBindings.findChildViewById(rootView, id);
            if (imageLoading == null) {
                break missingId;
            }

            // Both the root and image arguments are the same view cast to FrameLayout; a root of
            // another type throws ClassCastException.
            return new ItemPagerImageBinding((FrameLayout) rootView, attachmentImage, image, imageLoading);
        }
        // Turns the failed id into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
