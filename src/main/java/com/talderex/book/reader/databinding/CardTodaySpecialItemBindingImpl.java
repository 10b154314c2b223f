/*
 * Binds the today special item card. The constructor maps the layout's views into eight slots,
 * hands the seven named ones to the base class, and forces a first full binding. setItem stores a
 * WorksV1, marks bit 0x1 and requests a rebind. executeBindings copies and clears the mask under
 * the object lock. If either bit is set, it writes cover, title, author, strike-through price and
 * cover label from the item into the views, or nulls when the item is null. realPrice, tag and
 * tagsContainer are exposed to callers but never written here.
 */
package com.talderex.book.reader.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talderex.book.reader.R;
import com.talderex.book.reader.entity.WorksV1;

public class CardTodaySpecialItemBindingImpl extends CardTodaySpecialItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These three views take no bound values and are reached through their ids, landing in
        // slots 5, 6 and 7. The other slots, 0 to 4, are the views whose tags the constructor
        // clears.
        sViewsWithIds.put(R.id.tags_container, 5);
        sViewsWithIds.put(R.id.tag, 6);
        sViewsWithIds.put(R.id.real_price, 7);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public CardTodaySpecialItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots cover indices 0 to 7, matching the highest index in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private CardTodaySpecialItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots do not follow field order: root 0, cover 1, title 2, author 3, fakePrice 4,
        // tagsContainer 5, tag 6, realPrice 7. Reordering the layout's bindings would have to keep
        // these indices consistent.
        super(bindingComponent, root, 0
            , (com.talderex.book.reader.widget.TextView) bindings[3]
            , (com.talderex.book.reader.view.WorksCoverView) bindings[1]
            , (com.talderex.book.reader.widget.TextView) bindings[4]
            , (com.talderex.book.reader.widget.TextView) bindings[7]
            , (com.talderex.book.reader.widget.TextView) bindings[6]
            , (com.talderex.book.reader.view.RoundedConstraintLayout) bindings[5]
            , (com.talderex.book.reader.widget.TextView) bindings[2]
            );
        // Tags are cleared only on the views that receive values, plus the root, which are slots 0
        // to 4.
        this.author.setTag(null);
        this.cover.setTag(null);
        this.fakePrice.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Full-refresh bit. Assigning it replaces the starting all-ones mask, so after
                // construction the mask is exactly 0x2.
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
        // 36 is the id that setItem reports through notifyPropertyChanged. Other ids return false
        // and change nothing.
        if (36 == variableId) {
            setItem((WorksV1) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable WorksV1 Item) {
        this.mItem = Item;
        synchronized(this) {
            // The old item is not compared, so setting the same item again still schedules a
            // rebind.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so field changes never cause
        // a rebind here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        WorksV1 item = mItem;
        java.lang.String itemTitle = null;
        java.lang.String itemAuthor = null;
        com.talderex.book.reader.util.RichText itemStrikeThroughPrice = null;
        java.lang.String itemCover = null;
        java.lang.String itemCover_label = null;

        // For example, construction (0x2) plus setItem (0x1) gives 0x3 and the values are read. A
        // later pass with mask 0 skips both blocks, leaving the views as they were.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item every local stays null. The three text views are then set to
                // null, and the cover adapters receive a null label and url.
                if (item != null) {
                    // read item.cover
                    itemCover = item.getCover();
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.author
                    itemAuthor = item.author;
                    // read item.strikeThroughPrice
                    itemStrikeThroughPrice = item.getStrikeThroughPrice();
                    // read item.cover_label
                    itemCover_label = item.getCover_label();
                }
        }
        // Uses the same mask as the read block, so values are only written in a pass that also
        // read them.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.author, itemAuthor);
            // fakePrice below shows the item's strike-through price, while realPrice is left to
            // other code.
            ViewCustomBindingAdapterKt.bindCoverLabel(this.cover, itemCover_label);
            ViewCustomBindingAdapterKt.bindCoverUrl(this.cover, itemCover);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fakePrice, itemStrikeThroughPrice);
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
