/*
 * Holds the views of the view_migrate_dialog layout under a RoundedLinearLayout root: a close
 * image, a NestedScrollView, a ButtonBlue90 and title and content text views. inflate produces the
 * root without attaching it, optionally adds it to the parent, and then calls bind. bind resolves
 * the five children by id and throws a NullPointerException naming the first one that is absent.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;
import com.talderex.book.reader.view.RoundedLinearLayout;
import com.talderex.book.reader.widget.ButtonBlue90;
import com.talderex.book.reader.widget.TextView;

public final class ViewMigrateDialogBinding implements ViewBinding {
    @NonNull
    public final ImageView close;
    /**
     * The scroll container is exposed in its own field, separate from tvContent, so callers can
     * reach both.
     */
    @NonNull
    public final NestedScrollView contentScroller;
    @NonNull
    public final ButtonBlue90 positive;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    private final RoundedLinearLayout rootView;

    private ViewMigrateDialogBinding(@NonNull RoundedLinearLayout rootView, @NonNull ImageView close,
                                     @NonNull NestedScrollView contentScroller, @NonNull ButtonBlue90 positive, @NonNull TextView tvContent,
                                     @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.close = close;
        this.contentScroller = contentScroller;
        this.positive = positive;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static ViewMigrateDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout parameters are not resolved against a container and
        // nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewMigrateDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                   boolean attachToParent) {
        // parent only supplies layout parameters here. When attachToParent is true, parent must be
        // non-null for the addView call.
        View root = inflater.inflate(R.layout.view_migrate_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewMigrateDialogBinding bind(@NonNull View rootView) {
        // Lookups run in the order close, content_scroller, positive, tv_content, tv_title, and
        // each nested check runs only if the previous view was found. id is updated before every
        // lookup, so the exception reports the one that stopped the chain.
        int id = R.id.close;
        ImageView close = (ImageView) ViewBindings.findChildViewById(rootView, R.id.close);
        if (close != null) {
            id = R.id.content_scroller;
            NestedScrollView content_scroller = (NestedScrollView) ViewBindings.findChildViewById(rootView, R.id.content_scroller);
            if (content_scroller != null) {
                id = R.id.positive;
                ButtonBlue90 positive = (ButtonBlue90) ViewBindings.findChildViewById(rootView, R.id.positive);
                if (positive != null) {
                    id = R.id.tv_content;
                    TextView tvContent = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_content);
                    if (tvContent != null) {
                        id = R.id.tv_title;
                        TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_title);
                        if (tvTitle != null) {
                            // Only the children were checked above; the root view itself must also
                            // be a RoundedLinearLayout for this cast.
                            return new ViewMigrateDialogBinding((RoundedLinearLayout) rootView, close,
                                    content_scroller, positive, tvContent, tvTitle);
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the failing id into its
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public RoundedLinearLayout getRoot() {
        // Returns the same root instance that was passed to bind.
        return this.rootView;
    }
}
