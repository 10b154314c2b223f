/*
 * Concrete binding for the award list layout: the root RecyclerView is its only view, and the data
 * variable is stored but read by no binding expression, so executeBindings only clears the dirty
 * flag. A value arrives either through setData directly or through setVariable, which routes one
 * id to setData and rejects the rest.
 */
package com.talderex.book.reader.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class ViewRallyAwardListBindingImpl extends ViewRallyAwardListBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView0;

    /**
     * All bits are set at first, then replaced by 0x2 in the constructor's invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ViewRallyAwardListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot: index 0, the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ViewRallyAwardListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        // Throws ClassCastException if the layout's root is not a RecyclerView.
        this.mboundView0 = (androidx.recyclerview.widget.RecyclerView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit this binding sets; setData leaves the flags alone, so
                // storing data schedules no pass.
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
        // Starts true and is switched to false only when the id is not the data variable's.
        boolean variableSet = true;
        // 19 is the generated id of the "data" variable
        if (19 == variableId) {
            // The cast throws ClassCastException for a value of another type; null passes through.
            setData((com.talderex.book.reader.entity.store.RallyAwardListWidgetCardEntity.RallyAwardItemListWidget) variable);
        }
        else {
            // Tells the caller the variable does not belong to this layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.talderex.book.reader.entity.store.RallyAwardListWidgetCardEntity.RallyAwardItemListWidget Data) {
        // Only stores the value for getData; no flag is set and no listener is notified.
        this.mData = Data;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expression reads mData, so a pass only resets the flag.
            mDirtyFlags = 0;
        }
    }
}
