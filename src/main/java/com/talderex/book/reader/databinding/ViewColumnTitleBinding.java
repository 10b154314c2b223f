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

/**
 * A view binding class for the layout file R.layout.view_column_title.
 */
public final class ViewColumnTitleBinding implements ViewBinding {

    /**
     * This is the same ConstraintLayout as columnInfoBar. bind() uses the root itself for that
     * field.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;


    /**
     * ID: button
     */
    @NonNull
    public final android.widget.TextView button;


    /**
     * ID: column_info_bar
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout columnInfoBar;


    /**
     * ID: title
     */
    @NonNull
    public final android.widget.TextView title;


    private ViewColumnTitleBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
            @NonNull android.widget.TextView button,
            @NonNull androidx.constraintlayout.widget.ConstraintLayout columnInfoBar,
            @NonNull android.widget.TextView title) {
        this.rootView = rootView;
        this.button = button;
        this.columnInfoBar = columnInfoBar;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates the binding from a layout resource.
     *
     * @param layoutInflater The LayoutInflater object to use for inflating the layout
     * @return The new binding instance.
     */
    @NonNull
    public static ViewColumnTitleBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // With no parent, the root view gets no LayoutParams from a parent.
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflates the binding from a layout resource and optionally attaches it to the given parent.
     *
     * @param layoutInflater The LayoutInflater object to use for inflating the layout.
     * @param parent The parent to attach the inflated view to. If false, the parent is used only to
     *               inflate the LayoutParams for the root view of the layout.
     * @return the new binding instance.
     */
    @NonNull
    public static ViewColumnTitleBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // This inflates unattached and adds the view afterwards. A true attachToParent with a null
        // parent throws at addView.
        View view = layoutInflater.inflate(R.layout.view_column_title, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * @param rootView The view to initialise a new binding of.
     * @return the ViewColumnTitleBinding instance for the given {@code rootView}.
     */
    @NonNull
    public static ViewColumnTitleBinding bind(@NonNull View rootView) {
        // This keeps the id of the latest lookup so the exception below can name it. Only button
        // and title are searched for.
        int id;
        missingId: {
            // ID: button
            android.widget.TextView button = (android.widget.TextView) ViewBindings.findChildViewById(rootView, id = R.id.button);
            if (button == null) {
                break missingId;
            }

            // column_info_bar is the root view itself and is never null. A root of another type
            // fails here with ClassCastException.
            androidx.constraintlayout.widget.ConstraintLayout columnInfoBar = (androidx.constraintlayout.widget.ConstraintLayout) rootView;

            // ID: title
            android.widget.TextView title = (android.widget.TextView) ViewBindings.findChildViewById(rootView, id = R.id.title);
            if (title == null) {
                break missingId;
            }

            // The root is passed twice: as the root view and as columnInfoBar.
            return new ViewColumnTitleBinding(columnInfoBar,
                button, columnInfoBar, title);
        }

        // Only the first missing id is reported, in the "package:type/name" form from
        // getResourceName.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
