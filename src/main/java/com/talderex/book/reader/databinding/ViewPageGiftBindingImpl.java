/*
 * Concrete gift page binding that collects its seven id'd child views into an eight-slot array,
 * with slot 0 holding the RelativeLayout root, and passes them to the parent constructor in the
 * parent's field order. It keeps one dirty bit, which invalidateAll sets and executeBindings
 * clears without writing any view values, so hasPendingBindings is true only between those two
 * calls.
 */
package com.talderex.book.reader.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talderex.book.reader.R;

public class ViewPageGiftBindingImpl extends ViewPageGiftBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ic_gift, 1);
        sViewsWithIds.put(R.id.info_root, 2);
        sViewsWithIds.put(R.id.recipient, 3);
        sViewsWithIds.put(R.id.gift_note_container, 4);
        sViewsWithIds.put(R.id.gift_note, 5);
        sViewsWithIds.put(R.id.giver, 6);
        sViewsWithIds.put(R.id.give_time, 7);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ViewPageGiftBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots are needed: the root at index 0 plus one for each of the seven indices
        // registered in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ViewPageGiftBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order: giftNote is slot 5, the
        // container 4, giveTime 7, giver 6, icGift 1, infoRoot 2 and recipient 3.
        super(bindingComponent, root, 0
            , (com.talderex.book.reader.view.ParagraphView) bindings[5]
            , (com.talderex.book.reader.view.FlexibleScrollView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mDirtyFlags = -1;
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clearing the root tag once the view is captured leaves only the tag set by setRootTag.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
      flag mapping end*/
}
