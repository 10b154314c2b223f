/*
 * Holds typed references to the similar-works panel's root ConstraintLayout, its switch button,
 * title and works list, each found once by id. Either inflate overload creates the layout and
 * passes its root to bind, which fails fast with the resource name of the first view it cannot
 * find.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;
import com.talderex.book.reader.widget.TextView;

public final class ViewReaderSimilarWorksBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView buttonSwitch;

    @NonNull
    public final TextView title;

    @NonNull
    public final LinearLayout worksList;

    private ViewReaderSimilarWorksBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView buttonSwitch, @NonNull TextView title,
            @NonNull LinearLayout worksList) {
        this.rootView = rootView;
        this.buttonSwitch = buttonSwitch;
        this.title = title;
        this.worksList = worksList;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewReaderSimilarWorksBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the returned root is detached and the caller adds it wherever it
        // is needed.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewReaderSimilarWorksBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent without attaching lets the root take layout params from that parent; the
        // root is then added by hand only when attachToParent is true, which needs a non-null
        // parent or addView throws.
        View root = inflater.inflate(R.layout.view_reader_similar_works, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewReaderSimilarWorksBinding bind(@NonNull View rootView) {
        // id keeps the view being looked up, so the error can name the missing one
        int id;
        // Each lookup stores its id before searching, so a break leaves id naming the missing
        // view, and the views after it are never searched.
        missingId: {
            id = R.id.button_switch;
            TextView buttonSwitch = ViewBindings.findChildViewById(rootView, id);
            if (buttonSwitch == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.works_list;
            LinearLayout worksList = ViewBindings.findChildViewById(rootView, id);
            if (worksList == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the given root is not a ConstraintLayout.
            return new ViewReaderSimilarWorksBinding((ConstraintLayout) rootView, buttonSwitch,
                    title, worksList);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
