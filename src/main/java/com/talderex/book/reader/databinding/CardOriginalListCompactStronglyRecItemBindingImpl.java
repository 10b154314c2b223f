/*
 * Fills the strongly-recommended compact card from one OriginalListItem. Title and author go to
 * their text views through TextViewBindingAdapter, and the cover URL and cover label go to the
 * cover view. setItem and invalidateAll set bits in mDirtyFlags under synchronized(this) and
 * request a rebind. executeBindings later takes and clears those bits, and applies all four values
 * whenever either bit is set.
 */
package com.talderex.book.reader.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class CardOriginalListCompactStronglyRecItemBindingImpl extends CardOriginalListCompactStronglyRecItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No id lookup is needed, because all four views are found through their layout binding
        // tags.
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public CardOriginalListCompactStronglyRecItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 root, 1 cover, 2 title, 3 author.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CardOriginalListCompactStronglyRecItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (com.talderex.book.reader.view.WorksCoverView) bindings[1]
            , (com.talderex.book.reader.widget.TextView) bindings[2]
            );
        this.author.setTag(null);
        this.cover.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Starts a full bind, so the views are filled even if setItem is never called; with no
        // item they receive null values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full refresh. It is assigned, not ORed, and still passes the 0x3
                // test in executeBindings.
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
        // Only variable id 36, the id that setItem announces, is accepted. Other ids return false
        // without touching any state.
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
            // Bit 0x1 records the item change. It is ORed in, so a pending 0x2 refresh is kept.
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
            // Taking and resetting the flags under the lock keeps a concurrent setItem from being
            // lost: its bit lands after the reset and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemTitle = null;
        java.lang.String itemAuthor = null;
        com.talderex.book.reader.entity.store.OriginalListWidgetCardEntity.OriginalListItem item = mItem;
        java.lang.String itemCover = null;
        java.lang.String itemCoverLabel = null;

        if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.author
                    itemAuthor = item.getAuthor();
                    // read item.cover
                    itemCover = item.getCover();
                    // read item.cover_label
                    itemCoverLabel = item.getCover_label();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Example: setItem(null) leaves the flags at 0x1, and 0x1 & 0x3 is 1, so all four
            // adapters run with null strings.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.author, itemAuthor);
            ViewCustomBindingAdapterKt.bindCoverLabel(this.cover, itemCoverLabel);
            ViewCustomBindingAdapterKt.bindCoverUrl(this.cover, itemCover);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, itemTitle);
        }
    }
    /**
     * The field initializer runs before the constructor body, whose invalidateAll replaces this
     * all-ones value with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
