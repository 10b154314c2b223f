/*
 * Binds the view_summit_streak_honor_view layout, whose contents are added straight into a
 * caller-supplied parent. inflate requires that parent, inflates the layout into it and then binds
 * the parent itself, so getRoot returns the parent rather than a view created here. bind finds
 * honor_list and then honor_title under the given root and throws if either is absent.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;
import com.talderex.book.reader.widget.TextView;
import com.google.android.flexbox.FlexboxLayout;

public final class ViewSummitStreakHonorViewBinding implements ViewBinding {
    /**
     * Typed as a plain View because the root is whatever container the contents were added to.
     */
    private final View rootView;

    public final FlexboxLayout honorList;
    public final TextView honorTitle;

    private ViewSummitStreakHonorViewBinding(View rootView, FlexboxLayout honorList,
                                              TextView honorTitle) {
        this.rootView = rootView;
        this.honorList = honorList;
        this.honorTitle = honorTitle;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static ViewSummitStreakHonorViewBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        if (parent == null) {
            // A container is required because the contents have nowhere to go without one; the
            // explicit check gives a clear error instead of a failure inside inflation.
            throw new NullPointerException("parent");
        }
        // With a non-null parent this inflate overload attaches the contents, which is why the
        // parent, not the returned view, is bound next.
        inflater.inflate(R.layout.view_summit_streak_honor_view, parent);
        return bind(parent);
    }

    public static ViewSummitStreakHonorViewBinding bind(View rootView) {
        int id;
        // id records the lookup in progress, so a break leaves the missing ID for the message;
        // honor_list is checked first and is the one reported if both are missing.
        missingId: {
            id = R.id.honor_list;
            FlexboxLayout honorList = ViewBindings.findChildViewById(rootView, id);
            if (honorList == null) {
                break missingId;
            }

            id = R.id.honor_title;
            TextView honorTitle = ViewBindings.findChildViewById(rootView, id);
            if (honorTitle == null) {
                break missingId;
            }

            // rootView is stored as is, with no cast, so any view containing both children is
            // accepted.
            return new ViewSummitStreakHonorViewBinding(rootView, honorList, honorTitle);
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
