/*
 * Binds a migration layout (R.layout.view_account_migrate) that has a ConstraintLayout root and
 * six children: a RoundedLinearLayout divider and five text views. inflate creates the views and
 * bind resolves each child by id in turn. A binding is returned only when all six are found;
 * otherwise a NullPointerException names the first id that is absent.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;
import com.talderex.book.reader.view.RoundedLinearLayout;
import com.talderex.book.reader.widget.TextView;

public final class ViewAccountMigrateBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed as RoundedLinearLayout, so the view under R.id.divider must be that class or a
     * subclass.
     */
    @NonNull
    public final RoundedLinearLayout divider;

    @NonNull
    public final TextView info1;

    @NonNull
    public final TextView info2;

    @NonNull
    public final TextView nicknameTitle;

    @NonNull
    public final TextView subInfo1;

    @NonNull
    public final TextView subInfo2;

    private ViewAccountMigrateBinding(@NonNull ConstraintLayout rootView,
            @NonNull RoundedLinearLayout divider, @NonNull TextView info1, @NonNull TextView info2,
            @NonNull TextView nicknameTitle, @NonNull TextView subInfo1, @NonNull TextView subInfo2) {
        this.rootView = rootView;
        this.divider = divider;
        this.info1 = info1;
        this.info2 = info2;
        this.nicknameTitle = nicknameTitle;
        this.subInfo1 = subInfo1;
        this.subInfo2 = subInfo2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewAccountMigrateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewAccountMigrateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here but parent is kept, so the root gets parent-specific layout
        // params; attaching, if wanted, happens after inflation.
        View root = inflater.inflate(R.layout.view_account_migrate, parent, false);
        if (attachToParent) {
            // Only valid with a non-null parent; null here with attachToParent true throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewAccountMigrateBinding bind(@NonNull View rootView) {
        // A missing child breaks out with its id so the error can name it.
        int id;
        // Six lookups in a fixed order: divider, info1, info2, nickname_title, sub_info1,
        // sub_info2. For example, with only info2 and sub_info1 missing, the loop stops at info2
        // and sub_info1 is never checked.
        missingId: {
            id = R.id.divider;
            RoundedLinearLayout divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.info1;
            TextView info1 = ViewBindings.findChildViewById(rootView, id);
            if (info1 == null) {
                break missingId;
            }

            id = R.id.info2;
            TextView info2 = ViewBindings.findChildViewById(rootView, id);
            if (info2 == null) {
                break missingId;
            }

            id = R.id.nickname_title;
            TextView nicknameTitle = ViewBindings.findChildViewById(rootView, id);
            if (nicknameTitle == null) {
                break missingId;
            }

            id = R.id.sub_info1;
            TextView subInfo1 = ViewBindings.findChildViewById(rootView, id);
            if (subInfo1 == null) {
                break missingId;
            }

            id = R.id.sub_info2;
            TextView subInfo2 = ViewBindings.findChildViewById(rootView, id);
            if (subInfo2 == null) {
                break missingId;
            }

            // All six lookups succeeded to reach this point. The cast requires the layout's root
            // to be a ConstraintLayout.
            return new ViewAccountMigrateBinding((ConstraintLayout) rootView, divider, info1, info2,
                    nicknameTitle, subInfo1, subInfo2);
        }
        // Turns the failing id into its resource name for the message; an id with no resource
        // entry would make this call throw Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
