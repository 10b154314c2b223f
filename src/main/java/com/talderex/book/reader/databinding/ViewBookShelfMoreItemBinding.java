/*
 * Inflates one list-item layout and looks up five required child views by id, keeping them in
 * final fields next to the ConstraintLayout root. Both inflate overloads end in bind, which either
 * returns a fully populated instance or throws, so a caller never holds a partly bound object.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;

public final class ViewBookShelfMoreItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final SwitchCompat checkBtn;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final TextView iconText;

    @NonNull
    public final FrameLayout operationIcon;

    @NonNull
    public final TextView text;

    /**
     * Private, so every instance comes from bind after each view has been found non-null.
     */
    private ViewBookShelfMoreItemBinding(@NonNull ConstraintLayout rootView, @NonNull SwitchCompat checkBtn,
                                         @NonNull AppCompatImageView icon, @NonNull TextView iconText, @NonNull FrameLayout operationIcon,
                                         @NonNull TextView text) {
        this.rootView = rootView;
        this.checkBtn = checkBtn;
        this.icon = icon;
        this.iconText = iconText;
        this.operationIcon = operationIcon;
        this.text = text;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewBookShelfMoreItemBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root gets no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewBookShelfMoreItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached and then added by hand. When attachToParent is true,
        // parent must be non-null because addView is called on it directly.
        View root = inflater.inflate(R.layout.view_book_shelf_more_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewBookShelfMoreItemBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so a missing view can be reported by name.
        int id;
        // Any failed lookup breaks out of this block past the constructor, with id still holding
        // the id that was not found. For example, if icon_text is absent, id is R.id.icon_text
        // when control reaches the error path.
        missingId: {
            id = R.id.check_btn;
            SwitchCompat checkBtn = ViewBindings.findChildViewById(rootView, id);
            if (checkBtn == null) {
                break missingId;
            }

            id = R.id.icon;
            AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.icon_text;
            TextView iconText = ViewBindings.findChildViewById(rootView, id);
            if (iconText == null) {
                break missingId;
            }

            id = R.id.operation_icon;
            FrameLayout operationIcon = ViewBindings.findChildViewById(rootView, id);
            if (operationIcon == null) {
                break missingId;
            }

            id = R.id.text;
            TextView text = ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }

            // The cast expects rootView to be a ConstraintLayout; any other root type fails here
            // with a ClassCastException.
            return new ViewBookShelfMoreItemBinding((ConstraintLayout) rootView, checkBtn, icon,
                    iconText, operationIcon, text);
        }
        // Reached only by a break; the resource name turns the numeric id into a readable name for
        // the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
