/*
 * Fills the default original-list card from one OriginalListItem, writing the title and author
 * text and the cover URL and label. The other nine views, from abstract text to rating, are only
 * resolved by id and get no data here. setItem and invalidateAll record dirty bits in mDirtyFlags
 * under synchronized(this) and ask for a rebind. executeBindings later swaps the bits to zero; if
 * either the item bit 0x1 or the refresh bit 0x2 was set, it reads the item and calls the four
 * adapters.
 */
package com.talderex.book.reader.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talderex.book.reader.R;

public class CardOriginalListDefaultItemBindingImpl extends CardOriginalListDefaultItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids map to slots 4 to 12. Slots 0 to 3 (root, cover, title, author) are found by their
        // layout binding tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.abstract_text, 4);
        sViewsWithIds.put(R.id.tags, 5);
        sViewsWithIds.put(R.id.tags_group, 6);
        sViewsWithIds.put(R.id.progress, 7);
        sViewsWithIds.put(R.id.kind, 8);
        sViewsWithIds.put(R.id.highlight_tag, 9);
        sViewsWithIds.put(R.id.tag, 10);
        sViewsWithIds.put(R.id.rec_vote_count, 11);
        sViewsWithIds.put(R.id.rating, 12);
    }

    public CardOriginalListDefaultItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen slots, one for each view field of the base class.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private CardOriginalListDefaultItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.talderex.book.reader.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (com.talderex.book.reader.view.WorksCoverView) bindings[1]
            , (com.talderex.book.reader.view.WorksRoundTagView) bindings[9]
            , (com.talderex.book.reader.view.WorksRoundTagView) bindings[8]
            , (com.talderex.book.reader.view.WorksRoundTagView) bindings[7]
            , (com.talderex.book.reader.view.IconTextRoundCornerLabelView) bindings[12]
            , (com.talderex.book.reader.view.WorksRoundTagView) bindings[11]
            , (com.talderex.book.reader.view.RoundedConstraintLayout) bindings[0]
            , (com.talderex.book.reader.view.WorksRoundTagView) bindings[10]
            , (com.talderex.book.reader.widget.TextView) bindings[5]
            , (com.talderex.book.reader.view.WorksTagViewGroup) bindings[6]
            , (com.talderex.book.reader.widget.TextView) bindings[2]
            );
        this.author.setTag(null);
        this.cover.setTag(null);
        // roundCl is bindings[0], the root itself, so no separate mboundView0 field is kept.
        this.roundCl.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2 outright. Any pending 0x1 is dropped, but 0x2 alone still triggers a
                // full pass.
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
        // Accepts only id 36, the id that setItem reports, and returns false for all others.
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
            // ORing keeps a pending refresh bit. notifyPropertyChanged then tells listeners about
            // id 36 before the rebind is requested.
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
            // The copy and the clear happen under one lock, so a setItem during this pass leaves a
            // fresh bit that schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemTitle = null;
        java.lang.String itemCover = null;
        java.lang.String itemAuthor = null;
        com.talderex.book.reader.entity.store.OriginalListWidgetCardEntity.OriginalListItem item = mItem;
        java.lang.String itemCoverLabel = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves all four strings null, and the adapters are still called with
                // them.
                if (item != null) {
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.cover
                    itemCover = item.getCover();
                    // read item.author
                    itemAuthor = item.getAuthor();
                    // read item.cover_label
                    itemCoverLabel = item.getCover_label();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Example: after setItem(x) the flags are 0x1, and 0x1 & 0x3 = 1, so x's author, cover
            // label, cover URL and title are all applied.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.author, itemAuthor);
            ViewCustomBindingAdapterKt.bindCoverLabel(this.cover, itemCoverLabel);
            ViewCustomBindingAdapterKt.bindCoverUrl(this.cover, itemCover);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, itemTitle);
        }
    }
    /**
     * The constructor's invalidateAll replaces this all-ones starting value with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
