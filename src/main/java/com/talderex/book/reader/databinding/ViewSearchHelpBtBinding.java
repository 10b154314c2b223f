/*
 * Plain view binding for view_search_help_bt that only wraps the root LinearLayout and binds no
 * data. inflate creates the layout unattached and then adds it to the parent when asked; bind
 * checks and casts an existing root.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talderex.book.reader.R;

public final class ViewSearchHelpBtBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private ViewSearchHelpBtBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewSearchHelpBtBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewSearchHelpBtBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attach false so that the addView below attaches it only when
        // attachToParent is true; parent has to be non-null in that case.
        View root = inflater.inflate(R.layout.view_search_help_bt, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewSearchHelpBtBinding bind(@NonNull View rootView) {
        // The explicit check raises a NullPointerException naming rootView; the cast below throws
        // ClassCastException if the root is not a LinearLayout.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ViewSearchHelpBtBinding((LinearLayout) rootView);
    }
}
