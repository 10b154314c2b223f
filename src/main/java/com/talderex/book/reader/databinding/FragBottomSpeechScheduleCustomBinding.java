/*
 * Binds the frag_bottom_speech_schedule_custom layout: a ConstraintLayout root holding a cancel
 * image, an OptionWheelLayout from the wheelpicker library, a cancel text view and a ButtonBlue90
 * stored as tvOk. The inflate overloads create the root and then call bind. bind locates all four
 * children in order and throws naming the first one missing.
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
import com.talderex.book.reader.widget.ButtonBlue90;
import com.talderex.book.reader.widget.TextView;
import com.github.gzuliyujiang.wheelpicker.widget.OptionWheelLayout;

public final class FragBottomSpeechScheduleCustomBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivCancel;

    /**
     * Typed as the library's OptionWheelLayout. bind casts the view found under ow_speech_schedule
     * to this class.
     */
    @NonNull
    public final OptionWheelLayout owSpeechSchedule;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final ButtonBlue90 tvOk;

    /**
     * Private, so every instance comes from bind with all four children already verified non-null.
     */
    private FragBottomSpeechScheduleCustomBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCancel, @NonNull OptionWheelLayout owSpeechSchedule, @NonNull TextView tvCancel, @NonNull ButtonBlue90 tvOk) {
        this.rootView = rootView;
        this.ivCancel = ivCancel;
        this.owSpeechSchedule = owSpeechSchedule;
        this.tvCancel = tvCancel;
        this.tvOk = tvOk;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragBottomSpeechScheduleCustomBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and leaves the root unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragBottomSpeechScheduleCustomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent with attach false still builds fitting layout params. The
        // addView below attaches only when attachToParent is true and requires a non-null parent
        // in that case.
        View root = inflater.inflate(R.layout.frag_bottom_speech_schedule_custom, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragBottomSpeechScheduleCustomBinding bind(@NonNull View rootView) {
        // The order is iv_cancel, ow_speech_schedule, tv_cancel, tv_ok. id always names the
        // current lookup so a break leaves it pointing at the missing view.
        int id = R.id.iv_cancel;
        missingId: {
            ImageView ivCancel = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivCancel == null) {
                break missingId;
            }
            id = R.id.ow_speech_schedule;
            // A view with this id that is not an OptionWheelLayout raises ClassCastException here,
            // not the missing-view exception.
            OptionWheelLayout owSpeechSchedule = (OptionWheelLayout) ViewBindings.findChildViewById(rootView, id);
            if (owSpeechSchedule == null) {
                break missingId;
            }
            id = R.id.tv_cancel;
            TextView tvCancel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }
            id = R.id.tv_ok;
            ButtonBlue90 tvOk = (ButtonBlue90) ViewBindings.findChildViewById(rootView, id);
            if (tvOk == null) {
                break missingId;
            }
            // The root must be a ConstraintLayout. Otherwise the cast fails even though all four
            // children were found.
            return new FragBottomSpeechScheduleCustomBinding((ConstraintLayout) rootView, ivCancel, owSpeechSchedule, tvCancel, tvOk);
        }
        // Example: if iv_cancel and ow_speech_schedule exist but tv_cancel does not, the message
        // names tv_cancel and tv_ok is never looked up.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
