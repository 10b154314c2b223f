/*
 * Holds the district number and title text views of a phone district item, whose root is a
 * RelativeLayout. inflate creates the layout without attaching it and adds it to parent only if
 * asked. Then bind looks up both children by ID and throws naming the first ID that is missing.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;

public final class ItemDistrictPhoneBinding implements ViewBinding {
    /**
     * bind casts the root, so passing a view that is not a RelativeLayout fails with a
     * ClassCastException.
     */
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final TextView districtNumber;
    @NonNull
    public final TextView title;

    private ItemDistrictPhoneBinding(@NonNull RelativeLayout rootView, @NonNull TextView districtNumber,
                                     @NonNull TextView title) {
        this.rootView = rootView;
        this.districtNumber = districtNumber;
        this.title = title;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDistrictPhoneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDistrictPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false returns the new view itself, not the parent, while a
        // non-null parent still supplies its layout parameters.
        View root = inflater.inflate(R.layout.item_district_phone, parent, false);
        // attachToParent set to true requires a non-null parent, which is used directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDistrictPhoneBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so after a break it names the view that was not found.
        missingId: {
            id = R.id.district_number;
            TextView districtNumber = ViewBindings.findChildViewById(rootView, id);
            if (districtNumber == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            return new ItemDistrictPhoneBinding((RelativeLayout) rootView, districtNumber, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
