/*
 * Implements the chart works item binding, mapping the inflated views into slots and refreshing
 * the cover view from the bound entity. The constructor fills a nine-slot array with mapBindings,
 * hands the slots to the superclass, clears the tags on the cover and root, and calls
 * invalidateAll so the first pass binds everything. setItem and invalidateAll each set a bit in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * object's lock, reads cover_label and cover from the entity, and passes them to the cover view's
 * adapters.
 */
package com.talderex.book.reader.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talderex.book.reader.R;
import com.talderex.book.reader.entity.ChannelWorksEntity;

public class ViewChannelChartWorksItemBindingImpl extends ViewChannelChartWorksItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slot indexes in the bindings array. Slot 0 is the root, and slot 1, the
        // cover, is not located through this id map.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.abstract_text, 3);
        sViewsWithIds.put(R.id.tags_group, 4);
        sViewsWithIds.put(R.id.author, 5);
        sViewsWithIds.put(R.id.tag, 6);
        sViewsWithIds.put(R.id.words_count, 7);
        sViewsWithIds.put(R.id.status, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout boundView0;

    public ViewChannelChartWorksItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots cover indexes 0 through 8, the highest being status at 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ViewChannelChartWorksItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.talderex.book.reader.widget.TextView) bindings[3]
            , (com.talderex.book.reader.view.WorksRoundTagView) bindings[5]
            , (com.talderex.book.reader.view.WorksCoverView) bindings[1]
            , (com.talderex.book.reader.view.WorksRoundTagView) bindings[8]
            , (com.talderex.book.reader.view.WorksRoundTagView) bindings[6]
            , (com.talderex.book.reader.view.WorksTagViewGroup) bindings[4]
            , (com.talderex.book.reader.widget.TextView) bindings[2]
            , (com.talderex.book.reader.view.WorksRoundTagView) bindings[7]
            );
        this.cover.setTag(null);
        this.boundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.boundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the bit the flag mapping labels null and is used here for a full refresh;
                // it lies inside the 0x3 mask that executeBindings tests.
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
            // 36 is the same variable id that setItem reports to notifyPropertyChanged. Any other
            // id leaves variableSet false, so the caller knows nothing was stored.
            if (36 == variableId) {
                setItem((ChannelWorksEntity) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable ChannelWorksEntity Item) {
        this.mItem = Item;
        synchronized(this) {
            // The bit is ORed in rather than assigned, so a pending full refresh (0x2) is kept.
            // The lock stops executeBindings from swapping the flags at the same moment.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never cause a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading the flags and zeroing them in one locked step means a setItem that arrives
            // during binding sets a fresh bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemCoverLabel = null;
        com.talderex.book.reader.entity.ChannelWorksEntity item = mItem;
        java.lang.String itemCover = null;

        // Both setItem (0x1) and invalidateAll (0x2) pass this test; for example, 0x2 & 0x3 = 2.
        // With a null item, the label and url stay null and are still passed to the adapters.
        if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    // read item.coverLabel
                    itemCoverLabel = item.getCover_label();
                    // read item.cover
                    itemCover = item.getCover();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            ViewCustomBindingAdapterKt.bindCoverLabel(this.cover, itemCoverLabel);
            ViewCustomBindingAdapterKt.bindCoverUrl(this.cover, itemCover);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
