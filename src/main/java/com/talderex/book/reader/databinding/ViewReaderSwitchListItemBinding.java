/*
 * Holds typed references to a switch list item: its root ConstraintLayout, hint and title text
 * views, a red badge layout and a ReaderSwitch. Each inflate overload builds the layout and hands
 * the root to bind, which looks up each child by id and either returns a filled binding or throws,
 * naming the first id it could not find.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;
import com.talderex.book.reader.view.RoundedLinearLayout;
import com.talderex.book.reader.view.panel.ReaderSwitch;

public final class ViewReaderSwitchListItemBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView hint;

    @NonNull
    public final RoundedLinearLayout redBadge;

    @NonNull
    public final ReaderSwitch switchButton;

    @NonNull
    public final TextView title;

    private ViewReaderSwitchListItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView hint, @NonNull RoundedLinearLayout redBadge,
            @NonNull ReaderSwitch switchButton, @NonNull TextView title) {
        this.rootView = rootView;
        this.hint = hint;
        this.redBadge = redBadge;
        this.switchButton = switchButton;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewReaderSwitchListItemBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the returned root is detached and the caller adds it wherever it
        // is needed.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewReaderSwitchListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent without attaching gives the root layout params from that parent; it is
        // added by hand only when attachToParent is true, which needs a non-null parent or addView
        // throws.
        View root = inflater.inflate(R.layout.view_reader_switch_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewReaderSwitchListItemBinding bind(@NonNull View rootView) {
        // id keeps the view being looked up, so the error can name the missing one
        int id;
        // Lookups run in the order hint, red_badge, switch_button, title; the first null breaks
        // out with id still holding that view's id.
        missingId: {
            id = R.id.hint;
            TextView hint = ViewBindings.findChildViewById(rootView, id);
            if (hint == null) {
                break missingId;
            }

            id = R.id.red_badge;
            RoundedLinearLayout redBadge = ViewBindings.findChildViewById(rootView, id);
            if (redBadge == null) {
                break missingId;
            }

            id = R.id.switch_button;
            ReaderSwitch switchButton = ViewBindings.findChildViewById(rootView, id);
            if (switchButton == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the given root is not a ConstraintLayout.
            return new ViewReaderSwitchListItemBinding((ConstraintLayout) rootView, hint, redBadge,
                    switchButton, title);
        }
        // getResourceName turns the numeric id into its resource name so that the
        // NullPointerException message identifies the view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
