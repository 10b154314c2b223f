/*
 * Binds one OriginalListItem to the compact list card. setItem or invalidateAll sets a bit in
 * mDirtyFlags under synchronized(this) and schedules a rebind. executeBindings later reads the
 * item's cover and cover label and passes them to the cover view's adapters. Bit 0x1 means the
 * item changed and bit 0x2 means a full refresh. Title, author, tag and rating are only looked up
 * by id and get no data here.
 */
package com.talderex.book.reader.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talderex.book.reader.R;

public class CardOriginalListCompactItemBindingImpl extends CardOriginalListCompactItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps layout ids to slots 2 to 5 of the bindings array. Slots 0 and 1 (root and cover)
        // are missing here because they are found through their layout binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.author, 3);
        sViewsWithIds.put(R.id.tag, 4);
        sViewsWithIds.put(R.id.rating, 5);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public CardOriginalListCompactItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 root, 1 cover, 2 title, 3 author, 4 tag, 5 rating. These match the casts in
        // the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private CardOriginalListCompactItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.talderex.book.reader.widget.TextView) bindings[3]
            , (com.talderex.book.reader.view.WorksCoverView) bindings[1]
            , (com.talderex.book.reader.view.IconTextRoundCornerLabelView) bindings[5]
            , (com.talderex.book.reader.view.WorksRoundTagView) bindings[4]
            , (com.talderex.book.reader.widget.TextView) bindings[2]
            );
        // Clears the binding tags from the views resolved by tag, and then queues the first full
        // bind.
        this.cover.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. A pending 0x1 is dropped, but 0x2 alone still passes
                // the 0x3 mask in executeBindings, so the cover is rebound.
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
        // 36 is the id that setItem passes to notifyPropertyChanged. Any other id leaves the
        // binding unchanged and returns false.
        if (36 == variableId) {
            setItem((com.talderex.book.reader.entity.store.OriginalListWidgetCardEntity.OriginalListItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.talderex.book.reader.entity.store.OriginalListWidgetCardEntity.OriginalListItem Item) {
        this.mItem = Item;
        // The item field is written before the dirty bit is set under the lock, so a pass that
        // sees 0x1 reads the new item.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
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
            // Copying and clearing the flags in one locked step means a setItem that arrives
            // during this pass sets a new bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemCover = null;
        java.lang.String itemCoverLabel = null;
        com.talderex.book.reader.entity.store.OriginalListWidgetCardEntity.OriginalListItem item = mItem;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item both strings stay null, and the adapters are still called with
                // those nulls.
                if (item != null) {
                    // read item.cover
                    itemCover = item.getCover();
                    // read item.cover_label
                    itemCoverLabel = item.getCover_label();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            ViewCustomBindingAdapterKt.bindCoverLabel(this.cover, itemCoverLabel);
            ViewCustomBindingAdapterKt.bindCoverUrl(this.cover, itemCover);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
