/*
 * Holds direct references to the views of one hot annotation item: a ConstraintLayout root with
 * expandable content text, a description text and a quote image. Both inflate overloads inflate
 * without attaching, optionally add the root to the parent, then call bind, which looks up each
 * child by id in a fixed order and stops at the first one missing. No values are bound here;
 * callers fill the views themselves.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;

@SuppressWarnings("unused")
public final class ViewProfileEbookHotAnnotationItemBinding implements ViewBinding {
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;

    @NonNull
    public final com.talderex.book.reader.view.ProfileExpandTextView content;

    @NonNull
    public final com.talderex.book.reader.widget.TextView desc;

    @NonNull
    public final ImageView quote;

    /**
     * Private, so bind is the only way to get an instance, and it passes only views it has found,
     * making every field non-null.
     */
    private ViewProfileEbookHotAnnotationItemBinding(
        @NonNull androidx.constraintlayout.widget.ConstraintLayout rootView
            , @NonNull com.talderex.book.reader.view.ProfileExpandTextView content
            , @NonNull com.talderex.book.reader.widget.TextView desc
            , @NonNull ImageView quote
    ) {
        this.rootView = rootView;
        this.content = content;
        this.desc = desc;
        this.quote = quote;
    }

    @Override
    @NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewProfileEbookHotAnnotationItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root gets no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewProfileEbookHotAnnotationItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches, so bind always sees the item's own root; the root is added
        // afterwards only on request, and attachToParent true with a null parent throws
        // NullPointerException at addView.
        android.view.View root = inflater.inflate(R.layout.view_profile_ebook_hot_annotation_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewProfileEbookHotAnnotationItemBinding bind(@NonNull android.view.View rootView) {
        // id holds the view currently looked up, so a missing one can be named in the error
        int id;
        // Each failed lookup breaks out of this block with id still naming the view that was not
        // found; when all three are found the method returns from inside it.
        missingId: {
            id = R.id.content;
            com.talderex.book.reader.view.ProfileExpandTextView content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }
            id = R.id.desc;
            com.talderex.book.reader.widget.TextView desc = ViewBindings.findChildViewById(rootView, id);
            if (desc == null) {
                break missingId;
            }
            id = R.id.quote;
            ImageView quote = ViewBindings.findChildViewById(rootView, id);
            if (quote == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, otherwise the cast throws ClassCastException.
            return new ViewProfileEbookHotAnnotationItemBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, content, desc
                , quote);
        }
        // The numeric id is turned into its resource name so the error message names the missing
        // view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
