/*
 * Holds typed references to the seven child views of the view_subscribed_column layout, rooted at
 * a ConstraintLayout. A binding comes from one of the inflate overloads, which inflate the layout
 * and hand its root to bind, or from calling bind on a root inflated elsewhere. bind resolves each
 * child by ID in a fixed order and stops at the first absent one with a NullPointerException. A
 * binding is therefore only ever returned with all fields filled, and none of them can be
 * reassigned later.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;
import com.talderex.book.reader.view.ForegroundImageView;
import com.talderex.book.reader.view.WorksDownloadStatusView;

public final class ViewSubscribedColumnBinding implements ViewBinding {
    /**
     * Same object as the view passed to bind, cast to ConstraintLayout there; a root of another
     * type fails with ClassCastException.
     */
    private final ConstraintLayout rootView;

    public final ForegroundImageView columnBanner;
    public final WorksDownloadStatusView columnDownloadStatus;
    public final AppCompatImageView columnFinishBadge;
    public final TextView columnInfo;
    public final TextView columnTitle;
    public final TextView newFeed;
    /**
     * A layout guideline is looked up like any other view, so the layout must give it this ID or
     * bind fails.
     */
    public final Guideline verticalGuideline;

    private ViewSubscribedColumnBinding(
            ConstraintLayout rootView,
            ForegroundImageView columnBanner,
            WorksDownloadStatusView columnDownloadStatus,
            AppCompatImageView columnFinishBadge,
            TextView columnInfo,
            TextView columnTitle,
            TextView newFeed,
            Guideline verticalGuideline
    ) {
        this.rootView = rootView;
        this.columnBanner = columnBanner;
        this.columnDownloadStatus = columnDownloadStatus;
        this.columnFinishBadge = columnFinishBadge;
        this.columnInfo = columnInfo;
        this.columnTitle = columnTitle;
        this.newFeed = newFeed;
        this.verticalGuideline = verticalGuideline;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ViewSubscribedColumnBinding inflate(LayoutInflater inflater) {
        // With no parent and no attaching, the root gets no layout params from a container, and
        // the caller must add it to one.
        return inflate(inflater, null, false);
    }

    public static ViewSubscribedColumnBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent) {
        // Inflating unattached keeps the layout root as the returned view; parent is passed only
        // so its layout params can be generated. When attachToParent is true the root is added
        // afterwards, which needs a non-null parent.
        View root = inflater.inflate(R.layout.view_subscribed_column, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ViewSubscribedColumnBinding bind(View rootView) {
        int id;
        // id is set before each lookup, so after a break it holds the ID that failed; because the
        // order is fixed, if both column_info and new_feed are missing only column_info is
        // reported.
        missingId: {
            id = R.id.column_banner;
            // The generic lookup result is cast to the declared type, so a view with this ID but
            // another class throws ClassCastException instead of reaching the null check.
            ForegroundImageView columnBanner = ViewBindings.findChildViewById(rootView, id);
            if (columnBanner == null) {
                break missingId;
            }

            id = R.id.column_download_status;
            WorksDownloadStatusView columnDownloadStatus = ViewBindings.findChildViewById(rootView, id);
            if (columnDownloadStatus == null) {
                break missingId;
            }

            id = R.id.column_finish_badge;
            AppCompatImageView columnFinishBadge = ViewBindings.findChildViewById(rootView, id);
            if (columnFinishBadge == null) {
                break missingId;
            }

            id = R.id.column_info;
            TextView columnInfo = ViewBindings.findChildViewById(rootView, id);
            if (columnInfo == null) {
                break missingId;
            }

            id = R.id.column_title;
            TextView columnTitle = ViewBindings.findChildViewById(rootView, id);
            if (columnTitle == null) {
                break missingId;
            }

            id = R.id.new_feed;
            TextView newFeed = ViewBindings.findChildViewById(rootView, id);
            if (newFeed == null) {
                break missingId;
            }

            id = R.id.vertical_guideline;
            Guideline verticalGuideline = ViewBindings.findChildViewById(rootView, id);
            if (verticalGuideline == null) {
                break missingId;
            }

            // Only reached once all seven lookups returned a view.
            return new ViewSubscribedColumnBinding(
                    (ConstraintLayout) rootView,
                    columnBanner,
                    columnDownloadStatus,
                    columnFinishBadge,
                    columnInfo,
                    columnTitle,
                    newFeed,
                    verticalGuideline
            );
        }
        // The numeric ID is turned into its resource name, such as the entry for new_feed, so the
        // failure names the view the layout is missing.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
