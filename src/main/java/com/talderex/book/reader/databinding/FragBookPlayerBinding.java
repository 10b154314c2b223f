/*
 * Binds the book player screen's layout to typed view references, so callers reach each control
 * without repeated lookups. Callers use inflate, which builds the view tree from the
 * frag_book_player layout and hands its root to bind, or they call bind directly on an existing
 * tree. bind looks up every required child by id in a fixed order. It then either returns an
 * instance holding all of them or throws, naming the first id it could not find. Every field is
 * final and set only by the private constructor, so an instance never changes the views it refers
 * to.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;
import com.talderex.book.reader.view.WorksCoverView;
import com.talderex.book.reader.view.actionview.SpeechAddToShelfView;
import com.talderex.book.reader.widget.TextView;

/**
 * Each public field refers to a view inside the root's tree, and none is ever null, because bind
 * refuses to build an instance when any lookup fails.
 */
public final class FragBookPlayerBinding implements ViewBinding {
    @NonNull
    public final SpeechAddToShelfView addShelf;

    @NonNull
    public final TextView autoFinish;

    @NonNull
    public final TextView chapterTitle;

    @NonNull
    public final LinearLayout commandBarContainer;

    @NonNull
    public final ConstraintLayout controllerContainer;

    @NonNull
    public final WorksCoverView cover;

    @NonNull
    public final TextView currentText;

    @NonNull
    public final ImageView icPurchase;

    @NonNull
    public final ImageView icTimbre;

    @NonNull
    public final ImageView icTime;

    @NonNull
    public final LinearLayout llSpeechSpeed;

    @NonNull
    public final ImageView next;

    @NonNull
    public final LinearLayout openReader;

    @NonNull
    public final ImageView play;

    @NonNull
    public final TextView playTime;

    @NonNull
    public final ImageView pre;

    @NonNull
    public final LinearLayout profileContainer;

    @NonNull
    public final TextView purchase;

    @NonNull
    public final SeekBar seekBar;

    @NonNull
    public final ConstraintLayout seekBarContainer;

    @NonNull
    public final TextView speechSpeed;

    @NonNull
    public final TextView timbre;

    @NonNull
    public final TextView title;

    @NonNull
    public final ImageView toc;

    @NonNull
    public final TextView totalTime;

    /**
     * Top view of the inflated tree, kept private and exposed through getRoot; bind casts the root
     * it was given to LinearLayout, so that type is required.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Private, so bind is the only way to build an instance, which is what guarantees the non-null
     * fields; the arguments are stored as given, with no further checks.
     */
    private FragBookPlayerBinding(@NonNull LinearLayout rootView, @NonNull SpeechAddToShelfView addShelf,
            @NonNull TextView autoFinish, @NonNull TextView chapterTitle,
            @NonNull LinearLayout commandBarContainer, @NonNull ConstraintLayout controllerContainer,
            @NonNull WorksCoverView cover, @NonNull TextView currentText, @NonNull ImageView icPurchase,
            @NonNull ImageView icTimbre, @NonNull ImageView icTime, @NonNull LinearLayout llSpeechSpeed,
            @NonNull ImageView next, @NonNull LinearLayout openReader, @NonNull ImageView play,
            @NonNull TextView playTime, @NonNull ImageView pre, @NonNull LinearLayout profileContainer,
            @NonNull TextView purchase, @NonNull SeekBar seekBar, @NonNull ConstraintLayout seekBarContainer,
            @NonNull TextView speechSpeed, @NonNull TextView timbre, @NonNull TextView title,
            @NonNull ImageView toc, @NonNull TextView totalTime) {
        this.rootView = rootView;
        this.addShelf = addShelf;
        this.autoFinish = autoFinish;
        this.chapterTitle = chapterTitle;
        this.commandBarContainer = commandBarContainer;
        this.controllerContainer = controllerContainer;
        this.cover = cover;
        this.currentText = currentText;
        this.icPurchase = icPurchase;
        this.icTimbre = icTimbre;
        this.icTime = icTime;
        this.llSpeechSpeed = llSpeechSpeed;
        this.next = next;
        this.openReader = openReader;
        this.play = play;
        this.playTime = playTime;
        this.pre = pre;
        this.profileContainer = profileContainer;
        this.purchase = purchase;
        this.seekBar = seekBar;
        this.seekBarContainer = seekBarContainer;
        this.speechSpeed = speechSpeed;
        this.timbre = timbre;
        this.title = title;
        this.toc = toc;
        this.totalTime = totalTime;
    }

