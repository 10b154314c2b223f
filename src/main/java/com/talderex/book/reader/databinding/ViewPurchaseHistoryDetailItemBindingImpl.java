/*
 * Implements the history detail item binding by copying three values from a
 * PurchaseRecordDetailViewModel into text views. The time is a plain string, while the title and
 * amount are RichText values held in two MutableLiveData properties that this binding observes.
 * All pending work is recorded in the mDirtyFlags bit set. setEntity, invalidateAll and the
 * LiveData callbacks set bits and request a rebind; executeBindings later takes and clears those
 * bits and updates only the views whose inputs changed. Every access to mDirtyFlags is
 * synchronized on this, so a callback that arrives during a pass does not lose its bit.
 */
package com.talderex.book.reader.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ViewPurchaseHistoryDetailItemBindingImpl extends ViewPurchaseHistoryDetailItemBinding {

    /**
     * Both are passed to mapBindings as null, so it resolves no included layouts and no extra
     * views collected only by id.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Receives the amount RichText. It has no public field, so only executeBindings writes it.
     */
    @NonNull
    private final com.talderex.book.reader.widget.TextView mboundView3;

    public ViewPurchaseHistoryDetailItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a four-slot array by tag index: 0 is the root ConstraintLayout, 1 the
        // title, 2 the time and 3 the amount view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewPurchaseHistoryDetailItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable local fields, one per LiveData slot handled in
        // onFieldChange. bindings[2] goes to time and bindings[1] to title, following the parent
        // constructor's parameter order.
        super(bindingComponent, root, 2
            , (com.talderex.book.reader.widget.TextView) bindings[2]
            , (com.talderex.book.reader.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The tags used to locate views are cleared once each view is held in a field. setRootTag
        // then attaches this binding to the root, and invalidateAll schedules the first full pass.
        this.mboundView0.setTag(null);
        this.mboundView3 = (com.talderex.book.reader.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.time.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces the flags instead of OR-ing into them. Bit 0x8 alone is enough
                // because all three view masks in executeBindings (0xc, 0xd, 0xe) include it, so
                // every view is rebound; it also narrows the field from its all-ones starting
                // value.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from the moment any bit is set until executeBindings clears the flags at the
            // start of its pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 22, the same id setEntity reports through notifyPropertyChanged, is
        // accepted; any other id returns false and changes nothing. A value that is not a
        // PurchaseRecordDetailViewModel throws ClassCastException on the cast.
        if (22 == variableId) {
            setEntity((com.talderex.book.reader.viewmodel.PurchaseRecordDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEntity(@Nullable com.talderex.book.reader.viewmodel.PurchaseRecordDetailViewModel Entity) {
        this.mEntity = Entity;
        synchronized(this) {
            // Bit 0x4 is covered by all three view masks, so a new entity makes the next pass
            // re-read the time, title and amount and re-register both LiveData observers.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the slot given to updateLiveDataRegistration: 0 for the title
        // LiveData and 1 for the amount LiveData. Any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeEntityTitle((androidx.lifecycle.MutableLiveData<com.talderex.book.reader.util.RichText>) object, fieldId);
            case 1 :
                return onChangeEntityAmountString((androidx.lifecycle.MutableLiveData<com.talderex.book.reader.util.RichText>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEntityTitle(androidx.lifecycle.MutableLiveData<com.talderex.book.reader.util.RichText> EntityTitle, int fieldId) {
        // Only fieldId 0 marks the title dirty and returns true; any other fieldId leaves the
        // flags unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEntityAmountString(androidx.lifecycle.MutableLiveData<com.talderex.book.reader.util.RichText> EntityAmountString, int fieldId) {
        // Bit 0x2 is covered only by mask 0xe, so a new amount value rebinds mboundView3 alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and cleared under the lock, so bits set by a callback while this pass
        // runs remain for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<com.talderex.book.reader.util.RichText> entityTitle = null;
        java.lang.String entityTimeString = null;
        androidx.lifecycle.MutableLiveData<com.talderex.book.reader.util.RichText> entityAmountString = null;
        com.talderex.book.reader.viewmodel.PurchaseRecordDetailViewModel entity = mEntity;
        com.talderex.book.reader.util.RichText entityTitleGetValue = null;
        com.talderex.book.reader.util.RichText entityAmountStringGetValue = null;

        // Worked case: a title LiveData change leaves dirtyFlags at 0x1. 0x1 & 0xd is nonzero,
        // while 0x1 & 0xc and 0x1 & 0xe are both zero, so only the title is re-read and set.
        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xcL) != 0) {

                    if (entity != null) {
                        // read entity.timeString
                        entityTimeString = entity.getTimeString();
                    }
            }
            if ((dirtyFlags & 0xdL) != 0) {


                if (entity != null) {
                    // read entity.title
                    entityTitle = entity.getTitle();
                }
                // Registration is repeated on every pass that touches the title, which moves the
                // slot-0 observer to the current entity's title LiveData. When entity or its title
                // is null, entityTitle stays null and no title LiveData is observed.
                updateLiveDataRegistration(0, entityTitle);


                if (entityTitle != null) {
                    // read entity.title.getValue()
                    entityTitleGetValue = entityTitle.getValue();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {


                if (entity != null) {
                    // read entity.amountString
                    entityAmountString = entity.getAmountString();
                }
                // Slot 1 follows the amount LiveData in the same way, so a value posted to it
                // arrives in onFieldChange with localFieldId 1.
                updateLiveDataRegistration(1, entityAmountString);


                if (entityAmountString != null) {
                    // read entity.amountString.getValue()
                    entityAmountStringGetValue = entityAmountString.getValue();
                }
            }
        }
        // Each setter runs under the same mask that produced its value, so a view whose inputs did
        // not change keeps its current text. When entity is null, the views chosen by the mask are
        // set to null text.
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, entityAmountStringGetValue);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.time, entityTimeString);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, entityTitleGetValue);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): entity.title
        flag 1 (0x2L): entity.amountString
        flag 2 (0x4L): entity
        flag 3 (0x8L): null
    flag mapping end*/
}
