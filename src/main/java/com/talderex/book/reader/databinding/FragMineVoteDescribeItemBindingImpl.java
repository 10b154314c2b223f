/*
 * Binds a vote-description row whose root LinearLayout holds a title and a content text view.
 * These are found through the id map and placed in a three-slot array. The binding accepts a
 * description entity but binds no expression, so a rebind only clears the dirty flags and never
 * writes to the views.
 */
package com.talderex.book.reader.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talderex.book.reader.R;

public class FragMineVoteDescribeItemBindingImpl extends FragMineVoteDescribeItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slot 0 of the bindings array is the root, so these ids take slots 1 and 2, which is why
        // mapBindings is given a count of 3.
        sViewsWithIds.put(R.id.mine_vote_desc_title, 1);
        sViewsWithIds.put(R.id.mine_vote_desc_content, 2);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * Starts with every bit set, so hasPendingBindings reports work before the first pass; each
     * executeBindings resets it to 0.
     */
    private long mDirtyFlags = -1L;

    public FragMineVoteDescribeItemBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragMineVoteDescribeItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.talderex.book.reader.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // No variable sets a bit here, so 0x2 is the only flag this class uses; any
                // nonzero value makes hasPendingBindings return true.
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
        // Id 20 is the only variable this layout accepts; any other id returns false so the caller
        // knows it was not taken.
        if (20 == variableId) {
            setDescribeEntity((com.talderex.book.reader.entity.store.vote.VoteTicketDescribeItemEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDescribeEntity(@Nullable com.talderex.book.reader.entity.store.vote.VoteTicketDescribeItemEntity DescribeEntity) {
        // Only stores the entity: no dirty bit or rebind follows, and executeBindings reads
        // nothing from it.
        this.mDescribeEntity = DescribeEntity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // no expressions are bound in this layout
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
