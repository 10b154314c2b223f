/*
 * Binds the image-form layout (R.layout.view_account_appeal_form_img). It has two LinearLayouts
 * and three text views, all found under a RoundedConstraintLayout root. inflate builds the tree
 * and forwards it to bind, and bind either returns a binding with all five children set or throws
 * for the first id it fails to find.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;
import com.talderex.book.reader.view.RoundedConstraintLayout;
import com.talderex.book.reader.widget.TextView;

public final class ViewAccountAppealFormImgBinding implements ViewBinding {
    @NonNull
    private final RoundedConstraintLayout rootView;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final LinearLayout llInfo;

    @NonNull
    public final TextView title;

    /**
     * Typed as the platform android.widget.TextView, unlike title and tvRequired, which use the
     * app's own TextView class; a lookup or assignment must keep these types apart.
     */
    @NonNull
    public final android.widget.TextView tvFind;

    @NonNull
    public final TextView tvRequired;

    private ViewAccountAppealFormImgBinding(@NonNull RoundedConstraintLayout rootView,
            @NonNull LinearLayout container, @NonNull LinearLayout llInfo, @NonNull TextView title,
            @NonNull android.widget.TextView tvFind, @NonNull TextView tvRequired) {
        this.rootView = rootView;
        this.container = container;
        this.llInfo = llInfo;
        this.title = title;
        this.tvFind = tvFind;
        this.tvRequired = tvRequired;
    }

    @Override
    @NonNull
    public RoundedConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewAccountAppealFormImgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewAccountAppealFormImgBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params, but attachToRoot stays false; attaching happens in
        // the next step, so bind always receives the layout's own root view.
        View root = inflater.inflate(R.layout.view_account_appeal_form_img, parent, false);
        if (attachToParent) {
            // parent may be null only when attachToParent is false; otherwise addView throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewAccountAppealFormImgBinding bind(@NonNull View rootView) {
        // A missing child breaks out with its id so the error can name it.
        int id;
        // id always holds the most recent lookup, so a break names the child that was not found.
        // Checks go container, ll_info, title, tv_find, tv_required, and the first gap stops the
        // rest.
        missingId: {
            id = R.id.container;
            LinearLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.ll_info;
            LinearLayout llInfo = ViewBindings.findChildViewById(rootView, id);
            if (llInfo == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.tv_find;
            // The generic findChildViewById infers its result type from this declaration. A view
            // of another class under tv_find would fail with a ClassCastException, not a null.
            android.widget.TextView tvFind = ViewBindings.findChildViewById(rootView, id);
            if (tvFind == null) {
                break missingId;
            }

            id = R.id.tv_required;
            TextView tvRequired = ViewBindings.findChildViewById(rootView, id);
            if (tvRequired == null) {
                break missingId;
            }

            // The root is cast to RoundedConstraintLayout, so the layout must keep that class as
            // its top element.
            return new ViewAccountAppealFormImgBinding((RoundedConstraintLayout) rootView, container, llInfo,
                    title, tvFind, tvRequired);
        }
        // getResourceName throws Resources.NotFoundException if the id has no entry, which would
        // hide the missing-view message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
