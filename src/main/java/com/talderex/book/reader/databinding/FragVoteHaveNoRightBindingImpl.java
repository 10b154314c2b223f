/*
 * Concrete binding for the no-voting-right layout. It resolves the root ConstraintLayout and five
 * child views into an index-addressed array and keeps a dirty-flag word recording which variables
 * changed. Setters mark flags and request a rebind; executeBindings later reads and clears the
 * flags under the lock and pushes the click listener onto the button when its flag or the
 * full-refresh flag is set. Only the listener reaches a view, while the view-model is just stored
 * for its getter.
 */
package com.talderex.book.reader.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.talderex.book.reader.R;

public class FragVoteHaveNoRightBindingImpl extends FragVoteHaveNoRightBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to their slot in the bindings array for views found by id. Slots 0 and 1 are
     * not listed, so the root and the button are located by their binding tags instead.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ad_view, 2);
        sViewsWithIds.put(R.id.vote_ic, 3);
        sViewsWithIds.put(R.id.tv_vote_title, 4);
        sViewsWithIds.put(R.id.tv_vote_hint, 5);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public FragVoteHaveNoRightBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the array size: slot 0 for the root, slot 1 for the button and slots 2 to 5 for the
        // ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragVoteHaveNoRightBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.talderex.book.reader.view.VoteHeaderAdView) bindings[2]
            , (com.talderex.book.reader.widget.ButtonBlue) bindings[1]
            , (com.talderex.book.reader.widget.TextView) bindings[5]
            , (com.talderex.book.reader.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            );
        // The button and the root carried tags used only to find them, so clearing them leaves the
        // tag free for app code.
        this.btVoteKnow.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links this binding to the root view so the library can find it again from that view.
        setRootTag(root);
        // Sets the full-refresh flag and requests the first bind pass, so the listener is applied
        // even before any variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing because 0x4 alone already makes every binding run.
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
            // 65: voteEntity, 32: iKnow
            if (65 == variableId) {
                setVoteEntity((com.talderex.book.reader.entity.store.vote.VoteTicketViewModel) variable);
            }
            else if (32 == variableId) {
                setIKnow((android.view.View.OnClickListener) variable);
            }
            else {
                // Returning false tells the caller this layout declares no variable with that id.
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setVoteEntity(@Nullable com.talderex.book.reader.entity.store.vote.VoteTicketViewModel VoteEntity) {
        // Only stores the value: no flag is set and no rebind is requested, so changing it alone
        // does not refresh any view.
        this.mVoteEntity = VoteEntity;
    }
    @Override
    public void setIKnow(@Nullable android.view.View.OnClickListener IKnow) {
        this.mIKnow = IKnow;
        synchronized(this) {
            // Done under the lock so that executeBindings, which reads and clears the word, cannot
            // lose this bit.
            mDirtyFlags |= 0x2L;
        }
        // Notifies property-change listeners for id 32 before the UI refresh is scheduled.
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so no change is ever
        // handled and the result is always false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy-and-clear happens atomically; a setter that runs afterwards sets its bit again and
        // schedules another pass through requestRebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener iKnow = mIKnow;

        // 0x6 combines the iKnow bit 0x2 with the refresh bit 0x4. After construction the flags
        // are 0x4, so the listener, still null, is applied; a later setIKnow adds 0x2 and applies
        // the new one; a word of just 0x1 changes nothing.
        if ((dirtyFlags & 0x6L) != 0) {
            this.btVoteKnow.setOnClickListener(iKnow);
        }
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x4 before
     * the first bind pass.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): voteEntity
        flag 1 (0x2L): iKnow
        flag 2 (0x4L): null
    flag mapping end*/
}
