/*
 * Turns an Achievement entity into text on three views: count, unit and description. setEntity
 * stores the entity, sets dirty bit 0x1 and requests a rebind; executeBindings runs later, takes
 * and clears the flags under a lock, and writes the texts. mDirtyFlags is the only state shared
 * between these calls. The constructor must finish casting views before invalidateAll marks bit
 * 0x2 for the first pass.
 */
package com.talderex.book.reader.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemLayoutFandomPostInfoBindingImpl extends ItemLayoutFandomPostInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The unit and description views have no public field, so only this class sets their text.
     */
    @NonNull
    private final com.talderex.book.reader.widget.TextView mboundView2;
    @NonNull
    private final com.talderex.book.reader.widget.TextView mboundView3;

    public ItemLayoutFandomPostInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the root ConstraintLayout, 1 the count view, and 2 and 3 the unit and
        // description views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemLayoutFandomPostInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.talderex.book.reader.widget.TextView) bindings[1]
            );
        this.count.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (com.talderex.book.reader.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.talderex.book.reader.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Schedules the first bind; with no entity set yet, it writes null to all three texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // True whenever any bit is set, including the all-ones value held before the
                // constructor's invalidateAll.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (22 == variableId) {
            setEntity((com.talderex.book.reader.viewmodel.FandomEventSummaryViewModel.Achievement) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEntity(@Nullable com.talderex.book.reader.viewmodel.FandomEventSummaryViewModel.Achievement Entity) {
        // The field is written before the lock and the flag inside it, so executeBindings sees the
        // bit only once the new entity is in place.
        this.mEntity = Entity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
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
        com.talderex.book.reader.viewmodel.FandomEventSummaryViewModel.Achievement entity = mEntity;
        // count is typed CharSequence rather than String, so it may carry styled spans.
        java.lang.CharSequence entityCount = null;
        java.lang.String entityDesc = null;
        java.lang.String entityUnit = null;

        if ((dirtyFlags & 0x3L) != 0) {
                if (entity != null) {
                    // read entity.count
                    entityCount = entity.getCount();
                    // read entity.desc
                    entityDesc = entity.getDesc();
                    // read entity.unit
                    entityUnit = entity.getUnit();
                }
        }
        // Uses the same 0x3 mask as the read block, so either setting an entity (0x1) or
        // invalidating (0x2) leads to all three texts being rewritten together.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.count, entityCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, entityUnit);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, entityDesc);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): entity
        flag 1 (0x2L): null
    flag mapping end*/
}