    /**
     * Returns the root passed to bind, typed as LinearLayout so callers need no cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment; without a parent the inflater cannot build layout
     * params for the root, so the root's own layout width, height and margin attributes are not
     * applied at this point.
     */
    @NonNull
    public static FragBookPlayerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragBookPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only so the inflater can create layout params that match it;
        // attachment is always off here, so the call returns the layout's own root rather than the
        // parent, which is what bind must receive.
        View root = inflater.inflate(R.layout.frag_book_player, parent, false);
        // Attaching by hand after inflating keeps the root as the returned view either way;
        // attachToParent true requires a non-null parent, otherwise addView is called on null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragBookPlayerBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so when a lookup fails the error path names
        // exactly the view that was missing.
        int id;
        // The labeled block lets each failed lookup jump straight to the error path after it; the
        // block ends with a return, so it can only be left early through a break.
        missingId:
        {
            // Lookups run in the declared order and stop at the first missing view, so only that
            // one is reported even if several are absent.
            id = R.id.add_shelf;
            // The generic result is cast to the declared local type at this assignment, so a view
            // of another class under this id throws ClassCastException here rather than reaching
            // the null check.
            SpeechAddToShelfView addShelf = ViewBindings.findChildViewById(rootView, R.id.add_shelf);
            if (addShelf == null) {
                break missingId;
            }

            id = R.id.auto_finish;
            TextView autoFinish = ViewBindings.findChildViewById(rootView, R.id.auto_finish);
            if (autoFinish == null) {
                break missingId;
            }

            id = R.id.chapter_title;
            TextView chapterTitle = ViewBindings.findChildViewById(rootView, R.id.chapter_title);
            if (chapterTitle == null) {
                break missingId;
            }

            id = R.id.command_bar_container;
            LinearLayout commandBarContainer = ViewBindings.findChildViewById(rootView, R.id.command_bar_container);
            if (commandBarContainer == null) {
                break missingId;
            }

            id = R.id.controller_container;
            ConstraintLayout controllerContainer = ViewBindings.findChildViewById(rootView, R.id.controller_container);
            if (controllerContainer == null) {
                break missingId;
            }

            id = R.id.cover;
            WorksCoverView cover = ViewBindings.findChildViewById(rootView, R.id.cover);
            if (cover == null) {
                break missingId;
            }

            id = R.id.current_text;
            TextView currentText = ViewBindings.findChildViewById(rootView, R.id.current_text);
            if (currentText == null) {
                break missingId;
            }

            id = R.id.ic_purchase;
            ImageView icPurchase = ViewBindings.findChildViewById(rootView, R.id.ic_purchase);
            if (icPurchase == null) {
                break missingId;
            }

            id = R.id.ic_timbre;
            ImageView icTimbre = ViewBindings.findChildViewById(rootView, R.id.ic_timbre);
            if (icTimbre == null) {
                break missingId;
            }

            id = R.id.ic_time;
            ImageView icTime = ViewBindings.findChildViewById(rootView, R.id.ic_time);
            if (icTime == null) {
                break missingId;
            }

            id = R.id.ll_speech_speed;
            LinearLayout llSpeechSpeed = ViewBindings.findChildViewById(rootView, R.id.ll_speech_speed);
            if (llSpeechSpeed == null) {
                break missingId;
            }

            id = R.id.next;
            ImageView next = ViewBindings.findChildViewById(rootView, R.id.next);
            if (next == null) {
                break missingId;
            }

            id = R.id.open_reader;
            LinearLayout openReader = ViewBindings.findChildViewById(rootView, R.id.open_reader);
            if (openReader == null) {
                break missingId;
            }

            id = R.id.play;
            ImageView play = ViewBindings.findChildViewById(rootView, R.id.play);
            if (play == null) {
                break missingId;
            }

            id = R.id.play_time;
            TextView playTime = ViewBindings.findChildViewById(rootView, R.id.play_time);
            if (playTime == null) {
                break missingId;
            }

            id = R.id.pre;
            ImageView pre = ViewBindings.findChildViewById(rootView, R.id.pre);
            if (pre == null) {
                break missingId;
            }

            id = R.id.profile_container;
            LinearLayout profileContainer = ViewBindings.findChildViewById(rootView, R.id.profile_container);
            if (profileContainer == null) {
                break missingId;
            }

            id = R.id.purchase;
            TextView purchase = ViewBindings.findChildViewById(rootView, R.id.purchase);
            if (purchase == null) {
                break missingId;
            }

            id = R.id.seek_bar;
            SeekBar seekBar = ViewBindings.findChildViewById(rootView, R.id.seek_bar);
            if (seekBar == null) {
                break missingId;
            }

            id = R.id.seek_bar_container;
            ConstraintLayout seekBarContainer = ViewBindings.findChildViewById(rootView, R.id.seek_bar_container);
            if (seekBarContainer == null) {
                break missingId;
            }

            id = R.id.speech_speed;
            TextView speechSpeed = ViewBindings.findChildViewById(rootView, R.id.speech_speed);
            if (speechSpeed == null) {
                break missingId;
            }

            id = R.id.timbre;
            TextView timbre = ViewBindings.findChildViewById(rootView, R.id.timbre);
            if (timbre == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
            if (title == null) {
                break missingId;
            }

            id = R.id.toc;
            ImageView toc = ViewBindings.findChildViewById(rootView, R.id.toc);
            if (toc == null) {
                break missingId;
            }

            id = R.id.total_time;
            TextView totalTime = ViewBindings.findChildViewById(rootView, R.id.total_time);
            if (totalTime == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded; the cast throws ClassCastException if the
            // root handed to bind is not a LinearLayout.
            return new FragBookPlayerBinding((LinearLayout) rootView, addShelf, autoFinish, chapterTitle,
                    commandBarContainer, controllerContainer, cover, currentText, icPurchase, icTimbre,
                    icTime, llSpeechSpeed, next, openReader, play, playTime, pre, profileContainer,
                    purchase, seekBar, seekBarContainer, speechSpeed, timbre, title, toc, totalTime);
        }
        // Turns the numeric id back into its full resource name. For example, if the tree has no
        // cover view, id still holds R.id.cover from that step, and the name ends in :id/cover.
        // The message then reads "Missing required view with ID: " followed by that name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
