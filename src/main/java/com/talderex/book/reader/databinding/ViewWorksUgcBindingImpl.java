/*
 * Concrete binding for view_works_ugc. It maps the layout's views into an eight-slot array in one
 * pass and passes the slots to the parent constructor as typed fields. The layout has no
 * variables, so the binding lifecycle only manages a single dirty bit: invalidateAll sets bit 0x1
 * and requests a rebind, hasPendingBindings reports whether it is set, and executeBindings clears
 * it without touching any view.
 */
package com.talderex.book.reader.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talderex.book.reader.R;

public class ViewWorksUgcBindingImpl extends ViewWorksUgcBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slots 1 to 7 come from here; slot 0
        // is the layout root, which needs no entry.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.note_layout, 1);
        sViewsWithIds.put(R.id.note, 2);
        sViewsWithIds.put(R.id.note_count, 3);
        sViewsWithIds.put(R.id.rate_layout, 4);
        sViewsWithIds.put(R.id.title_rate, 5);
        sViewsWithIds.put(R.id.works_rating, 6);
        sViewsWithIds.put(R.id.works_download_status, 7);
    }

    public ViewWorksUgcBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills an array of 8, one slot for each id entry
        // plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ViewWorksUgcBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order must match the sViewsWithIds map, for example slot 2 is note and slot 6 is
        // works_rating. A mismatch would surface as a ClassCastException here.
        super(bindingComponent, root, 0
            , (com.talderex.book.reader.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[0]
            , (com.talderex.book.reader.widget.TextView) bindings[5]
            , (com.talderex.book.reader.view.WorksDownloadStatusView) bindings[7]
            , (android.widget.RatingBar) bindings[6]
            );
        this.root.setTag(null);
        // Records this binding on the root view so later bind calls on the same view can find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag; there is nothing else to invalidate.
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
        // No variables exist, so the value is ignored and the result is true for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // With no expressions to evaluate, a rebind only clears the pending flag, which makes
        // hasPendingBindings return false afterwards.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
