/*
 * Shows a WorksRecommendsEntity title in a single text view. setEntity and invalidateAll set bits
 * in mDirtyFlags, 1 for an entity change and 2 for a full refresh, and request a rebind.
 * executeBindings takes and clears the bits and, when either is set, writes the title. A null
 * entity writes a null title.
 */
package com.talderex.book.reader.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.talderex.book.reader.entity.WorksRecommendsEntity;
import com.talderex.book.reader.widget.TextView;

public class ViewListWorksRecommendsBindingImpl extends ViewListWorksRecommendsBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * This is null because both views in the layout are reached through binding expressions, not
     * by id alone.
     */
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags;
    private final ConstraintLayout mboundView0;
    private final TextView mboundView1;

    public ViewListWorksRecommendsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The 2 slots are the root ConstraintLayout at 0 and the title text at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ViewListWorksRecommendsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // This value is immediately replaced by 2 in invalidateAll at the end of the constructor.
        this.mDirtyFlags = -1L;
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 2 discards a pending entity bit, but the rebind reads the current entity,
            // so nothing is lost.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 22 is the entity's variable id; any other id returns false.
        if (22 == variableId) {
            setEntity((WorksRecommendsEntity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override // com.talderex.book.reader.databinding.ViewListWorksRecommendsBinding
    public void setEntity(WorksRecommendsEntity Entity) {
        this.mEntity = Entity;
        synchronized (this) {
            // The bit is OR-ed in so an invalidate already pending is kept.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared together, so a setEntity during binding leaves its
            // bit for another pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        String title = null;
        WorksRecommendsEntity Entity = this.mEntity;
        // For example, after setEntity the flags are 1, and 1 & 3 is 1, so the title is read; with
        // a null entity it stays null.
        if ((dirtyFlags & 3) != 0 && Entity != null) {
            title = Entity.getTitle();
        }
        // This is checked apart from the null test, so a null entity still clears the text.
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, title);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable local fields, no field change needs handling.
        return false;
    }
}
