/*
 * Binds a BiggieRecListWidgetCardEntity to a layout of two LinearLayouts: the root at slot 0 and
 * an inner container at slot 1, which receives the entity's RecListsData. Setting the entity marks
 * a dirty bit and requests a rebind. executeBindings later takes a snapshot of the bits and hands
 * the data to bindRankingRecItemsForWidget. The constructor forces a full first pass by calling
 * invalidateAll.
 */
package com.talderex.book.reader.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talderex.book.reader.entity.store.BiggieRecListWidgetCardEntity;

public class ViewBiggieRecListBindingImpl extends ViewBiggieRecListBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public ViewBiggieRecListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the 2 tagged views into an array indexed by binding slot; both
        // lookup tables are null because the layout has no includes and no views found only by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ViewBiggieRecListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable local fields, so onFieldChange never has anything to
        // react to.
        super(bindingComponent, root, 0
              );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The views are now held in fields, so their binding marker tags are removed.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 means a full rebind and replaces the bits rather than OR-ing into them,
            // because a full pass covers any bit already pending.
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
        // Any other id returns false, so the caller can tell the variable does not belong to this
        // layout.
        if (8 == variableId) {
            setBiggieRecList((BiggieRecListWidgetCardEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBiggieRecList(@Nullable BiggieRecListWidgetCardEntity BiggieRecList) {
        this.mBiggieRecList = BiggieRecList;
        synchronized(this) {
            // The bit is set under the same lock that executeBindings uses to read the bits, so a
            // concurrent pass cannot lose it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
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
            // Copying and zeroing inside the lock means a setter that runs during binding leaves
            // its bit for the next pass. Mask 0x3 below matches either the variable bit or the
            // full-rebind bit; for example, after the constructor the bits are 0x2, so the data is
            // read and bound.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.talderex.book.reader.entity.store.BiggieRecListWidgetCardEntity biggieRecList = mBiggieRecList;
        com.talderex.book.reader.entity.store.BiggieRecListWidgetCardEntity.RecListsData biggieRecListWidgetCardEntityRecListsData = null;

        if ((dirtyFlags & 0x3L) != 0) {
            if (biggieRecList != null) {
                // read biggieRecList.data
                biggieRecListWidgetCardEntityRecListsData = biggieRecList.getData();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // With a null entity, the data stays null and null is what gets passed on.
            com.talderex.book.reader.viewbinder.store.BiggieRecListItemViewBinderKt.bindRankingRecItemsForWidget(this.mboundView1, biggieRecListWidgetCardEntityRecListsData);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): biggieRecList
        flag 1 (0x2L): null
    flag mapping end*/
}
