/*
 * Concrete binding for the no-ticket layout. It maps the root ConstraintLayout and six child views
 * into a seven-slot array, then tracks pending work in a dirty-flag word guarded by this object's
 * lock. setIKnow sets a bit and requests a rebind, and executeBindings clears the word and sets
 * the button's click listener when the listener bit or the full-refresh bit is present. The
 * view-model variable is stored but never applied to a view.
 */
package com.talderex.book.reader.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.talderex.book.reader.R;

public class FragVoteHaveNoTicketBindingImpl extends FragVoteHaveNoTicketBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ad_view, 2);
        sViewsWithIds.put(R.id.vote_ic, 3);
        sViewsWithIds.put(R.id.tv_vote_title, 4);
        sViewsWithIds.put(R.id.hint_container, 5);
        sViewsWithIds.put(R.id.tv_how_to_get_ticket, 6);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public FragVoteHaveNoTicketBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: 0 for the root, 1 for the button and 2 to 6 for the five ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragVoteHaveNoTicketBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.talderex.book.reader.view.VoteHeaderAdView) bindings[2]
            , (com.talderex.book.reader.widget.ButtonBlue) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (com.talderex.book.reader.widget.TextView) bindings[6]
            , (com.talderex.book.reader.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            );
        // Clears the lookup tags on the button and the root so app code can use the tag.
        this.btVoteKnow.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Associates this binding with the root so it can be retrieved from the view later.
        setRootTag(root);
        // Sets only the 0x4 refresh flag and schedules the first pass, so the button gets its
        // listener, null at first, without any setter being called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a bind pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // 65: voteEntity, 32: iKnow
            if (65 == variableId) {
                setVoteEntity((com.talderex.book.reader.entity.store.vote.VoteTicketViewModel) variable);
            }
            else if (32 == variableId) {
                setIKnow((android.view.View.OnClickListener) variable);
            }
            else {
                // Unknown ids are rejected with false so the caller knows the variable does not
                // belong to this layout.
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setVoteEntity(@Nullable com.talderex.book.reader.entity.store.vote.VoteTicketViewModel VoteEntity) {
        // Stores the value without touching the dirty flags or requesting a rebind, so no view
        // changes because of it.
        this.mVoteEntity = VoteEntity;
    }
    @Override
    public void setIKnow(@Nullable android.view.View.OnClickListener IKnow) {
        this.mIKnow = IKnow;
        synchronized(this) {
            // The bit is set under the lock so it cannot slip between executeBindings' read and
            // clear.
            mDirtyFlags |= 0x2L;
        }
        // Property id 32 is reported to change listeners, and then the rebind is requested.
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields (count 0) no change is handled here, so it always returns
        // false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking the flags and zeroing them in one locked step means a concurrent setter's bit
            // survives for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener iKnow = mIKnow;

        // Mask 0x6 is 0x2 (iKnow) or 0x4 (full refresh). Example: flags 0x4 after construction
        // apply the current listener; flags 0x2 after setIKnow apply the new one; flags 0x1 skip
        // this step.
        if ((dirtyFlags & 0x6L) != 0) {
            this.btVoteKnow.setOnClickListener(iKnow);
        }
    }
    /**
     * The all-ones start value is replaced with 0x4 by the constructor's invalidateAll before any
     * bind pass reads it.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): voteEntity
        flag 1 (0x2L): iKnow
        flag 2 (0x4L): null
    flag mapping end*/
}
