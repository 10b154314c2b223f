/*
 * Wraps an inflated card_interview_widget layout and keeps typed references to its three required
 * children. Both inflate overloads end in bind. bind looks the children up in a fixed order and
 * either returns a fully filled binding or throws, naming the first id it could not find.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;

public final class CardInterviewWidgetBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView interviewContent;

    @NonNull
    public final ImageView interviewCover;

    @NonNull
    public final TextView interviewTitle;

    /**
     * Private, so instances come only from bind, which passes this constructor nothing but
     * non-null views.
     */
    private CardInterviewWidgetBinding(@NonNull LinearLayout rootView,
            @NonNull TextView interviewContent, @NonNull ImageView interviewCover,
            @NonNull TextView interviewTitle) {
        this.rootView = rootView;
        this.interviewContent = interviewContent;
        this.interviewCover = interviewCover;
        this.interviewTitle = interviewTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CardInterviewWidgetBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CardInterviewWidgetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params from parent
        // without adding the view. If attachToParent is true, parent must be non-null, because
        // addView below is called on it directly.
        View root = inflater.inflate(R.layout.card_interview_widget, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CardInterviewWidgetBinding bind(@NonNull View rootView) {
        // Each lookup sets id first so that a missing view can be named.
        int id;
        missingId: {
            id = R.id.interview_content;
            TextView interviewContent = ViewBindings.findChildViewById(rootView, id);
            if (interviewContent == null) {
                break missingId;
            }

            id = R.id.interview_cover;
            ImageView interviewCover = ViewBindings.findChildViewById(rootView, id);
            if (interviewCover == null) {
                break missingId;
            }

            id = R.id.interview_title;
            TextView interviewTitle = ViewBindings.findChildViewById(rootView, id);
            if (interviewTitle == null) {
                break missingId;
            }

            // The layout root must be a LinearLayout, or this cast throws ClassCastException.
            return new CardInterviewWidgetBinding((LinearLayout) rootView, interviewContent,
                    interviewCover, interviewTitle);
        }
        // Reached only through a break, so id holds the lookup that failed. For example, with
        // interview_content present and interview_cover absent, the message names the cover id and
        // interview_title is never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
