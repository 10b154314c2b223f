/*
 * Binds a small channel tab item layout to typed references for its icon, indicator and title
 * views. inflate adds the layout's views into a given parent and then hands that parent to bind.
 * bind looks up each required child by ID and throws, naming the missing ID, if any one is absent.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;
import com.talderex.book.reader.view.RoundedConstraintLayout;
import com.talderex.book.reader.view.ThemedDynamicIcon;
import com.talderex.book.reader.widget.TextView;

public final class ViewChannelTabItemSmallBinding implements ViewBinding {

    /**
     * Returned by getRoot; after inflate this is the parent that was passed in, not a newly
     * created view.
     */
    private final View rootView;

    @NonNull
    public final ThemedDynamicIcon image;

    @NonNull
    public final RoundedConstraintLayout indicator;

    @NonNull
    public final TextView title;

    private ViewChannelTabItemSmallBinding(@NonNull View rootView,
                                           @NonNull ThemedDynamicIcon image, @NonNull RoundedConstraintLayout indicator,
                                           @NonNull TextView title) {
        this.rootView = rootView;
        this.image = image;
        this.indicator = indicator;
        this.title = title;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewChannelTabItemSmallBinding inflate(@NonNull LayoutInflater inflater,
                                                         @NonNull ViewGroup parent) {
        // The annotation is not checked at runtime, and the layout is attached straight into this
        // parent, so a null parent is rejected before inflating.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // This two-argument inflate attaches the inflated views to parent, which is why the
        // children are then looked up inside parent.
        inflater.inflate(R.layout.view_channel_tab_item_small, parent);
        return bind(parent);
    }

    @NonNull
    public static ViewChannelTabItemSmallBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the last ID tried, so breaking out of this block lets the code below
        // name the view that was missing. Lookups run image, then indicator, then title, and stop
        // at the first one not found.
        missingId:
        {
            id = R.id.image;
            ThemedDynamicIcon image = (ThemedDynamicIcon) ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.indicator;
            RoundedConstraintLayout indicator = (RoundedConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (indicator == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // Reached only when all three views were found.
            return new ViewChannelTabItemSmallBinding(rootView, image, indicator, title);
        }
        // Turns the numeric ID into its resource name; for example, if the indicator lookup
        // failed, the message names R.id.indicator.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
