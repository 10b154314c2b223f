/*
 * Binds the load-status layout: a retry button, a download progress bar, two text views and a
 * background image under a ConstraintLayout root. Both inflate overloads inflate without
 * attaching, add the result to the parent only on request, then hand the root to bind, which
 * resolves every child or throws.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;
import com.talderex.book.reader.lib.view.CropImageView;
import com.talderex.book.reader.view.ReaderSelectedButton;

/**
 * View Binding.
 */
public final class ViewLoadStatusBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ReaderSelectedButton btnRetry;

    @NonNull
    public final ProgressBar downloadProgress;

    @NonNull
    public final TextView guideForShelf;

    @NonNull
    public final CropImageView ivBackground;

    @NonNull
    public final TextView textStatus;

    private ViewLoadStatusBinding(@NonNull ConstraintLayout rootView,
            @NonNull ReaderSelectedButton btnRetry, @NonNull ProgressBar downloadProgress,
            @NonNull TextView guideForShelf, @NonNull CropImageView ivBackground,
            @NonNull TextView textStatus) {
        this.rootView = rootView;
        this.btnRetry = btnRetry;
        this.downloadProgress = downloadProgress;
        this.guideForShelf = guideForShelf;
        this.ivBackground = ivBackground;
        this.textStatus = textStatus;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewLoadStatusBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewLoadStatusBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false lets the inflater build layout params for the root from
        // that parent, while attaching is left to addView; attachToParent true needs a non-null
        // parent, since addView is called on it.
        View root = inflater.inflate(R.layout.view_load_status, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewLoadStatusBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.btn_retry;
            ReaderSelectedButton btnRetry = ViewBindings.findChildViewById(rootView, id);
            if (btnRetry == null) {
                break missingId;
            }

            id = R.id.download_progress;
            ProgressBar downloadProgress = ViewBindings.findChildViewById(rootView, id);
            if (downloadProgress == null) {
                break missingId;
            }

            id = R.id.guide_for_shelf;
            TextView guideForShelf = ViewBindings.findChildViewById(rootView, id);
            if (guideForShelf == null) {
                break missingId;
            }

            id = R.id.iv_background;
            CropImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
            if (ivBackground == null) {
                break missingId;
            }

            id = R.id.text_status;
            TextView textStatus = ViewBindings.findChildViewById(rootView, id);
            if (textStatus == null) {
                break missingId;
            }

            return new ViewLoadStatusBinding((ConstraintLayout) rootView, btnRetry,
                    downloadProgress, guideForShelf, ivBackground, textStatus);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
