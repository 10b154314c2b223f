/*
 * Binds a StronglyRecData item's title and abstract into two TextViews of a ConstraintLayout row.
 * The constructor looks up three view slots, clears their tags and invalidates. setItem records
 * the item and dirty bit 0x1. executeBindings snapshots and clears the bits under lock, then
 * writes both texts whenever bit 0x1 or 0x2 was set. No observable fields are tracked, so only
 * setItem and invalidateAll trigger a pass.
 */
package com.talderex.book.reader.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemEditorStronglyRecWidget2BindingImpl extends ItemEditorStronglyRecWidget2Binding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemEditorStronglyRecWidget2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are three slots: index 0 is the root layout, 1 the title and 2 the abstract text,
        // matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemEditorStronglyRecWidget2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable fields, so onFieldChange never has a field to report.
        super(bindingComponent, root, 0
            , (com.talderex.book.reader.widget.TextView) bindings[2]
            , (com.talderex.book.reader.widget.TextView) bindings[1]
            );
        this.abstractText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // The first pass runs with mItem null and writes null to both texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2 outright; it still passes the 0x3 mask, so both texts are rewritten.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit means a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 36 (item) is handled; other ids return false.
        if (36 == variableId) {
            // A value of another type throws ClassCastException here; null is accepted and clears
            // the texts on the next pass.
            setItem((com.talderex.book.reader.entity.store.StronglyRecWidgetCardEntity.StronglyRecData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.talderex.book.reader.entity.store.StronglyRecWidgetCardEntity.StronglyRecData Item) {
        this.mItem = Item;
        synchronized(this) {
            // Example: after the constructor the flags are 0x2, and a setItem before the pass
            // leaves 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners with the same id 36 that setVariable accepts.
        notifyPropertyChanged(36);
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
            // Reading and zeroing in one lock lets a concurrent setItem mark the flags again for a
            // later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemAbstract = null;
        java.lang.String itemTitle = null;
        com.talderex.book.reader.entity.store.StronglyRecWidgetCardEntity.StronglyRecData item = mItem;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item both strings stay null and the texts are emptied.
                if (item != null) {
                    // read item.abstract
                    itemAbstract = item.getAbstract();
                    // read item.title
                    itemTitle = item.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.abstractText, itemAbstract);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, itemTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
