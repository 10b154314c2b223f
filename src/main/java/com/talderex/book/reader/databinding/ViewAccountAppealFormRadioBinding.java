/*
 * Binds the radio-choice form layout (R.layout.view_account_appeal_form_radio). It holds one
 * RadioGroup and two text views under a RoundedConstraintLayout root. inflate creates the views
 * and bind resolves the three children by id, throwing for the first one that is absent, so every
 * field of a returned binding is set.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;
import com.talderex.book.reader.view.RoundedConstraintLayout;
import com.talderex.book.reader.widget.TextView;

public final class ViewAccountAppealFormRadioBinding implements ViewBinding {
    @NonNull
    private final RoundedConstraintLayout rootView;

    @NonNull
    public final RadioGroup radio;

    @NonNull
    public final TextView titleInfo;

    @NonNull
    public final TextView tvRequired;

    private ViewAccountAppealFormRadioBinding(@NonNull RoundedConstraintLayout rootView, @NonNull RadioGroup radio,
            @NonNull TextView titleInfo, @NonNull TextView tvRequired) {
        this.rootView = rootView;
        this.radio = radio;
        this.titleInfo = titleInfo;
        this.tvRequired = tvRequired;
    }

    @Override
    @NonNull
    public RoundedConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewAccountAppealFormRadioBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewAccountAppealFormRadioBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent gives the root proper layout params even though it is not attached at this point;
        // attachment is handled separately so bind works on the unattached root.
        View root = inflater.inflate(R.layout.view_account_appeal_form_radio, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null, or addView throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewAccountAppealFormRadioBinding bind(@NonNull View rootView) {
        // A missing child breaks out with its id so the error can name it.
        int id;
        // The radio group is checked first, then title_info, then tv_required. If both of the
        // later two are missing, only title_info appears in the error.
        missingId: {
            id = R.id.radio;
            RadioGroup radio = ViewBindings.findChildViewById(rootView, id);
            if (radio == null) {
                break missingId;
            }

            id = R.id.title_info;
            TextView titleInfo = ViewBindings.findChildViewById(rootView, id);
            if (titleInfo == null) {
                break missingId;
            }

            id = R.id.tv_required;
            TextView tvRequired = ViewBindings.findChildViewById(rootView, id);
            if (tvRequired == null) {
                break missingId;
            }

            // Only reached when all three lookups succeeded. The cast throws ClassCastException if
            // the root is not a RoundedConstraintLayout.
            return new ViewAccountAppealFormRadioBinding((RoundedConstraintLayout) rootView, radio, titleInfo,
                    tvRequired);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The resource name, not the raw integer, goes into the NullPointerException text, for
        // example "...:id/radio".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
