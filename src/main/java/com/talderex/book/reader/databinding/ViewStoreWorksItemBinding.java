/*
 * Holds typed references to the views of the view_store_works_item layout, whose root is a
 * ConstraintLayout. Both inflate overloads inflate that layout and then pass its root to bind, and
 * a caller holding an already inflated root can call bind directly. bind looks up each child by ID
 * in a fixed order and throws on the first one it cannot find. As a result, a returned binding has
 * every public field non-null, and all fields are final, so an instance stays tied to the one view
 * tree it was built from.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;
import com.talderex.book.reader.view.RoundedLinearLayout;
import com.talderex.book.reader.view.WorksCoverView;
import com.talderex.book.reader.widget.TextView;

public final class ViewStoreWorksItemBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind casts the passed view to ConstraintLayout, so a root of any other
     * type throws ClassCastException before an instance exists.
     */
    private final ConstraintLayout rootView;

    public final TextView author;
    public final Space bottomMargin;
    public final RoundedLinearLayout cart;
    public final WorksCoverView cover;
    public final FrameLayout coverContainer;
    public final ImageView icCart;
    public final TextView price;
    public final TextView title;

    private ViewStoreWorksItemBinding(
            ConstraintLayout rootView,
            TextView author,
            Space bottomMargin,
            RoundedLinearLayout cart,
            WorksCoverView cover,
            FrameLayout coverContainer,
            ImageView icCart,
            TextView price,
            TextView title
    ) {
        this.rootView = rootView;
        this.author = author;
        this.bottomMargin = bottomMargin;
        this.cart = cart;
        this.cover = cover;
        this.coverContainer = coverContainer;
        this.icCart = icCart;
        this.price = price;
        this.title = title;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ViewStoreWorksItemBinding inflate(LayoutInflater inflater) {
        // A null parent with no attaching leaves the new view detached and without layout params
        // from a parent, so the caller must add it to a container itself.
        return inflate(inflater, null, false);
    }

    public static ViewStoreWorksItemBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent) {
        // The layout is always inflated unattached so that the returned view is the layout root
        // rather than the parent, while passing parent still lets its layout params be built.
        // Attaching is then done by hand, and a true flag with a null parent throws
        // NullPointerException at addView.
        View root = inflater.inflate(R.layout.view_store_works_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ViewStoreWorksItemBinding bind(View rootView) {
        int id;
        // Each step stores its ID in id before searching, so a break out of this labeled block
        // leaves id naming the first missing view, e.g. R.id.cart when author and bottom_margin
        // were found but cart was not.
        missingId: {
            id = R.id.author;
            // The result type is inferred from the variable, so a view with this ID but a
            // different class throws ClassCastException here rather than a missing-view error.
            TextView author = ViewBindings.findChildViewById(rootView, id);
            if (author == null) {
                break missingId;
            }

            id = R.id.bottom_margin;
            Space bottomMargin = ViewBindings.findChildViewById(rootView, id);
            if (bottomMargin == null) {
                break missingId;
            }

            id = R.id.cart;
            RoundedLinearLayout cart = ViewBindings.findChildViewById(rootView, id);
            if (cart == null) {
                break missingId;
            }

            id = R.id.cover;
            WorksCoverView cover = ViewBindings.findChildViewById(rootView, id);
            if (cover == null) {
                break missingId;
            }

            id = R.id.cover_container;
            FrameLayout coverContainer = ViewBindings.findChildViewById(rootView, id);
            if (coverContainer == null) {
                break missingId;
            }

            id = R.id.ic_cart;
            ImageView icCart = ViewBindings.findChildViewById(rootView, id);
            if (icCart == null) {
                break missingId;
            }

            id = R.id.price;
            TextView price = ViewBindings.findChildViewById(rootView, id);
            if (price == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // Reached only when all eight lookups found a view.
            return new ViewStoreWorksItemBinding(
                    (ConstraintLayout) rootView,
                    author,
                    bottomMargin,
                    cart,
                    cover,
                    coverContainer,
                    icCart,
                    price,
                    title
            );
        }
        // getResourceName turns the numeric ID into its package:type/entry name so the message
        // shows which view the layout lacks.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
