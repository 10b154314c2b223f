/*
 * Declares the typed handle for a link row with a title text and a right-arrow image, plus two
 * bindable inputs: a link entity and a click listener. The shown subclass implements the setters
 * to store each value and schedule a rebind, while the getters here just return the stored fields.
 * Every inflate and bind overload ends in the library's inflateInternal or bind, keyed on the
 * frag_mine_vote_linkto_item layout, with either the default or an explicit binding component.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talderex.book.reader.R;
import com.talderex.book.reader.entity.store.vote.VoteTicketLinktoItemEntity;

@SuppressWarnings("unused")
public abstract class FragMineVoteLinktoItemBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView mineVoteLinkArrowRight;
    @NonNull
    public final TextView mineVoteLinkTitle;

    /**
     * Stays null until the subclass setter runs; the getters below read it directly.
     */
    @Bindable
    protected VoteTicketLinktoItemEntity mLinkToEntity;
    @Bindable
    protected View.OnClickListener mListener;
    /**
     * _localFieldCount is the number of observable fields the subclass tracks; the shown subclass
     * passes 0.
     */
    protected FragMineVoteLinktoItemBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView mineVoteLinkArrowRight, TextView mineVoteLinkTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mineVoteLinkArrowRight = mineVoteLinkArrowRight;
        this.mineVoteLinkTitle = mineVoteLinkTitle;
    }
    public abstract void setLinkToEntity(@Nullable VoteTicketLinktoItemEntity LinkToEntity);
    @Nullable
    public VoteTicketLinktoItemEntity getLinkToEntity() {
        return mLinkToEntity;
    }
    public abstract void setListener(@Nullable View.OnClickListener Listener);
    @Nullable
    public View.OnClickListener getListener() {
        return mListener;
    }
    @NonNull
    public static FragMineVoteLinktoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component from DataBindingUtil, which is null unless one was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragMineVoteLinktoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragMineVoteLinktoItemBinding>inflateInternal(inflater, R.layout.frag_mine_vote_linkto_item, root, attachToRoot, component);
    }
    @NonNull
    public static FragMineVoteLinktoItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the row is detached and sized by later layout params.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragMineVoteLinktoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragMineVoteLinktoItemBinding>inflateInternal(inflater, R.layout.frag_mine_vote_linkto_item, null, false, component);
    }
    public static FragMineVoteLinktoItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragMineVoteLinktoItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast only holds when the library maps this layout id to this binding type.
        return (FragMineVoteLinktoItemBinding)bind(component, view, R.layout.frag_mine_vote_linkto_item);
    }
}
