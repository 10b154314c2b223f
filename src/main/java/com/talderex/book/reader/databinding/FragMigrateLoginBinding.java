/*
 * Holds typed references to the migrate-login layout: guideline, login button, title and toolbar.
 * inflate expands frag_migrate_login without attaching, optionally adds it to a parent, then calls
 * bind. bind looks up the four ids in the order guide_line, login, title, toolbar. The first one
 * missing ends in a NullPointerException naming it.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;
import com.talderex.book.reader.view.OverlayToolbar;
import com.talderex.book.reader.widget.ButtonBlue90;
import com.talderex.book.reader.widget.TextView;

public final class FragMigrateLoginBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Guideline guideLine;

    @NonNull
    public final ButtonBlue90 login;

    /**
     * title uses the app's TextView widget class rather than the framework one.
     */
    @NonNull
    public final TextView title;

    @NonNull
    public final OverlayToolbar toolbar;

    private FragMigrateLoginBinding(@NonNull ConstraintLayout rootView,
            @NonNull Guideline guideLine, @NonNull ButtonBlue90 login, @NonNull TextView title,
            @NonNull OverlayToolbar toolbar) {
        this.rootView = rootView;
        this.guideLine = guideLine;
        this.login = login;
        this.title = title;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragMigrateLoginBinding inflate(@NonNull LayoutInflater inflater) {
        // The result is unattached and has no parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragMigrateLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so bind receives the layout root rather than the parent; the addView
        // then needs a non-null parent.
        View root = inflater.inflate(R.layout.frag_migrate_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragMigrateLoginBinding bind(@NonNull View rootView) {
        // id keeps the last id tried so the error after the block can name it.
        int id;
        missingId: {
            id = R.id.guide_line;
            Guideline guideLine = ViewBindings.findChildViewById(rootView, id);
            if (guideLine == null) {
                break missingId;
            }
            id = R.id.login;
            ButtonBlue90 login = ViewBindings.findChildViewById(rootView, id);
            if (login == null) {
                break missingId;
            }
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            id = R.id.toolbar;
            OverlayToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // The cast requires the root of frag_migrate_login to be a ConstraintLayout.
            return new FragMigrateLoginBinding((ConstraintLayout) rootView, guideLine, login, title,
                    toolbar);
        }
        // getResourceName expands the int id into its package:id/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
