/*
 * Binds the view_summit_streak_tags layout, whose root is itself a HorizontalScrollView holding
 * the tags_container LinearLayout. The inflate overloads inflate the layout and bind its root;
 * bind casts that root and looks up the container, throwing if it is absent. scrollView and
 * getRoot therefore return the same object.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;

public final class ViewSummitStreakTagsBinding implements ViewBinding {
    private final HorizontalScrollView rootView;

    /**
     * Same instance as rootView, since bind passes the root for both.
     */
    public final HorizontalScrollView scrollView;
    public final LinearLayout tagsContainer;

    private ViewSummitStreakTagsBinding(
            HorizontalScrollView rootView,
            HorizontalScrollView scrollView,
            LinearLayout tagsContainer
    ) {
        this.rootView = rootView;
        this.scrollView = scrollView;
        this.tagsContainer = tagsContainer;
    }

    @Override
    public HorizontalScrollView getRoot() {
        return this.rootView;
    }

    public static ViewSummitStreakTagsBinding inflate(LayoutInflater inflater) {
        // A null parent with no attaching returns the scroll view detached for the caller to add.
        return inflate(inflater, null, false);
    }

    public static ViewSummitStreakTagsBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent) {
        // Inflated unattached so the bound view is the layout root; attachToParent true requires a
        // non-null parent for addView.
        View root = inflater.inflate(R.layout.view_summit_streak_tags, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ViewSummitStreakTagsBinding bind(View rootView) {
        int id;
        missingId: {
            // The root is cast before any lookup, so a root that is not a HorizontalScrollView
            // throws ClassCastException even if tags_container exists.
            HorizontalScrollView scrollView = (HorizontalScrollView) rootView;
            id = R.id.tags_container;
            // This is the only required lookup, so a missing-view error from this binding always
            // names tags_container.
            LinearLayout tagsContainer = ViewBindings.findChildViewById(rootView, id);
            if (tagsContainer == null) {
                break missingId;
            }

            return new ViewSummitStreakTagsBinding(
                    scrollView,
                    scrollView,
                    tagsContainer
            );
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
