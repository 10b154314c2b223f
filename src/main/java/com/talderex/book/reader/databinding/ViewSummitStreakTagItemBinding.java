/*
 * Holds typed references to the views of the view_summit_streak_tag_item layout, whose root is a
 * FrameLayout wrapping a ConstraintLayout tag, two icons and a title. The inflate overloads
 * inflate the layout and then bind its root, and bind accepts any root inflated elsewhere. bind
 * checks icon_l, icon_s, tag and title in that order and throws on the first one missing, so a
 * returned binding has all four fields non-null.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;
import com.talderex.book.reader.widget.TextView;

public final class ViewSummitStreakTagItemBinding implements ViewBinding {
    /**
     * Cast from the bound view to FrameLayout in bind; any other root type throws
     * ClassCastException.
     */
    private final FrameLayout rootView;

    public final ImageView iconL;
    public final ImageView iconS;
    public final ConstraintLayout tag;
    public final TextView title;

    private ViewSummitStreakTagItemBinding(
            FrameLayout rootView,
            ImageView iconL,
            ImageView iconS,
            ConstraintLayout tag,
            TextView title
    ) {
        this.rootView = rootView;
        this.iconL = iconL;
        this.iconS = iconS;
        this.tag = tag;
        this.title = title;
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static ViewSummitStreakTagItemBinding inflate(LayoutInflater inflater) {
        // With a null parent and no attaching, the item comes back detached and needs to be added
        // by the caller.
        return inflate(inflater, null, false);
    }

    public static ViewSummitStreakTagItemBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent) {
        // Inflated unattached so the layout root is what gets bound; when attachToParent is true
        // it is added to parent afterwards, which then must not be null.
        View root = inflater.inflate(R.layout.view_summit_streak_tag_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ViewSummitStreakTagItemBinding bind(View rootView) {
        int id;
        // id is written before each lookup, so after a break it identifies the missing view for
        // the message.
        missingId: {
            id = R.id.icon_l;
            ImageView iconL = ViewBindings.findChildViewById(rootView, id);
            if (iconL == null) {
                break missingId;
            }

            id = R.id.icon_s;
            ImageView iconS = ViewBindings.findChildViewById(rootView, id);
            if (iconS == null) {
                break missingId;
            }

            id = R.id.tag;
            // A mismatched view class under this ID makes the inferred cast throw
            // ClassCastException, not the missing-view error.
            ConstraintLayout tag = ViewBindings.findChildViewById(rootView, id);
            if (tag == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // Reached only once all four children were found.
            return new ViewSummitStreakTagItemBinding(
                    (FrameLayout) rootView,
                    iconL,
                    iconS,
                    tag,
                    title
            );
        }
        // getResourceName gives the readable name of the missing ID.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
