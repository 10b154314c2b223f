/*
 * Concrete binding for one bonus list row that shows an item's description, paints the description
 * container with the item's background color and prints its ticket count. setItem sets a dirty bit
 * and schedules a rebind. executeBindings snapshots and clears the bits under a lock, reads the
 * three item values, and writes them when the item bit or the full-refresh bit is set. The
 * constructor maps six views, clears the binding tags of the bound ones and calls invalidateAll,
 * so the row is drawn once even before any item arrives.
 */
package com.talderex.book.reader.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talderex.book.reader.R;

public class ViewReadingTimeBonusItemBindingImpl extends ViewReadingTimeBonusItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The ticket container and its label have ids but no expressions, so they are found by id
        // and placed in slots 4 and 5.
        sViewsWithIds.put(R.id.reading_time_bonus_item_ticket, 4);
        sViewsWithIds.put(R.id.reading_time_bonus_item_ticket_text, 5);
    }
    @NonNull
    private final com.talderex.book.reader.view.CorneredBorderLayout mboundView0;

    public ViewReadingTimeBonusItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are six slots: 0 is the root, 1 to 3 are the bound views found by tag, and 4 and 5
        // are the views mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ViewReadingTimeBonusItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order must match the mapping: 3 is the description, 2 its container, 4 the
        // ticket container, 1 the ticket count and 5 the ticket label.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (com.talderex.book.reader.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (com.talderex.book.reader.view.CorneredBorderLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Only the views that carry expressions, plus the root, had binding tags to clear.
        this.readingTimeBonusItemDesc1.setTag(null);
        this.readingTimeBonusItemDescribe.setTag(null);
        this.readingTimeBonusItemTicketNum.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full-refresh bit, and 0x1 belongs to the item.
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
        // 36: id of the "item" variable
        if (36 == variableId) {
            setItem((com.talderex.book.reader.viewbinder.mine.readingtime.ReadingTimeBonusListItemEntity) variable);
        }
        else {
            variableSet = false;
        }
            // Returns false for any id that this layout does not declare.
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.talderex.book.reader.viewbinder.mine.readingtime.ReadingTimeBonusListItemEntity Item) {
        this.mItem = Item;
        synchronized(this) {
            // ORing in the bit keeps a full-refresh bit that is already pending.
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
            // The bits are cleared inside the same lock as the read, so a setter that runs
            // mid-pass keeps its bit for the next pass.
            mDirtyFlags = 0;
        }
        com.talderex.book.reader.viewbinder.mine.readingtime.ReadingTimeBonusListItemEntity item = mItem;
        java.lang.String itemTicketNumItem = null;
        java.lang.CharSequence itemDesc = null;
        int itemBgColor = 0;
        // The zero defaults stand in for a missing item, giving no description, color 0 and a
        // count of 0.
        int itemTicketNum = 0;

        // Mask 0x3 covers the item bit and the full-refresh bit. For example, flags of 0x1 after
        // setItem give 0x1 & 0x3 = 1, so the values are read.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves all three defaults in place.
                if (item != null) {
                    // read item.bgColor
                    itemBgColor = item.getBgColor();
                    // read item.desc
                    itemDesc = item.getDesc();
                    // read item.ticketNum
                    itemTicketNum = item.getTicketNum();
                }


                // read item.ticketNum + ""
                itemTicketNumItem = itemTicketNum + "";
        }
        // Uses the same mask as the read step, so stale defaults are never written on a pass where
        // nothing changed.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.readingTimeBonusItemDesc1, itemDesc);
            // The int color is wrapped in a ColorDrawable. With a null item the color is 0, which
            // is fully transparent.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.readingTimeBonusItemDescribe, androidx.databinding.adapters.Converters.convertColorToDrawable(itemBgColor));
            // The count appears as text, so 3 becomes "3" and a null item gives "0".
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.readingTimeBonusItemTicketNum, itemTicketNumItem);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
