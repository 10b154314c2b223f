/*
 * Holds a click listener and a vote model for a vote-limit layout, and applies the listener to its
 * button when a rebind runs. The constructor maps the inflated views into a five-slot array and
 * hands them to the parent class. It then calls invalidateAll, so the first pass applies the
 * listener. Setters record values, mark bits in mDirtyFlags under a lock on this, and request a
 * rebind. executeBindings later snapshots and clears those bits and updates only what they mark.
 */
package com.talderex.book.reader.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talderex.book.reader.R;

public class FragVoteUplimitTicketBindingImpl extends FragVoteUplimitTicketBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each id to its slot in the bindings array; the private constructor reads slots 2 to
        // 4 back as the icon and the two hint texts.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vote_ic, 2);
        sViewsWithIds.put(R.id.tv_vote_hint, 3);
        sViewsWithIds.put(R.id.tv_vote_hint_thanks, 4);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragVoteUplimitTicketBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragVoteUplimitTicketBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 must hold a ButtonBlue, slot 2 an ImageView and slots 3 and 4 the custom
        // TextView; a view of any other type fails the cast here.
        super(bindingComponent, root, 0
            , (com.talderex.book.reader.widget.ButtonBlue) bindings[1]
            , (com.talderex.book.reader.widget.TextView) bindings[3]
            , (com.talderex.book.reader.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            );
        this.btVoteKnow.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing any pending bits with the full-refresh bit;
                // 0x4 & 0x6 is nonzero, so the listener is reapplied.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 65 goes to setVoteEntity and 32 to setIKnow; any other id returns false, and a value
        // of the wrong type throws ClassCastException at the cast.
        if (65 == variableId) {
            setVoteEntity((com.talderex.book.reader.entity.store.vote.VoteTicketViewModel) variable);
        }
        else if (32 == variableId) {
            setIKnow((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVoteEntity(@Nullable com.talderex.book.reader.entity.store.vote.VoteTicketViewModel VoteEntity) {
        // Only stores the reference: no dirty bit is set and no rebind is requested.
        this.mVoteEntity = VoteEntity;
    }

    @Override
    public void setIKnow(@Nullable android.view.View.OnClickListener IKnow) {
        this.mIKnow = IKnow;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(32);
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
            // The bits are cleared inside the lock, so a setter that runs after the snapshot marks
            // a fresh bit for the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
            // read iKnow
        android.view.View.OnClickListener iKnow = mIKnow;

        // After setIKnow alone the flags are 0x2, and 0x2 & 0x6 = 0x2, so the listener is set even
        // when it is null.
        if ((dirtyFlags & 0x6L) != 0) {
            this.btVoteKnow.setOnClickListener(iKnow);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): voteEntity
        flag 1 (0x2L): iKnow
        flag 2 (0x4L): null
    flag mapping end*/
}
