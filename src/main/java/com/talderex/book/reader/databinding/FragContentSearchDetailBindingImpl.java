/*
 * Implements the search detail binding for a layout with no variables or expressions. The static
 * sViewsWithIds table tells mapBindings which slot of the bindings array each id'd view goes into.
 * The constructor unpacks that array into the superclass fields. The dirty-flag methods follow the
 * data-binding rebind cycle, but executeBindings only clears the flag because nothing is bound.
 */
package com.talderex.book.reader.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talderex.book.reader.R;
import com.talderex.book.reader.view.WorksCoverView;
import com.talderex.book.reader.widget.TextView;

public class FragContentSearchDetailBindingImpl extends FragContentSearchDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers are array indices: slot 0 is reserved for the root, and ids 1 to 7 place
        // cover through list in the positions the constructor reads.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cover, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.author, 3);
        sViewsWithIds.put(R.id.abstract_content, 4);
        sViewsWithIds.put(R.id.tags, 5);
        sViewsWithIds.put(R.id.count, 6);
        sViewsWithIds.put(android.R.id.list, 7);
    }

    public FragContentSearchDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The value 8 is the array size, covering the root slot plus the seven id'd views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragContentSearchDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The localFieldCount of 0 means there are no observable fields. Array order maps back to
        // fields, for example bindings[4] is abstract_content, and bindings[0], the root, becomes
        // worksProfile.
        super(bindingComponent, root, 0
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[6]
            , (WorksCoverView) bindings[1]
            , (RecyclerView) bindings[7]
            , (TextView) bindings[5]
            , (TextView) bindings[2]
            , (ConstraintLayout) bindings[0]
            );
        // Clears the tag on the root after mapping, so it no longer holds the layout marker.
        this.worksProfile.setTag(null);
        // Stores this binding on the root view so it can be found again from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Marks the single dirty bit and asks for a rebind; the lock pairs with the lock
                // in hasPendingBindings and executeBindings.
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

    /**
     * No variable is stored; every call reports true regardless of the id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Resetting to 0 under the lock makes hasPendingBindings return false until the next
        // invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * The initializer runs after super() returns but before the constructor body, so invalidateAll
     * then narrows the all-ones value to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
