/*
 * Binds the manage-work-cover layout: a settings row, a title, a WorksCoverView and a FrameLayout,
 * under a ConstraintLayout root. The inflate overloads inflate without attaching, add the result
 * to the parent on request, then call bind. bind finds all four children or throws, naming the
 * first one missing.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;
import com.talderex.book.reader.view.WorksCoverView;
import com.talderex.book.reader.widget.TextView;

/**
 * View Binding.
 */
public final class ViewManageWorkCoverBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout setting;

    @NonNull
    public final TextView title;

    @NonNull
    public final WorksCoverView worksCover;

    @NonNull
    public final FrameLayout worksCoverContainer;

    private ViewManageWorkCoverBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout setting, @NonNull TextView title,
            @NonNull WorksCoverView worksCover, @NonNull FrameLayout worksCoverContainer) {
        this.rootView = rootView;
        this.setting = setting;
        this.title = title;
        this.worksCover = worksCover;
        this.worksCoverContainer = worksCoverContainer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewManageWorkCoverBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewManageWorkCoverBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent true needs a non-null parent, or parent.addView throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.view_manage_work_cover, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewManageWorkCoverBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.setting;
            LinearLayout setting = ViewBindings.findChildViewById(rootView, id);
            if (setting == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.works_cover;
            WorksCoverView worksCover = ViewBindings.findChildViewById(rootView, id);
            if (worksCover == null) {
                break missingId;
            }

            id = R.id.works_cover_container;
            FrameLayout worksCoverContainer = ViewBindings.findChildViewById(rootView, id);
            if (worksCoverContainer == null) {
                break missingId;
            }

            return new ViewManageWorkCoverBinding((ConstraintLayout) rootView, setting, title,
                    worksCover, worksCoverContainer);
        }
        // Builds the package-qualified name of the missing id for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
