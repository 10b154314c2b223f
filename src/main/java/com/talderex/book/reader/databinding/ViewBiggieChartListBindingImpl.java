/*
 * Binds a chart-list card onto a single LinearLayout root by handing the card's data object to
 * bindRankingChartItemsForWidget together with that root. setBiggieChartList stores the card, sets
 * dirty bit 0x1 and requests a rebind. The constructor's invalidateAll sets bit 0x2, so a first
 * pass always runs. executeBindings takes and clears the bits under the lock and reads data from a
 * non-null card. It passes null to the binder when the card is null.
 */
package com.talderex.book.reader.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ViewBiggieChartListBindingImpl extends ViewBiggieChartListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No views are looked up by id, because the only mapped view is the root.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ViewBiggieChartListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 1 slot: the root at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ViewBiggieChartListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are zero observed fields and no child views to pass up.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces a pending 0x1 with 0x2; either bit satisfies the 0x3 check in
                // executeBindings.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 7 is the one setBiggieChartList reports. Any other id returns false, and a value of
        // the wrong type throws ClassCastException.
        if (7 == variableId) {
            setBiggieChartList((com.talderex.book.reader.entity.store.BiggieListWidgetCardEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBiggieChartList(@Nullable com.talderex.book.reader.entity.store.BiggieListWidgetCardEntity BiggieChartList) {
        // Only the flag update is locked; the field write is not.
        this.mBiggieChartList = BiggieChartList;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags together means a set during the bind leaves a new bit for
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.talderex.book.reader.entity.store.BiggieListWidgetCardEntity biggieChartList = mBiggieChartList;
        com.talderex.book.reader.entity.store.BiggieListWidgetCardEntity.ChartListsData biggieChartListData = null;

        if ((dirtyFlags & 0x3L) != 0) {


                // A null card leaves data null, and that null is still passed to the binder below.
                if (biggieChartList != null) {
                    // read biggieChartList.data
                    biggieChartListData = biggieChartList.getData();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Runs on every pass that has either bit set, so the root's content is bound again
            // whenever the card is set, even when it is set to the same object.
            com.talderex.book.reader.viewbinder.store.BiggieListDataItemViewBinderKt.bindRankingChartItemsForWidget(this.mboundView0, biggieChartListData);
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): biggieChartList
        flag 1 (0x2L): null
    flag mapping end*/
}
