/*
 * Concrete binding for the reading-time bonus panel, whose only data-driven view is the link text
 * that receives the linkString variable. The constructor maps six views, finding four by id
 * through sViewsWithIds and the rest by binding tag, then calls invalidateAll so the first
 * executeBindings pass runs. setLinkString sets a dirty bit and schedules a rebind.
 * executeBindings takes and clears the bits under a lock and writes the link text when that bit or
 * the full-refresh bit is set. setList only stores the entity.
 */
package com.talderex.book.reader.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talderex.book.reader.R;

public class ViewReadingTimeBonusBindingImpl extends ViewReadingTimeBonusBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no bound expressions are found by id. Each value is the slot
        // that view takes in the bindings array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.reading_time_bonus_icon, 2);
        sViewsWithIds.put(R.id.reading_time_bonus_title, 3);
        sViewsWithIds.put(R.id.ll_reading_time_bonus_list, 4);
        sViewsWithIds.put(R.id.bubble_view, 5);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ViewReadingTimeBonusBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are six slots: 0 is the root, 1 is the link text found by its tag, and 2 to 5 are
        // the views mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ViewReadingTimeBonusBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order must match the id table: 5 is the bubble, 4 the list, 2 the icon, 1 the
        // link and 3 the title.
        super(bindingComponent, root, 0
            , (com.talderex.book.reader.view.guide.BubbleView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Only the root and the link text carried binding tags, so only those two are cleared.
        this.readingTimeBonusLink.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is the full-refresh bit here, because bits 0x1 and 0x2 belong to the two
                // variables.
                mDirtyFlags = 0x4L;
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
        // Returns false for any id other than the two handled here.
        boolean variableSet = true;
        // 37: id of the "linkString" variable, 39: id of the "list" variable
        if (37 == variableId) {
            setLinkString((java.lang.CharSequence) variable);
        }
        else if (39 == variableId) {
            setList((com.talderex.book.reader.viewbinder.mine.readingtime.ReadingTimeBonusListEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLinkString(@Nullable java.lang.CharSequence LinkString) {
        this.mLinkString = LinkString;
        synchronized(this) {
            // Sets the linkString bit and keeps any other pending bits.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }
    @Override
    public void setList(@Nullable com.talderex.book.reader.viewbinder.mine.readingtime.ReadingTimeBonusListEntity List) {
        // Stores the entity with no dirty bit and no rebind request, so the views do not change on
        // this call.
        this.mList = List;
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
            // The flags are snapshotted and cleared together under the lock, so a concurrent
            // setter's bit survives until the next pass.
            mDirtyFlags = 0;
        }
        java.lang.CharSequence linkString = mLinkString;

        // Mask 0x5 combines the linkString bit 0x1 with the full-refresh bit 0x4 and leaves out
        // the list bit 0x2. For example, flags of 0x2 alone give 0x2 & 0x5 = 0, so nothing is
        // written.
        if ((dirtyFlags & 0x5L) != 0) {

            // The adapter skips the write when the text content has not changed. A null link shows
            // no text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.readingTimeBonusLink, linkString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): linkString
        flag 1 (0x2L): list
        flag 2 (0x4L): null
    flag mapping end*/
}
