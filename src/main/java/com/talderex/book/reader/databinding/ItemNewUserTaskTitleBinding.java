/*
 * Gives typed access to the item_new_user_task_title layout: the root ConstraintLayout, an action
 * button, a TaskProgressView and three text views for the count, description and title. The
 * inflate overloads build the view tree and hand it to bind, which looks up the five children in a
 * fixed order. If a child cannot be found, bind throws with that child's resource name instead of
 * returning a partly filled binding.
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
import com.talderex.book.reader.view.TaskProgressView;
import com.talderex.book.reader.widget.Button;
import com.talderex.book.reader.widget.TextView;

/**
 * <p>
 * item_new_user_task_title
 */
public final class ItemNewUserTaskTitleBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnAction;

    @NonNull
    public final TaskProgressView progress;

    @NonNull
    public final TextView taskCount;

    @NonNull
    public final TextView taskDes;

    @NonNull
    public final TextView taskTitle;

    /**
     * Reachable only through bind, so every field is known to be non-null.
     */
    private ItemNewUserTaskTitleBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnAction,
                                        @NonNull TaskProgressView progress, @NonNull TextView taskCount,
                                        @NonNull TextView taskDes, @NonNull TextView taskTitle) {
        this.rootView = rootView;
        this.btnAction = btnAction;
        this.progress = progress;
        this.taskCount = taskCount;
        this.taskDes = taskDes;
        this.taskTitle = taskTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemNewUserTaskTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemNewUserTaskTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                      boolean attachToParent) {
        // The parent is passed only so layout params can be resolved; adding the view is left to
        // the attachToParent check.
        View root = inflater.inflate(R.layout.item_new_user_task_title, parent, false);
        if (attachToParent) {
            // Calling with attachToParent true and a null parent would fail here, so a parent is
            // required in that case.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemNewUserTaskTitleBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run button, progress, count, description, title. The first null breaks out with
        // id naming it; for instance, a missing task_des stops the search before task_title is
        // ever checked.
        missingId: {
            id = R.id.btn_action;
            Button btnAction = ViewBindings.findChildViewById(rootView, id);
            if (btnAction == null) {
                break missingId;
            }

            id = R.id.progress;
            TaskProgressView progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            id = R.id.task_count;
            TextView taskCount = ViewBindings.findChildViewById(rootView, id);
            if (taskCount == null) {
                break missingId;
            }

            id = R.id.task_des;
            TextView taskDes = ViewBindings.findChildViewById(rootView, id);
            if (taskDes == null) {
                break missingId;
            }

            id = R.id.task_title;
            TextView taskTitle = ViewBindings.findChildViewById(rootView, id);
            if (taskTitle == null) {
                break missingId;
            }

            // rootView is cast to ConstraintLayout, so the layout's root element must be that
            // type.
            return new ItemNewUserTaskTitleBinding((ConstraintLayout) rootView, btnAction, progress, taskCount,
                    taskDes, taskTitle);
        }
        // Builds the error text from the resource name of whichever id was being checked when the
        // block was left.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
