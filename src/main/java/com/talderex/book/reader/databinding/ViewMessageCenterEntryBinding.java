/*
 * Holds the views of the message-center entry layout: a badge, an icon and a label under a
 * ConstraintLayout root. inflate creates the layout detached, optionally adds it to the parent,
 * and hands the root to bind. bind finds each child by id and builds the binding, throwing when
 * any child is absent.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;
import com.talderex.book.reader.widget.TextView;

public final class ViewMessageCenterEntryBinding implements ViewBinding {
    @NonNull
    public final TextView entryBadge;
    @NonNull
    public final ImageView entryIcon;
    @NonNull
    public final TextView entryLabel;
    @NonNull
    private final ConstraintLayout rootView;

    private ViewMessageCenterEntryBinding(@NonNull ConstraintLayout rootView, @NonNull TextView entryBadge,
                                          @NonNull ImageView entryIcon, @NonNull TextView entryLabel) {
        this.rootView = rootView;
        this.entryBadge = entryBadge;
        this.entryIcon = entryIcon;
        this.entryLabel = entryLabel;
    }

    @NonNull
    public static ViewMessageCenterEntryBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no parent layout parameters and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewMessageCenterEntryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                        boolean attachToParent) {
        // The parent is given only to derive layout parameters; attaching happens separately
        // below, so bind always receives the layout's own root. When attachToParent is true,
        // parent must be non-null.
        View root = inflater.inflate(R.layout.view_message_center_entry, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewMessageCenterEntryBinding bind(@NonNull View rootView) {
        // id tracks the view being looked up, so the exception names the first missing one. For
        // example, if entry_icon is absent, the message ends in that resource's name and
        // entry_label is never searched.
        int id = R.id.entry_badge;
        TextView entryBadge = (TextView) ViewBindings.findChildViewById(rootView, R.id.entry_badge);
        if (entryBadge != null) {
            id = R.id.entry_icon;
            ImageView entryIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.entry_icon);
            if (entryIcon != null) {
                id = R.id.entry_label;
                TextView entryLabel = (TextView) ViewBindings.findChildViewById(rootView, R.id.entry_label);
                if (entryLabel != null) {
                    // The root itself must be a ConstraintLayout, or this cast throws
                    // ClassCastException.
                    return new ViewMessageCenterEntryBinding((ConstraintLayout) rootView, entryBadge, entryIcon,
                            entryLabel);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
