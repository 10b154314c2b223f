/*
 * Keeps a link row in step with two inputs: the entity's title goes into the title text, and the
 * listener goes onto the root ConstraintLayout. Each setter stores its value, sets its own dirty
 * bit, notifies observers and requests a rebind. executeBindings then takes and clears the bits
 * under the lock and updates only the views whose bits are set.
 */
package com.talderex.book.reader.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talderex.book.reader.R;

public class FragMineVoteLinktoItemBindingImpl extends FragMineVoteLinktoItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Only the arrow needs an id entry; the root and the title fill slots 0 and 1 through
        // their layout tags, which the constructor then clears.
        sViewsWithIds.put(R.id.mine_vote_link_arrow_right, 2);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    private long mDirtyFlags = -1L;

    public FragMineVoteLinktoItemBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragMineVoteLinktoItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mineVoteLinkTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x4 appears in both masks used in executeBindings (0x5 and 0x6), so a full
                // invalidation refreshes the title and the listener together.
                mDirtyFlags = 0x4L;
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
        // 38 selects the entity and 40 the listener; other ids return false.
        if (38 == variableId) {
            setLinkToEntity((com.talderex.book.reader.entity.store.vote.VoteTicketLinktoItemEntity) variable);
        }
        else if (40 == variableId) {
            setListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLinkToEntity(@Nullable com.talderex.book.reader.entity.store.vote.VoteTicketLinktoItemEntity LinkToEntity) {
        this.mLinkToEntity = LinkToEntity;
        synchronized(this) {
            // ORing keeps any pending listener bit; the lock pairs with the read-and-clear in
            // executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable android.view.View.OnClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(40);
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
            // Reading and zeroing under one lock means a setter that runs during this pass sets a
            // fresh bit and requests another rebind rather than being lost.
            mDirtyFlags = 0;
        }
        com.talderex.book.reader.entity.store.vote.VoteTicketLinktoItemEntity linkToEntity = mLinkToEntity;
        android.view.View.OnClickListener listener = mListener;
        java.lang.String linkToEntityTitle = null;

        // Example: after setLinkToEntity alone, dirtyFlags is 0x1, so 0x1 & 0x5 is nonzero and the
        // title updates, while 0x1 & 0x6 is 0 and the listener is left unchanged. A null entity
        // sets the title text to null.
        if ((dirtyFlags & 0x5L) != 0) {
                if (linkToEntity != null) {
                    // read linkToEntity.title
                    linkToEntityTitle = linkToEntity.getTitle();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // A null listener leaves the row with no click handler.
            this.mboundView0.setOnClickListener(listener);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mineVoteLinkTitle, linkToEntityTitle);
        }
    }
}
