/*
 * Binds the frag_bottom_speech_schedule layout, whose ConstraintLayout root holds twelve child
 * views. These are a cancel image, a count-down title row with its text, a chapter switch and
 * label, a NestedHorizontalScrollView, five schedule text views and a speech-schedule title.
 * Inflating and binding share one path through bind. bind resolves the twelve ids in a fixed order
 * and throws at the first missing one, so every public field of a returned instance is non-null.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;
import com.talderex.book.reader.view.NestedHorizontalScrollView;
import com.talderex.book.reader.widget.TextView;

public final class FragBottomSpeechScheduleBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Fields follow the order in which bind looks their views up, and the constructor takes them
     * in that same order.
     */
    @NonNull
    public final ImageView ivCancel;

    @NonNull
    public final LinearLayout llTitleCountDown;

    @NonNull
    public final SwitchCompat scChapter;

    /**
     * Typed as the app's NestedHorizontalScrollView rather than a framework scroll view. bind
     * casts the found view to this class.
     */
    @NonNull
    public final NestedHorizontalScrollView scrollLayout;

    @NonNull
    public final TextView tvChapter;

    /**
     * tv_schedule_15, tv_schedule_30, tv_schedule_60, tv_schedule_90 and tv_schedule_custom are
     * five separate required views. Losing any one of them makes bind throw.
     */
    @NonNull
    public final TextView tvSchedule15;

    @NonNull
    public final TextView tvSchedule30;

    @NonNull
    public final TextView tvSchedule60;

    @NonNull
    public final TextView tvSchedule90;

    @NonNull
    public final TextView tvScheduleCustom;

    @NonNull
    public final TextView tvTitleCountDown;

    @NonNull
    public final TextView tvTitleSpeechSchedule;

    /**
     * Private with thirteen parameters. Only bind calls it, and only after all twelve children
     * have been found.
     */
    private FragBottomSpeechScheduleBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCancel, @NonNull LinearLayout llTitleCountDown, @NonNull SwitchCompat scChapter, @NonNull NestedHorizontalScrollView scrollLayout, @NonNull TextView tvChapter, @NonNull TextView tvSchedule15, @NonNull TextView tvSchedule30, @NonNull TextView tvSchedule60, @NonNull TextView tvSchedule90, @NonNull TextView tvScheduleCustom, @NonNull TextView tvTitleCountDown, @NonNull TextView tvTitleSpeechSchedule) {
        this.rootView = rootView;
        this.ivCancel = ivCancel;
        this.llTitleCountDown = llTitleCountDown;
        this.scChapter = scChapter;
        this.scrollLayout = scrollLayout;
        this.tvChapter = tvChapter;
        this.tvSchedule15 = tvSchedule15;
        this.tvSchedule30 = tvSchedule30;
        this.tvSchedule60 = tvSchedule60;
        this.tvSchedule90 = tvSchedule90;
        this.tvScheduleCustom = tvScheduleCustom;
        this.tvTitleCountDown = tvTitleCountDown;
        this.tvTitleSpeechSchedule = tvTitleSpeechSchedule;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragBottomSpeechScheduleBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflation: no parent is given, so the caller adds the root to a hierarchy
        // itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragBottomSpeechScheduleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only determines the root's layout params here. Attaching is left
        // to the addView call, which runs only for attachToParent true and then needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.frag_bottom_speech_schedule, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragBottomSpeechScheduleBinding bind(@NonNull View rootView) {
        // id tracks the lookup in progress. The first null result breaks out with id still set to
        // that view's id, and later lookups are skipped.
        int id = R.id.iv_cancel;
        missingId: {
            ImageView ivCancel = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivCancel == null) {
                break missingId;
            }
            id = R.id.ll_title_count_down;
            LinearLayout llTitleCountDown = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llTitleCountDown == null) {
                break missingId;
            }
            id = R.id.sc_chapter;
            SwitchCompat scChapter = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
            if (scChapter == null) {
                break missingId;
            }
            id = R.id.scroll_layout;
            // A view with id scroll_layout that is not a NestedHorizontalScrollView throws
            // ClassCastException here instead of the missing-view error.
            NestedHorizontalScrollView scrollLayout = (NestedHorizontalScrollView) ViewBindings.findChildViewById(rootView, id);
            if (scrollLayout == null) {
                break missingId;
            }
            id = R.id.tv_chapter;
            TextView tvChapter = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvChapter == null) {
                break missingId;
            }
            // The five schedule lookups run in the order 15, 30, 60, 90, then custom. If two are
            // missing, only the earlier one is reported.
            id = R.id.tv_schedule_15;
            TextView tvSchedule15 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvSchedule15 == null) {
                break missingId;
            }
            id = R.id.tv_schedule_30;
            TextView tvSchedule30 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvSchedule30 == null) {
                break missingId;
            }
            id = R.id.tv_schedule_60;
            TextView tvSchedule60 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvSchedule60 == null) {
                break missingId;
            }
            id = R.id.tv_schedule_90;
            TextView tvSchedule90 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvSchedule90 == null) {
                break missingId;
            }
            id = R.id.tv_schedule_custom;
            TextView tvScheduleCustom = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvScheduleCustom == null) {
                break missingId;
            }
            id = R.id.tv_title_count_down;
            TextView tvTitleCountDown = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTitleCountDown == null) {
                break missingId;
            }
            id = R.id.tv_title_speech_schedule;
            // This is the last of the twelve checks. Passing it means every field for the
            // constructor is non-null.
            TextView tvTitleSpeechSchedule = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTitleSpeechSchedule == null) {
                break missingId;
            }
            // The root is cast to ConstraintLayout only after all children are found. A root of
            // another class still fails at this point.
            return new FragBottomSpeechScheduleBinding((ConstraintLayout) rootView, ivCancel, llTitleCountDown, scChapter, scrollLayout, tvChapter, tvSchedule15, tvSchedule30, tvSchedule60, tvSchedule90, tvScheduleCustom, tvTitleCountDown, tvTitleSpeechSchedule);
        }
        // Example: with ivCancel, llTitleCountDown and scChapter found but scroll_layout absent,
        // id is R.id.scroll_layout and the message names that entry.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
