/*
 * Binds a small image cell (R.layout.view_account_appeal_img): two ImageViews, close1 and img1,
 * under a plain ConstraintLayout root. inflate forwards the new root to bind, which looks up both
 * children by id and throws for whichever is missing first.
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

public final class ViewAccountAppealImgBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView close1;

    @NonNull
    public final ImageView img1;

    private ViewAccountAppealImgBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView close1,
            @NonNull ImageView img1) {
        this.rootView = rootView;
        this.close1 = close1;
        this.img1 = img1;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewAccountAppealImgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewAccountAppealImgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent but false for attaching gives the root correct layout params while
        // keeping it detached until the check below.
        View root = inflater.inflate(R.layout.view_account_appeal_img, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewAccountAppealImgBinding bind(@NonNull View rootView) {
        // A missing child breaks out with its id so the error can name it.
        int id;
        // close1 is checked before img1; when both are absent, the message names only close1.
        missingId: {
            id = R.id.close1;
            ImageView close1 = ViewBindings.findChildViewById(rootView, id);
            if (close1 == null) {
                break missingId;
            }

            id = R.id.img1;
            ImageView img1 = ViewBindings.findChildViewById(rootView, id);
            if (img1 == null) {
                break missingId;
            }

            // The cast needs a ConstraintLayout root, which includes any subclass; another root
            // type throws ClassCastException.
            return new ViewAccountAppealImgBinding((ConstraintLayout) rootView, close1, img1);
        }
        // The id left in id after the break is the one converted to a name here.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
