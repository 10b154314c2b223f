/*
 * Binds the free-text form layout (R.layout.view_account_appeal_form_text). It exposes an EditText
 * plus a title and required-marker text view, held under a RoundedConstraintLayout root. inflate
 * produces the view tree and bind fills the fields, so callers get either a complete binding or a
 * NullPointerException naming the missing id.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;
import com.talderex.book.reader.view.RoundedConstraintLayout;
import com.talderex.book.reader.widget.TextView;

public final class ViewAccountAppealFormTextBinding implements ViewBinding {
    @NonNull
    private final RoundedConstraintLayout rootView;

    @NonNull
    public final EditText reasonEdit;

    @NonNull
    public final TextView titleInfo;

    @NonNull
    public final TextView tvRequired;

    private ViewAccountAppealFormTextBinding(@NonNull RoundedConstraintLayout rootView,
            @NonNull EditText reasonEdit, @NonNull TextView titleInfo, @NonNull TextView tvRequired) {
        this.rootView = rootView;
        this.reasonEdit = reasonEdit;
        this.titleInfo = titleInfo;
        this.tvRequired = tvRequired;
    }

    @Override
    @NonNull
    public RoundedConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewAccountAppealFormTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewAccountAppealFormTextBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching lets the root take that parent's layout
        // params. The root returned is the layout's own root, which is what bind expects.
        View root = inflater.inflate(R.layout.view_account_appeal_form_text, parent, false);
        if (attachToParent) {
            // Needs a non-null parent here; passing null with attachToParent true ends in
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewAccountAppealFormTextBinding bind(@NonNull View rootView) {
        // A missing child breaks out with its id so the error can name it.
        int id;
        // reason_edit is looked up first, then title_info and tv_required. The id variable is
        // overwritten before each lookup, so after a break it names the failed one.
        missingId: {
            id = R.id.reason_edit;
            EditText reasonEdit = ViewBindings.findChildViewById(rootView, id);
            if (reasonEdit == null) {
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

            // The root view must be a RoundedConstraintLayout or this cast fails with
            // ClassCastException.
            return new ViewAccountAppealFormTextBinding((RoundedConstraintLayout) rootView, reasonEdit, titleInfo,
                    tvRequired);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Throws NullPointerException rather than returning null; callers cannot get a partly
        // filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
