/*
 * Fills three text views of the vote-ticket panel from a ticket list entity, using its today used,
 * rest and get ticket strings. setTicketEntity sets dirty bit 0x1 and invalidateAll sets 0x2, and
 * each requests a rebind. executeBindings reads and clears the bits under the lock and, if either
 * bit is set, copies the three strings into the views.
 */
package com.talderex.book.reader.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talderex.book.reader.R;

public class FragMineVoteTicketListBindingImpl extends FragMineVoteTicketListBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots 0 to 3 hold the root and the three bound text views, reached through layout tags.
        // The id map therefore runs from 4 to 12, and mapBindings is given 13 slots.
        sViewsWithIds.put(R.id.mine_vote_list_item1, 4);
        sViewsWithIds.put(R.id.vote_today_title, 5);
        sViewsWithIds.put(R.id.mine_vote_list_item_count_vip, 6);
        sViewsWithIds.put(R.id.mine_vote_list_item_plus_vip, 7);
        sViewsWithIds.put(R.id.mine_vote_list_item_vip, 8);
        sViewsWithIds.put(R.id.mine_vote_list_item_vip_bonus, 9);
        sViewsWithIds.put(R.id.mine_vote_list_item2, 10);
        sViewsWithIds.put(R.id.mine_vote_list_item3, 11);
        sViewsWithIds.put(R.id.bubble_view, 12);
    }
    /**
     * These two views have no id, so they are held only here: mboundView2 shows the used count and
     * mboundView3 the rest count.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    private long mDirtyFlags = -1L;

    public FragMineVoteTicketListBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragMineVoteTicketListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order. Slot 1 is the get-count text, and slot
        // 0, the root, doubles as mineVoteRootConstraint.
        super(bindingComponent, root, 0
            , (com.talderex.book.reader.view.guide.BubbleView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mineVoteListItemCount.setTag(null);
        this.mineVoteRootConstraint.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x2 differs from the entity bit 0x1, but both lie in the 0x3 mask, so a full
                // invalidation rewrites all three texts.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 56 is the ticket entity id; any other id returns false.
        if (56 == variableId) {
            setTicketEntity((com.talderex.book.reader.entity.store.vote.VoteTicketListEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTicketEntity(@Nullable com.talderex.book.reader.entity.store.vote.VoteTicketListEntity TicketEntity) {
        this.mTicketEntity = TicketEntity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Zeroing inside the same lock as the read means a setTicketEntity call during the
            // pass sets a new bit and its own rebind instead of being cleared unseen.
            mDirtyFlags = 0;
        }
        com.talderex.book.reader.entity.store.vote.VoteTicketListEntity ticketEntity = mTicketEntity;
        java.lang.String ticketEntityTodayUsedTicket = null;
        java.lang.String ticketEntityTodayRestTicket = null;
        java.lang.String ticketEntityTodayGetTicket = null;

        // Example: after setTicketEntity(null), dirtyFlags is 0x1, so the mask passes, the null
        // check skips the getters, and all three texts are set to null.
        if ((dirtyFlags & 0x3L) != 0) {
                if (ticketEntity != null) {
                    // read ticketEntity.todayUsedTicket
                    ticketEntityTodayUsedTicket = ticketEntity.getTodayUsedTicket();
                    // read ticketEntity.todayRestTicket
                    ticketEntityTodayRestTicket = ticketEntity.getTodayRestTicket();
                    // read ticketEntity.todayGetTicket
                    ticketEntityTodayGetTicket = ticketEntity.getTodayGetTicket();
                }
        }
        // Same mask as above, so the texts are written exactly when the strings were read; with no
        // bit set the views keep their current text.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, ticketEntityTodayUsedTicket);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, ticketEntityTodayRestTicket);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mineVoteListItemCount, ticketEntityTodayGetTicket);
        }
    }
}
