/*
 * Binds view_edit_text_limit: a ConstraintLayout root with a TextView named count and an EditText,
 * both required. Both inflate overloads create a detached view and go through bind. bind casts the
 * root, looks up the two children in order and throws a NullPointerException naming the first
 * missing ID.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;

/**
 * A view binding for {@code R.layout.view_edit_text_limit}.
 */
public final class ViewEditTextLimitBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * clRoot is the layout root itself: bind assigns it from the same rootView it casts for
     * rootView, so the two fields hold one object.
     */
    @NonNull
    public final ConstraintLayout clRoot;

    @NonNull
    public final TextView count;

    @NonNull
    public final EditText editText;

    private ViewEditTextLimitBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clRoot,
                                     @NonNull TextView count, @NonNull EditText editText) {
        this.rootView = rootView;
        this.clRoot = clRoot;
        this.count = count;
        this.editText = editText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewEditTextLimitBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewEditTextLimitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                   boolean attachToParent) {
        // Inflating detached means the parent only contributes layout params; when attachToParent
        // is true, parent must be non-null for addView.
        View root = inflater.inflate(R.layout.view_edit_text_limit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewEditTextLimitBinding bind(@NonNull View rootView) {

        int id;
        // id tracks the ID searched last, so the exception names the child that was not found. For
        // example, if count exists but edit_text does not, the message names edit_text.
        missingId:
        {
            // The root is cast before any lookup, so a root that is not a ConstraintLayout fails
            // with ClassCastException before any child is searched.
            ConstraintLayout clRoot = (ConstraintLayout) rootView;
            id = R.id.count;
            TextView count = ViewBindings.findChildViewById(rootView, id);
            if (count != null) {
                id = R.id.edit_text;
                EditText editText = ViewBindings.findChildViewById(rootView, id);
                if (editText != null) {
                    return new ViewEditTextLimitBinding((ConstraintLayout) rootView, clRoot, count, editText);
                }
                break missingId;
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
