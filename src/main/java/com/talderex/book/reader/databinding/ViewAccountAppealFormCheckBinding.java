/*
 * Inflates the form-check layout (R.layout.view_account_appeal_form_check) and binds its views.
 * bind looks up three children by id and keeps them in public final fields, next to the private
 * root that getRoot returns. Both inflate overloads end in bind, so a binding is built only after
 * every child has been found.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;
import com.talderex.book.reader.view.RoundedConstraintLayout;
import com.talderex.book.reader.widget.TextView;

public final class ViewAccountAppealFormCheckBinding implements ViewBinding {
    @NonNull
    private final RoundedConstraintLayout rootView;

    @NonNull
    public final LinearLayout formContainer;

    @NonNull
    public final TextView titleInfo;

    @NonNull
    public final TextView tvRequired;

    private ViewAccountAppealFormCheckBinding(@NonNull RoundedConstraintLayout rootView,
            @NonNull LinearLayout formContainer, @NonNull TextView titleInfo, @NonNull TextView tvRequired) {
        this.rootView = rootView;
        this.formContainer = formContainer;
        this.titleInfo = titleInfo;
        this.tvRequired = tvRequired;
    }

    @Override
    @NonNull
    public RoundedConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewAccountAppealFormCheckBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so LayoutInflater does not apply the root element's layout_
        // attributes, and the view is left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewAccountAppealFormCheckBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, but parent is still passed so the root gets layout params made
        // for that parent; attaching, if asked for, is done by hand below.
        View root = inflater.inflate(R.layout.view_account_appeal_form_check, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent set to true throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewAccountAppealFormCheckBinding bind(@NonNull View rootView) {
        // A missing child breaks out with its id so the error can name it.
        int id;
        // Lookups run in field order, so if several children are missing, the first one reached is
        // the one reported.
        missingId: {
            id = R.id.form_container;
            LinearLayout formContainer = ViewBindings.findChildViewById(rootView, id);
            if (formContainer == null) {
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

            // The cast expects the layout's root to be a RoundedConstraintLayout; any other root
            // type throws ClassCastException.
            return new ViewAccountAppealFormCheckBinding((RoundedConstraintLayout) rootView, formContainer,
                    titleInfo, tvRequired);
        }
        // Converts the numeric id to its "package:id/entry" name, for example ending in
        // id/tv_required, so the message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
