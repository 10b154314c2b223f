/*
 * Collects the views of the item_newbie_works layout: the root ConstraintLayout, a cover, a Space
 * used as a margin beside it, a read button and text views for the author, price, title and one
 * more label. inflate creates the tree and passes it to bind, which finds all seven children by id
 * in order. bind either returns a binding with every reference set or throws naming the first
 * missing id.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;
import com.talderex.book.reader.view.WorksCoverView;

/**
 * <p>
 * item_newbie_works
 */
public final class ItemNewbieWorksBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView arkOriginalWorks;

    @NonNull
    public final TextView author;

    @NonNull
    public final WorksCoverView cover;

    /**
     * A Space holds no content; it is kept so code can reach the spacer's layout params like any
     * other view.
     */
    @NonNull
    public final Space coverRightMargin;

    @NonNull
    public final TextView price;

    /**
     * The plain android.widget types are used here for Button and TextView, not the app's own
     * widget classes used in sibling bindings.
     */
    @NonNull
    public final Button readBtn;

    @NonNull
    public final TextView title;

    private ItemNewbieWorksBinding(@NonNull ConstraintLayout rootView, @NonNull TextView arkOriginalWorks,
                                   @NonNull TextView author, @NonNull WorksCoverView cover,
                                   @NonNull Space coverRightMargin, @NonNull TextView price,
                                   @NonNull Button readBtn, @NonNull TextView title) {
        this.rootView = rootView;
        this.arkOriginalWorks = arkOriginalWorks;
        this.author = author;
        this.cover = cover;
        this.coverRightMargin = coverRightMargin;
        this.price = price;
        this.readBtn = readBtn;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemNewbieWorksBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemNewbieWorksBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                 boolean attachToParent) {
        // Inflated against the parent for layout params but never attached by the inflater itself;
        // the branch below decides that.
        View root = inflater.inflate(R.layout.item_newbie_works, parent, false);
        if (attachToParent) {
            // A true attachToParent with a null parent would fail here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemNewbieWorksBinding bind(@NonNull View rootView) {
        int id;
        // Seven lookups run in this order: ark_original_works, author, cover, cover_right_margin,
        // price, read_btn, title. Breaking out leaves id on the failing one, so a layout lacking
        // read_btn reports read_btn even though title was never looked up.
        missingId: {
            id = R.id.ark_original_works;
            TextView arkOriginalWorks = ViewBindings.findChildViewById(rootView, id);
            if (arkOriginalWorks == null) {
                break missingId;
            }

            id = R.id.author;
            TextView author = ViewBindings.findChildViewById(rootView, id);
            if (author == null) {
                break missingId;
            }

            id = R.id.cover;
            WorksCoverView cover = ViewBindings.findChildViewById(rootView, id);
            if (cover == null) {
                break missingId;
            }

            id = R.id.cover_right_margin;
            Space coverRightMargin = ViewBindings.findChildViewById(rootView, id);
            if (coverRightMargin == null) {
                break missingId;
            }

            id = R.id.price;
            TextView price = ViewBindings.findChildViewById(rootView, id);
            if (price == null) {
                break missingId;
            }

            id = R.id.read_btn;
            Button readBtn = ViewBindings.findChildViewById(rootView, id);
            if (readBtn == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout for this cast to succeed.
            return new ItemNewbieWorksBinding((ConstraintLayout) rootView, arkOriginalWorks, author, cover,
                    coverRightMargin, price, readBtn, title);
        }
        // Resolves the failed id to its full resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
