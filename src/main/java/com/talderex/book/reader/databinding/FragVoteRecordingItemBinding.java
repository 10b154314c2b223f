/*
 * Abstract binding for one vote-record row in the frag_vote_recording_item layout. It exposes
 * three TextViews and two bindable variables: the record entity and a WorksClickedHandler. A
 * generated subclass implements the two setters and fills the views. Static inflate and bind
 * helpers create the typed binding from the layout resource or from an existing row view.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talderex.book.reader.R;
import com.talderex.book.reader.entity.store.vote.VoteRecordingEntity;

public abstract class FragVoteRecordingItemBinding extends ViewDataBinding {
    /**
     * The subclass fills the three text views from the entity: the formatted vote number, the vote
     * time and the works title.
     */
    @NonNull
    public final TextView voteRecordingNum;
    @NonNull
    public final TextView voteRecordingTime;
    @NonNull
    public final TextView voteRecordingTitle;
    @NonNull

    public static FragVoteRecordingItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the app-wide default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated

    public static FragVoteRecordingItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the row layout and builds its binding; attachToRoot decides whether the row is
        // added to root.
        return ViewDataBinding.<FragVoteRecordingItemBinding>inflateInternal(inflater, R.layout.frag_vote_recording_item, root, attachToRoot, component);
    }
    @NonNull

    public static FragVoteRecordingItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated

    public static FragVoteRecordingItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragVoteRecordingItemBinding>inflateInternal(inflater, R.layout.frag_vote_recording_item, null, false, component);
    }
    public static FragVoteRecordingItemBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragVoteRecordingItemBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The view must be the root of a view inflated from frag_vote_recording_item.
        return (FragVoteRecordingItemBinding)bind(component, view, R.layout.frag_vote_recording_item);
    }

    /**
     * Bindable variables read by the subclass's executeBindings and its click callback. They
     * change only through the abstract setters.
     */
    @Bindable
    protected VoteRecordingEntity mRecordingEntity;
    @Bindable
    protected WorksClickedHandler mClickedHandler;

    /**
     * Views arrive in the order number, time, title; the shown subclass supplies array slots 3, 2
     * and 1 in that order.
     */
    protected FragVoteRecordingItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView voteRecordingNum
        , TextView voteRecordingTime
        , TextView voteRecordingTitle
        ) {
        super(_bindingComponent, _root, _localFieldCount
        );
        this.voteRecordingNum = voteRecordingNum;
        this.voteRecordingTime = voteRecordingTime;
        this.voteRecordingTitle = voteRecordingTitle;
    }
    /**
     * Returns the last entity set, which is null until a setter has run.
     */
    public @Nullable VoteRecordingEntity getRecordingEntity() {
        return mRecordingEntity;
    }
    public @Nullable WorksClickedHandler getClickedHandler() {
        return mClickedHandler;
    }

    /**
     * In the shown implementation each setter stores the value, sets its dirty bit, notifies
     * property observers and requests a rebind.
     */
    public abstract void setRecordingEntity(@Nullable VoteRecordingEntity RecordingEntity);
    public abstract void setClickedHandler(@Nullable WorksClickedHandler ClickedHandler);
}
