/*
 * Holds an avatar, a check box and two text views under a RoundedConstraintLayout root for the
 * view_migrate_account_choice layout. inflate always inflates detached, adds the root to the
 * parent when asked, then passes it to bind. bind checks the four children in the order avatar,
 * check, des, name and fails on the first one missing.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;
import com.talderex.book.reader.view.RoundedConstraintLayout;
import com.talderex.book.reader.view.UserAvatarView;
import com.talderex.book.reader.widget.TextView;

public final class ViewMigrateAccountChoiceBinding implements ViewBinding {
    @NonNull
    public final UserAvatarView avatar;
    @NonNull
    public final CheckBox check;
    @NonNull
    public final TextView des;
    @NonNull
    public final TextView name;
    @NonNull
    private final RoundedConstraintLayout rootView;

    private ViewMigrateAccountChoiceBinding(@NonNull RoundedConstraintLayout rootView, @NonNull UserAvatarView avatar,
                                            @NonNull CheckBox check, @NonNull TextView des, @NonNull TextView name) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.check = check;
        this.des = des;
        this.name = name;
    }

    @NonNull
    public static ViewMigrateAccountChoiceBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for a detached row with no parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewMigrateAccountChoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                          boolean attachToParent) {
        // attachToRoot is false here even when attaching is requested, because the root is added
        // explicitly afterwards; parent must then be non-null.
        View root = inflater.inflate(R.layout.view_migrate_account_choice, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewMigrateAccountChoiceBinding bind(@NonNull View rootView) {
        // id always holds the view currently being looked up, so the error names exactly the first
        // id not found. A layout missing both des and name reports des, since the search stops
        // there.
        int id = R.id.avatar;
        UserAvatarView avatar = (UserAvatarView) ViewBindings.findChildViewById(rootView, R.id.avatar);
        if (avatar != null) {
            id = R.id.check;
            CheckBox check = (CheckBox) ViewBindings.findChildViewById(rootView, R.id.check);
            if (check != null) {
                id = R.id.des;
                TextView des = (TextView) ViewBindings.findChildViewById(rootView, R.id.des);
                if (des != null) {
                    id = R.id.name;
                    TextView name = (TextView) ViewBindings.findChildViewById(rootView, R.id.name);
                    if (name != null) {
                        // Reached only when all four children were found; the root must also be a
                        // RoundedConstraintLayout for the cast to succeed.
                        return new ViewMigrateAccountChoiceBinding((RoundedConstraintLayout) rootView, avatar,
                                check, des, name);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public RoundedConstraintLayout getRoot() {
        return this.rootView;
    }
}
