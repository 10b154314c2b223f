/*
 * Fills the table-of-contents row from its TocItem. setToc or setVariable stores the item, raises
 * a dirty bit and requests a rebind, and executeBindings later copies the item's display title
 * into the title view. All shared state passes through mDirtyFlags, which is read and changed
 * under the object's lock. Each binding pass takes and clears the flags in one step, so a set made
 * during a pass is kept for the next one.
 */
package com.talderex.book.reader.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public class ViewSampleTocItemBindingImpl extends ViewSampleTocItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public ViewSampleTocItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills two slots from the root: slot 0 is the root ConstraintLayout and slot
        // 1 the title; with no id map, both are located by their layout tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ViewSampleTocItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.talderex.book.reader.widget.TextView) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clearing the tags after mapping removes the markers that were used to locate the bound
        // views.
        this.mboundView0.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full refresh, so the next pass rewrites the title even when no
                // item was ever set.
                mDirtyFlags = 0x2L;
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
        // Only variable id 60 is accepted; any other id returns false, so the caller knows nothing
        // was set.
        if (60 == variableId) {
            setToc((com.talderex.book.reader.location.TocItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setToc(@Nullable com.talderex.book.reader.location.TocItem Toc) {
        this.mToc = Toc;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(60);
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
            mDirtyFlags = 0;
        }
        com.talderex.book.reader.location.TocItem toc = mToc;
        java.lang.String tocDisplayTitle = null;

        // Mask 0x3 covers both the toc bit and the full-refresh bit; with a null toc the title is
        // set to null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (toc != null) {
                    // read toc.displayTitle
                    tocDisplayTitle = toc.getDisplayTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, tocDisplayTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toc
        flag 1 (0x2L): null
    flag mapping end*/
}
