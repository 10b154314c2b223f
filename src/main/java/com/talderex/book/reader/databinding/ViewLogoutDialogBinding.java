/*
 * Binds the logout dialog layout: three text views under a RoundedLinearLayout root. inflate
 * builds the view tree, adds it to a parent only on request and passes it to bind. bind finds
 * btn_logout, negative and tv_title in that order and throws for the first one that is absent.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;
import com.talderex.book.reader.view.RoundedLinearLayout;
import com.talderex.book.reader.widget.TextView;

/**
 * View Binding.
 */
public final class ViewLogoutDialogBinding implements ViewBinding {
    /**
     * Typed as RoundedLinearLayout, so getRoot hands it back without a cast.
     */
    @NonNull
    private final RoundedLinearLayout rootView;

    @NonNull
    public final TextView btnLogout;

    @NonNull
    public final TextView negative;

    @NonNull
    public final TextView tvTitle;

    private ViewLogoutDialogBinding(@NonNull RoundedLinearLayout rootView,
            @NonNull TextView btnLogout, @NonNull TextView negative, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnLogout = btnLogout;
        this.negative = negative;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RoundedLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewLogoutDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewLogoutDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if given, only shapes layout params during inflation; the view joins it only
        // through addView when attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.view_logout_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewLogoutDialogBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.btn_logout;
            TextView btnLogout = ViewBindings.findChildViewById(rootView, id);
            if (btnLogout == null) {
                break missingId;
            }

            id = R.id.negative;
            TextView negative = ViewBindings.findChildViewById(rootView, id);
            if (negative == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new ViewLogoutDialogBinding((RoundedLinearLayout) rootView, btnLogout, negative,
                    tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
