/*
 * Implements the golden list item binding. It maps four views into slots and tracks pending work
 * in a dirty mask: 0x1 marks a new item and 0x2 marks a full invalidation. setItem and
 * invalidateAll set bits and request a rebind. executeBindings then reads the item's cover URL and
 * cover label and hands both to the cover view's adapters, while title and author get no values
 * from this class.
 */
package com.talderex.book.reader.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talderex.book.reader.R;

public class CardOriginalFastSellingGoldenListItemBindingImpl extends CardOriginalFastSellingGoldenListItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only title and author are listed by ID, in slots 2 and 3. The root in slot 0 and the
        // cover in slot 1 are not listed, so mapBindings fills them from layout tags, which gives
        // the four slots requested below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.author, 3);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public CardOriginalFastSellingGoldenListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CardOriginalFastSellingGoldenListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order: author comes from bindings[3], cover from
        // bindings[1] and title from bindings[2], matching the ID map above.
        super(bindingComponent, root, 0
            , (com.talderex.book.reader.widget.TextView) bindings[3]
            , (com.talderex.book.reader.view.WorksCoverView) bindings[1]
            , (com.talderex.book.reader.widget.TextView) bindings[2]
            );
        this.cover.setTag(null);
        // The root ConstraintLayout is kept only so that its tag can be cleared along with the
        // cover's.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the invalidate bit so that the first executeBindings pushes values to the cover
        // even before an item is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // 36 is the only variable ID this class handles, mapped to item. Any other ID returns
        // false.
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
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear happen under one lock, so an item set during binding marks a
            // fresh bit for the next pass.
            mDirtyFlags = 0;
        }
        com.talderex.book.reader.entity.store.OriginalListWidgetCardEntity.OriginalListItem item = mItem;
        java.lang.String itemCover = null;
        java.lang.String itemCoverLabel = null;

        // With a null item, both cover values stay null, and the adapters receive nulls.
        if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    // read item.cover
                    itemCover = item.getCover();
                    // read item.cover_label
                    itemCoverLabel = item.getCover_label();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The label is applied before the URL, and both use the same snapshot of the item.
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
