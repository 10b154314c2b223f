/*
 * Concrete binding for the honor-grid layout, which wires its three views but binds no data. Title
 * and grid are located through an id-to-slot map, and the root container is located by its tag.
 * setHonor only stores the item, no observable is ever registered, and executeBindings does
 * nothing except clear the pending flags.
 */
package com.talderex.book.reader.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talderex.book.reader.R;

public class ViewWorksHonorGridBindingImpl extends ViewWorksHonorGridBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Views with ids are placed into fixed slots of the bindings array: title at 1 and grid at
        // 2, while the root fills slot 0.
        sViewsWithIds.put(R.id.honor_title, 1);
        sViewsWithIds.put(R.id.grid, 2);
    }
    // runtime
    private long mDirtyFlags = -1L;

    public ViewWorksHonorGridBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewWorksHonorGridBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means this binding registers no observables, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (com.talderex.book.reader.view.RoundedConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.talderex.book.reader.widget.TextView) bindings[1]
            );
        // Only the root view is found through its tag, so only its tag is cleared.
        this.contentContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only flag ever set; it simply makes hasPendingBindings true until the
                // next executeBindings.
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
        // Variable id 31 is the only id accepted; any other returns false.
        if (31 == variableId) {
            setHonor((com.talderex.book.reader.entity.WorksHonorItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHonor(@Nullable com.talderex.book.reader.entity.WorksHonorItemViewModel Honor) {
        // The item is stored without setting a flag or requesting a rebind, and no code in this
        // binding reads it.
        this.mHonor = Honor;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
