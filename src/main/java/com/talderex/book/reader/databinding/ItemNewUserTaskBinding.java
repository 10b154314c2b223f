/*
 * Holds direct references to the item_new_user_task layout's root ConstraintLayout and its action
 * button, icon and title, each looked up once by id. Both inflate overloads end in bind, which
 * checks the ids in order and throws on the first one that is absent, so a returned instance has
 * all three children.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;
import com.talderex.book.reader.widget.Button;
import com.talderex.book.reader.widget.TextView;

/**
 * <p>
 * item_new_user_task
 */
public final class ItemNewUserTaskBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnAction;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView title;

    private ItemNewUserTaskBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnAction,
                                   @NonNull ImageView icon, @NonNull TextView title) {
        this.rootView = rootView;
        this.btnAction = btnAction;
        this.icon = icon;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemNewUserTaskBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemNewUserTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                 boolean attachToParent) {
        // Inflates with attachToRoot false even when a parent is given, so the parent only
        // supplies layout params and the view is added below.
        View root = inflater.inflate(R.layout.item_new_user_task, parent, false);
        if (attachToParent) {
            // attachToParent true needs a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemNewUserTaskBinding bind(@NonNull View rootView) {
        int id;
        // A missing view breaks out of the labelled block while id still holds the id that failed.
        // For example, a layout without the icon leaves id equal to R.id.icon, and the message
        // below names it.
        missingId: {
            id = R.id.btn_action;
            Button btnAction = ViewBindings.findChildViewById(rootView, id);
            if (btnAction == null) {
                break missingId;
            }

            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The cast expects the layout's top element to be a ConstraintLayout; any other root
            // type throws ClassCastException.
            return new ItemNewUserTaskBinding((ConstraintLayout) rootView, btnAction, icon, title);
        }
        // getResourceName turns the numeric id into its package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
