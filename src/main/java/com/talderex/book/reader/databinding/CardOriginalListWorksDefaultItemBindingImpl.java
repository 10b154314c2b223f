/*
 * Concrete binding for the default works-item card: it fills the title, author and cover from a
 * WorksV1 item and leaves the other located views untouched. setItem stores the item, sets dirty
 * bit 0x1 and requests a rebind. executeBindings copies and clears the flags under the lock and
 * rewrites the three views when bit 0x1 or the full-rebind bit 0x2 is set.
 */
package com.talderex.book.reader.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talderex.book.reader.R;

public class CardOriginalListWorksDefaultItemBindingImpl extends CardOriginalListWorksDefaultItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Ten views are found by id at slots 4 to 13; slots 0 to 3 are the root, cover, title and
        // author.
        sViewsWithIds.put(R.id.abstract_text, 4);
        sViewsWithIds.put(R.id.price, 5);
        sViewsWithIds.put(R.id.rank_info_rec, 6);
        sViewsWithIds.put(R.id.tags_group, 7);
        sViewsWithIds.put(R.id.tag0, 8);
        sViewsWithIds.put(R.id.tag1, 9);
        sViewsWithIds.put(R.id.tag2, 10);
        sViewsWithIds.put(R.id.rec_vote_count, 11);
        sViewsWithIds.put(R.id.rating, 12);
        sViewsWithIds.put(R.id.reason, 13);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public CardOriginalListWorksDefaultItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 14 slots, indices 0 to 13, match the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private CardOriginalListWorksDefaultItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.talderex.book.reader.widget.TextView) bindings[4]
                , (com.talderex.book.reader.widget.TextView) bindings[3]
                , (com.talderex.book.reader.view.WorksCoverView) bindings[1]
                , (com.talderex.book.reader.widget.TextView) bindings[5]
                , (com.talderex.book.reader.view.WorksRankInfoView) bindings[6]
                , (com.talderex.book.reader.view.IconTextRoundCornerLabelView) bindings[12]
                , (com.talderex.book.reader.widget.TextView) bindings[13]
                , (com.talderex.book.reader.view.WorksRoundTagView) bindings[11]
                , (com.talderex.book.reader.view.WorksRoundTagView) bindings[8]
                , (com.talderex.book.reader.view.WorksRoundTagView) bindings[9]
                , (com.talderex.book.reader.view.WorksRoundTagView) bindings[10]
                , (com.talderex.book.reader.view.WorksTagViewGroup) bindings[7]
                , (com.talderex.book.reader.widget.TextView) bindings[2]
        );
        // Tags are reset only on the root and on the three views that executeBindings writes.
        this.author.setTag(null);
        this.cover.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // An initial full rebind makes the first pass write the views even without a call to
        // setItem.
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
                // Returns true while any bit is set, including right after construction, because
                // invalidateAll leaves 0x2.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Other variable ids return false and change nothing.
        if (36 == variableId) {
            setItem((com.talderex.book.reader.entity.WorksV1) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable com.talderex.book.reader.entity.WorksV1 item) {
        this.mItem = item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so this never requests a rebind.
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
        com.talderex.book.reader.entity.WorksV1 item = mItem;

        java.lang.String itemTitle = null;
        java.lang.String itemAuthor = null;

        boolean itemJavaLangObjectNull = false;

        itemJavaLangObjectNull = (item) != (null);
        // The title comes from getTitle, while the author is read from the public field.
        if ((dirtyFlags & 0x3L) != 0 && itemJavaLangObjectNull) {

            itemTitle = item.getTitle();
            itemAuthor = item.author;
        }

        // A null item clears the title and author, and null is still passed to bindWorks: after
        // setItem(null) the flags are 0x1, 0x1 & 0x3 is nonzero, and the cover adapter is called
        // with null.
        if ((dirtyFlags & 0x3L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.author, itemAuthor);
                ViewCustomBindingAdapterKt.bindWorks(this.cover, item);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, itemTitle);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
