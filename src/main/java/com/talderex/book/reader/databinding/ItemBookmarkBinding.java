/*
 * Holds typed references to the views of the bookmark item, found once by ID so callers need no
 * repeated lookups. inflate inflates the layout straight into the parent and then binds the parent
 * itself, so the parent becomes the root. bind looks up each required child in order and binds the
 * nested bottom bar through ViewItemBookmarkBottomBinding. It throws with the resource name of the
 * first view it cannot find.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;
import com.talderex.book.reader.widget.TextView;

public final class ItemBookmarkBinding implements ViewBinding {
    /**
     * This is the view that bind received. When the binding comes from inflate, that view is the
     * parent, not a newly inflated view.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final TextView abstractText;

    @NonNull
    public final CheckBox checkbox;

    @NonNull
    public final TextView dataUuid;

    @NonNull
    public final ViewItemBookmarkBottomBinding itemUgcBookmarkBottom;

    @NonNull
    public final TextView pricedHintText;

    @NonNull
    public final ImageView thumbnail;

    private ItemBookmarkBinding(@NonNull View rootView, @NonNull TextView abstractText,
            @NonNull CheckBox checkbox, @NonNull TextView dataUuid,
            @NonNull ViewItemBookmarkBottomBinding itemUgcBookmarkBottom,
            @NonNull TextView pricedHintText, @NonNull ImageView thumbnail) {
        this.rootView = rootView;
        this.abstractText = abstractText;
        this.checkbox = checkbox;
        this.dataUuid = dataUuid;
        this.itemUgcBookmarkBottom = itemUgcBookmarkBottom;
        this.pricedHintText = pricedHintText;
        this.thumbnail = thumbnail;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBookmarkBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // The annotation does not check anything at run time, so a null parent is rejected here.
        // The layout is inflated into parent, and parent is then bound as the root.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // With a non-null root, LayoutInflater attaches the inflated views to parent and returns
        // parent. The return value is ignored and bind runs on parent.
        inflater.inflate(R.layout.item_bookmark, parent);
        return bind(parent);
    }

    @NonNull
    public static ItemBookmarkBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its ID in id before searching. A break therefore leaves id holding
        // the ID of the missing view, and the code after the block uses it to build the message.
        missingId: {
            id = R.id.abstract_text;
            TextView abstractText = ViewBindings.findChildViewById(rootView, id);
            if (abstractText == null) {
                break missingId;
            }

            id = R.id.checkbox;
            CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
            if (checkbox == null) {
                break missingId;
            }

            id = R.id.data_uuid;
            TextView dataUuid = ViewBindings.findChildViewById(rootView, id);
            if (dataUuid == null) {
                break missingId;
            }

            id = R.id.item_ugc_bookmark_bottom;
            // The bottom bar is found as a plain View and wrapped by its own binding's bind
            // method, which makes its own required-view checks.
            View itemUgcBookmarkBottom = ViewBindings.findChildViewById(rootView, id);
            if (itemUgcBookmarkBottom == null) {
                break missingId;
            }
            ViewItemBookmarkBottomBinding binditemUgcBookmarkBottom = ViewItemBookmarkBottomBinding.bind(itemUgcBookmarkBottom);

            id = R.id.priced_hint_text;
            TextView pricedHintText = ViewBindings.findChildViewById(rootView, id);
            if (pricedHintText == null) {
                break missingId;
            }

            id = R.id.thumbnail;
            ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
            if (thumbnail == null) {
                break missingId;
            }

            return new ItemBookmarkBinding(rootView, abstractText, checkbox, dataUuid,
                    binditemUgcBookmarkBottom, pricedHintText, thumbnail);
        }
        // Example: if the checkbox is absent, id is R.id.checkbox and the message names that ID's
        // full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
