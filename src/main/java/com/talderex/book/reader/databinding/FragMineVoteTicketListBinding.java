/*
 * Declares the typed handle for the vote-ticket panel: a root ConstraintLayout, a bubble view,
 * three item containers and several text views, plus one bindable input, the ticket list entity.
 * The constructor only stores the views it is given. The shown subclass looks the views up and
 * implements setTicketEntity to schedule a rebind. Every inflate and bind overload passes either
 * the default or an explicit binding component to the library and is keyed on the
 * frag_mine_vote_ticket_list layout.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talderex.book.reader.R;
import com.talderex.book.reader.entity.store.vote.VoteTicketListEntity;
import com.talderex.book.reader.view.guide.BubbleView;

@SuppressWarnings("unused")
public abstract class FragMineVoteTicketListBinding extends ViewDataBinding {

    /**
     * Each view field is final and set once in the constructor; the subclass decides which
     * bindings slot fills it.
     */
    @NonNull
    public final BubbleView bubbleView;
    @NonNull
    public final ConstraintLayout mineVoteListItem1;
    @NonNull
    public final LinearLayout mineVoteListItem2;
    @NonNull
    public final LinearLayout mineVoteListItem3;
    @NonNull
    public final TextView mineVoteListItemCount;
    @NonNull
    public final TextView mineVoteListItemCountVip;
    @NonNull
    public final TextView mineVoteListItemPlusVip;
    @NonNull
    public final TextView mineVoteListItemVip;
    @NonNull
    public final TextView mineVoteListItemVipBonus;
    @NonNull
    public final ConstraintLayout mineVoteRootConstraint;
    @NonNull
    public final TextView voteTodayTitle;

    /**
     * Read by getTicketEntity and by the subclass's executeBindings; null until setTicketEntity
     * runs.
     */
    @Bindable
    protected VoteTicketListEntity mTicketEntity;
    /**
     * The views must be passed in exactly this order because the subclass passes array slots by
     * position. Swapping two TextViews would still compile but would bind the wrong views.
     */
    protected FragMineVoteTicketListBinding(Object _bindingComponent, View _root, int _localFieldCount, BubbleView bubbleView, ConstraintLayout mineVoteListItem1, LinearLayout mineVoteListItem2, LinearLayout mineVoteListItem3, TextView mineVoteListItemCount, TextView mineVoteListItemCountVip, TextView mineVoteListItemPlusVip, TextView mineVoteListItemVip, TextView mineVoteListItemVipBonus, ConstraintLayout mineVoteRootConstraint, TextView voteTodayTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bubbleView = bubbleView;
        this.mineVoteListItem1 = mineVoteListItem1;
        this.mineVoteListItem2 = mineVoteListItem2;
        this.mineVoteListItem3 = mineVoteListItem3;
        this.mineVoteListItemCount = mineVoteListItemCount;
        this.mineVoteListItemCountVip = mineVoteListItemCountVip;
        this.mineVoteListItemPlusVip = mineVoteListItemPlusVip;
        this.mineVoteListItemVip = mineVoteListItemVip;
        this.mineVoteListItemVipBonus = mineVoteListItemVipBonus;
        this.mineVoteRootConstraint = mineVoteRootConstraint;
        this.voteTodayTitle = voteTodayTitle;
    }
    public abstract void setTicketEntity(@Nullable VoteTicketListEntity TicketEntity);
    /**
     * Returns the stored reference. Changes made inside it reach the views only after
     * setTicketEntity or invalidateAll requests a rebind, as no field of it is observed.
     */
    @Nullable
    public VoteTicketListEntity getTicketEntity() {
        return mTicketEntity;
    }
    @NonNull
    public static FragMineVoteTicketListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragMineVoteTicketListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With a null root and attachToRoot false the result is detached; the library's result is
        // cast to this type, so the layout must map to this class.
        return ViewDataBinding.<FragMineVoteTicketListBinding>inflateInternal(inflater, R.layout.frag_mine_vote_ticket_list, root, attachToRoot, component);
    }
    @NonNull
    public static FragMineVoteTicketListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragMineVoteTicketListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragMineVoteTicketListBinding>inflateInternal(inflater, R.layout.frag_mine_vote_ticket_list, null, false, component);
    }
    public static FragMineVoteTicketListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragMineVoteTicketListBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an already inflated view; it fails if the view did not come from this layout.
        return (FragMineVoteTicketListBinding)bind(component, view, R.layout.frag_mine_vote_ticket_list);
    }
}
