/*
 * Concrete binding for the honor and observation card. It fills the layout's twelve binding slots
 * in one pass, hands them to the parent class's fields and then only drives the included watchlist
 * binding, because nothing here binds variables. In mDirtyFlags, bit 0 marks a watchlist change
 * and bit 1 marks a full invalidation. invalidateAll sets bit 1 and requests a rebind,
 * executeBindings clears the flags and forwards to the watchlist, and both the lifecycle owner and
 * the pending-binding check are passed down to it.
 */
package com.talderex.book.reader.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talderex.book.reader.BR;
import com.talderex.book.reader.R;

public class ViewColumnRallyHonorObservationCardBindingImpl extends ViewColumnRallyHonorObservationCardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are twelve slots: index 0 is the root layout, 1 is the included watchlist, and 2
        // to 11 are the views with ids listed below. The private constructor reads these same
        // indices.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, 
            new String[] {"view_column_rally_info_watchlist"},
            new int[] {1},
            new int[] {R.layout.view_column_rally_info_watchlist});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rally_watchlist_divider, 2);
        sViewsWithIds.put(R.id.rally_list_divider, 3);
        sViewsWithIds.put(R.id.honor_title, 4);
        sViewsWithIds.put(R.id.honor_list, 5);
        sViewsWithIds.put(R.id.new_agent_work_inner_divider, 6);
        sViewsWithIds.put(R.id.new_agent_work, 7);
        sViewsWithIds.put(R.id.rally_list_inner_divider, 8);
        sViewsWithIds.put(R.id.observation_title, 9);
        sViewsWithIds.put(R.id.observation_list, 10);
        sViewsWithIds.put(R.id.barrier, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * mapBindings walks the root once and fills a 12-element array using the indices above; the
     * private constructor then casts each entry to its field type.
     */
    public ViewColumnRallyHonorObservationCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ViewColumnRallyHonorObservationCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: a single observable slot, id 0, which onFieldChange uses
        // for the included watchlist binding.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.Barrier) bindings[11]
            , (com.google.android.flexbox.FlexboxLayout) bindings[5]
            , (com.talderex.book.reader.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[7]
            , (android.view.View) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (com.talderex.book.reader.widget.TextView) bindings[9]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[8]
            , (com.talderex.book.reader.databinding.ViewColumnRallyInfoWatchlistBinding) bindings[1]
            , (android.view.View) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Registers the watchlist as a child binding so that it is rebound together with this one.
        setContainedBinding(this.rallyWatchList);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so a pending bit 0 is replaced by bit 1. The next
                // line invalidates the watchlist directly to cover its own state.
                mDirtyFlags = 0x2L;
        }
        rallyWatchList.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked outside the lock, so pending work in the included watchlist also counts when
        // this binding's own flags are zero.
        if (rallyWatchList.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variable id and reports success without storing anything, since nothing in
        // this class reads a variable.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        rallyWatchList.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeRallyWatchList((com.talderex.book.reader.databinding.ViewColumnRallyInfoWatchlistBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRallyWatchList(com.talderex.book.reader.databinding.ViewColumnRallyInfoWatchlistBinding RallyWatchList, int fieldId) {
        // Only BR._all sets bit 0; a change to any single field returns false and requests no
        // rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before forwarding, so a change raised while the watchlist executes
            // sets new bits instead of being wiped out.
            mDirtyFlags = 0;
        }
        executeBindingsOn(rallyWatchList);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): rallyWatchList
        flag 1 (0x2L): null
    flag mapping end*/
}
