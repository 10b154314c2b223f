/*
 * Binds a StronglyRecData item to a ConstraintLayout row with a title, an abstract text and a
 * cover view. The constructor maps four views from the root, clears their tags and marks
 * everything dirty. setItem stores the item, sets dirty bit 0x1 and asks for a rebind.
 * executeBindings then takes and clears the dirty bits under the object's lock; if bit 0x1 or 0x2
 * was set, it copies the item's title, abstract, cover URL and cover label into the views. No
 * observable fields are watched, so only setItem or invalidateAll lead to a new pass.
 */
package com.talderex.book.reader.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemEditorStronglyRecWidget1BindingImpl extends ItemEditorStronglyRecWidget1Binding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemEditorStronglyRecWidget1BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 is the number of view slots mapBindings fills from root: index 0 is the root
        // layout, 1 the cover, 2 the title and 3 the abstract text, as the private constructor
        // reads them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemEditorStronglyRecWidget1BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of local observable fields, which is why onFieldChange has nothing to
        // handle.
        super(bindingComponent, root, 0
            , (com.talderex.book.reader.widget.TextView) bindings[3]
            , (com.talderex.book.reader.view.WorksCoverView) bindings[1]
            , (com.talderex.book.reader.widget.TextView) bindings[2]
            );
        // Each bound view's tag is reset to null once the lookup that read it is done.
        this.abstractText.setTag(null);
        this.cover.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Queues the first pass; no item is set yet, so that pass writes null to both texts and to
        // the cover adapters.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x2 alone still passes the 0x3 mask in executeBindings,
                // so every view is rewritten.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from setItem or invalidateAll until the next executeBindings clears the bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 36 is the same id that setItem passes to notifyPropertyChanged; any other id returns
        // false and changes nothing, and a value of another type throws ClassCastException on the
        // cast.
        if (36 == variableId) {
            setItem((com.talderex.book.reader.entity.store.StronglyRecWidgetCardEntity.StronglyRecData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.talderex.book.reader.entity.store.StronglyRecWidgetCardEntity.StronglyRecData Item) {
        this.mItem = Item;
        synchronized(this) {
            // ORs so that a pending invalidation survives; for example, 0x2 from the constructor
            // becomes 0x3.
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
            // The copy and the reset happen under one lock, so a setItem that arrives while views
            // are updating sets the bit again and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemAbstract = null;
        com.talderex.book.reader.entity.store.StronglyRecWidgetCardEntity.StronglyRecData item = mItem;
        java.lang.String itemCover = null;
        java.lang.String itemCoverLabel = null;
        java.lang.String itemTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item all four values stay null, so the views are cleared rather than
                // keeping old data.
                if (item != null) {
                    // read item.abstract
                    itemAbstract = item.getAbstract();
                    // read item.cover
                    itemCover = item.getCover();
                    // read item.cover_label
                    itemCoverLabel = item.getCover_label();
                    // read item.title
                    itemTitle = item.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.abstractText, itemAbstract);
            ViewCustomBindingAdapterKt.bindCoverLabel(this.cover, itemCoverLabel);
            ViewCustomBindingAdapterKt.bindCoverUrl(this.cover, itemCover);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, itemTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
