/*
 * Fills a gift-recipient row from a Gift. setGift stores the gift and raises a dirty bit, and the
 * binding runtime later runs executeBindings to pass the recipient to the avatar, the creation
 * time to the date view and the recipient's name to the name view. One long of dirty bits, read
 * and written while synchronized on this binding, carries changes from the setter to the binding
 * pass.
 */
package com.talderex.book.reader.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ViewGiftRecipientItemBindingImpl extends ViewGiftRecipientItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ViewGiftRecipientItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the inflated views into a four-slot array: slot 0 is the root
        // ConstraintLayout and slots 1 to 3 are the children cast in the super call. Both lookup
        // tables are null because this layout has no included layouts and no views found only by
        // id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewGiftRecipientItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.talderex.book.reader.view.UserAvatarView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        this.avatar.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.receivedTime.setTag(null);
        this.username.setTag(null);
        setRootTag(root);
        // Raising the invalidate bit makes the first pass fill every view, even before any gift is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so a pending gift bit is dropped. That loses
                // nothing, because 0x2 on its own still passes the 0x3 test in executeBindings.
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
        // Any id other than 26 returns false, telling the caller this layout has no such variable.
        if (26 == variableId) {
            setGift((com.talderex.book.reader.entity.Gift) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGift(@Nullable com.talderex.book.reader.entity.Gift Gift) {
        this.mGift = Gift;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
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
            // The flags are cleared under the lock, so a setGift made while views are updating
            // raises a fresh bit and triggers another pass.
            mDirtyFlags = 0;
        }
        com.talderex.book.reader.entity.Gift gift = mGift;
        java.util.Date giftCreateTime = null;
        com.talderex.book.reader.entity.UserInfo giftRecipient = null;
        java.lang.String giftRecipientName = null;

        // For example, after setGift the flags are 0x1, and 0x1 & 0x3 is nonzero, so all three
        // views rebind. A null gift leaves recipient, time and name null, and those nulls go to
        // the adapters.
        if ((dirtyFlags & 0x3L) != 0) {



                if (gift != null) {
                    // read gift.recipient
                    giftRecipient = gift.recipient;
                    // read gift.createTime
                    giftCreateTime = gift.createTime;
                }


                // read gift.recipient.name
                giftRecipientName = (giftRecipient) != null ? giftRecipient.name : null;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ViewCustomBindingAdapterKt.bindAvatar(this.avatar, giftRecipient);
            ViewCustomBindingAdapterKt.bindDate(this.receivedTime, giftCreateTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.username, giftRecipientName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): gift
        flag 1 (0x2L): null
    flag mapping end*/
}
