/*
 * Holds typed references to the views of the migrate-choice layout: an account list container, a
 * guideline, the next button, the title and the toolbar. inflate expands frag_migrate_choice
 * unattached, optionally adds it to a parent, and hands the root to bind. bind looks up the five
 * ids in a fixed order and stops at the first missing one with a NullPointerException naming it.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;
import com.talderex.book.reader.view.OverlayToolbar;
import com.talderex.book.reader.widget.ButtonBlue90;
import com.talderex.book.reader.widget.TextView;

public final class FragMigrateChoiceBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout accountList;

    @NonNull
    public final Guideline guideLine;

    @NonNull
    public final ButtonBlue90 next;

    /**
     * title is the app's own TextView widget from the widget package, not android.widget.TextView.
     */
    @NonNull
    public final TextView title;

    @NonNull
    public final OverlayToolbar toolbar;

    private FragMigrateChoiceBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout accountList, @NonNull Guideline guideLine,
            @NonNull ButtonBlue90 next, @NonNull TextView title, @NonNull OverlayToolbar toolbar) {
        this.rootView = rootView;
        this.accountList = accountList;
        this.guideLine = guideLine;
        this.next = next;
        this.title = title;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragMigrateChoiceBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent, so the result is not attached and gets
        // no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragMigrateChoiceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attach is passed as false and the view is added afterwards, so root is always the
        // layout's top view; a null parent with attachToParent true fails on addView.
        View root = inflater.inflate(R.layout.frag_migrate_choice, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragMigrateChoiceBinding bind(@NonNull View rootView) {
        int id;
        // Each break jumps past the return to the throw, with id still set to the view that was
        // not found.
        missingId: {
            id = R.id.account_list;
            LinearLayout accountList = ViewBindings.findChildViewById(rootView, id);
            if (accountList == null) {
                break missingId;
            }
            id = R.id.guide_line;
            Guideline guideLine = ViewBindings.findChildViewById(rootView, id);
            if (guideLine == null) {
                break missingId;
            }
            id = R.id.next;
            ButtonBlue90 next = ViewBindings.findChildViewById(rootView, id);
            if (next == null) {
                break missingId;
            }
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            id = R.id.toolbar;
            OverlayToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // rootView has to be a ConstraintLayout for this cast to succeed.
            return new FragMigrateChoiceBinding((ConstraintLayout) rootView, accountList, guideLine,
                    next, title, toolbar);
        }
        // Example: with no next button, lookups stop there and the message ends in the resource
        // name for id next.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
