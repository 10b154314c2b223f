/*
 * Concrete binding for the interested-works item that only maps views. A static id table assigns
 * the title hint, cover, title and tags views to slots 1 to 4, the root layout occupies slot 0,
 * and the constructor casts each slot into the base class fields. No variables or observable
 * fields exist, so executeBindings just clears the dirty bits. The views hold whatever callers put
 * into them.
 */
package com.talderex.book.reader.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talderex.book.reader.R;

public class ViewRallyInterestedWorksItemBindingImpl extends ViewRallyInterestedWorksItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers here must match the casts in the private constructor, where slot 1 becomes
        // tvWorksTitleHint and slot 4 becomes tvWorksTags.
        sViewsWithIds.put(R.id.tv_works_title_hint, 1);
        sViewsWithIds.put(R.id.tv_works_cover, 2);
        sViewsWithIds.put(R.id.tv_works_title, 3);
        sViewsWithIds.put(R.id.tv_works_tags, 4);
    }

    public ViewRallyInterestedWorksItemBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root and the four ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewRallyInterestedWorksItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.talderex.book.reader.view.WorksCoverView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        // The root doubles as rallyInterestedWorksItem, so this clears the root's binding tag.
        this.rallyInterestedWorksItem.setTag(null);
        setRootTag(root);
        // Leaves bit 0x1 set, so hasPendingBindings stays true until the first executeBindings
        // runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
            // Reports success for any id without storing anything, since no variables are
            // declared.
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Resets the bits under the lock; there are no view updates to follow.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
