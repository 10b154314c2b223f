/*
 * Concrete binding for the recommend-item card that writes only the item's reason into one text
 * view. setItem stores the item, sets dirty bit 0x1 and requests a rebind. executeBindings then
 * copies and clears the flags under the lock and updates the text when bit 0x1 or the full-rebind
 * bit 0x2 is set. The other views are located but never written here.
 */
package com.talderex.book.reader.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talderex.book.reader.R;

public class CardOriginalListRecommendItemBindingImpl extends CardOriginalListRecommendItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // These three views are found by id at slots 2 to 4; slot 0 is the root and slot 1 is the
        // reason text that executeBindings writes.
        sViewsWithIds.put(R.id.works_item, 2);
        sViewsWithIds.put(R.id.reason, 3);
        sViewsWithIds.put(R.id.not_interested, 4);
    }

    @NonNull
    private final android.widget.TextView mboundView1;

    public CardOriginalListRecommendItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private CardOriginalListRecommendItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[4]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (com.talderex.book.reader.view.OriginalListWorksDefaultItemView) bindings[2]
        );
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.roundCl.setTag(null);
        setRootTag(root);
        // Starting with a full rebind makes the first pass set the text even if setItem is never
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other variable id returns false and leaves the item unchanged.
        if (36 == variableId) {
            setItem((com.talderex.book.reader.recommend.RecommendItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable com.talderex.book.reader.recommend.RecommendItem item) {
        this.mItem = item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The binding observes no fields, since zero local fields were passed to the super
        // constructor, so no field change causes a rebind.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.talderex.book.reader.recommend.RecommendItem item = mItem;

        java.lang.String itemReason = null;

        boolean itemJavaLangObjectNull = false;

        itemJavaLangObjectNull = (item) != (null);
        // A null item leaves itemReason null, which clears the text: after setItem(null) the flags
        // are 0x1, 0x1 & 0x3 is nonzero, and the view is emptied.
        if ((dirtyFlags & 0x3L) != 0 && itemJavaLangObjectNull) {

            itemReason = item.getReason();
        }

        if ((dirtyFlags & 0x3L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemReason);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
