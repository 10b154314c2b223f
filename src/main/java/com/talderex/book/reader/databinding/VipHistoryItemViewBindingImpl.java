/*
 * Concrete binding that copies a VipHistory's display strings into the item's five text views. The
 * constructor maps six views from the root into an array: index 0 is the ConstraintLayout root and
 * indices 1 to 5 are the text views. It then clears their tags and calls invalidateAll, so a first
 * rebind is queued. setHistory, or setVariable with id 30, stores the entity, sets dirty bit 0x1
 * and requests a rebind. executeBindings later reads and clears mDirtyFlags and pushes the strings
 * into the views. mDirtyFlags is the only state shared across threads and is always touched under
 * synchronized(this).
 */
package com.talderex.book.reader.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class VipHistoryItemViewBindingImpl extends VipHistoryItemViewBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public VipHistoryItemViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the number of views mapped from the layout; null sIncludes and sViewsWithIds mean
        // no included layouts and no views located by id alone.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private VipHistoryItemViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing is observed for changes, which is why onFieldChange
        // returns false. Array slots: 5 createTime, 4 method, 1 name, 2 price, 3 validDate.
        super(bindingComponent, root, 0
            , (com.talderex.book.reader.widget.TextView) bindings[5]
            , (com.talderex.book.reader.widget.TextView) bindings[4]
            , (com.talderex.book.reader.widget.TextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (com.talderex.book.reader.widget.TextView) bindings[3]
            );
        // Tags are cleared once the mapping step has located each view.
        this.createTime.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.method.setTag(null);
        this.name.setTag(null);
        this.price.setTag(null);
        this.validDate.setTag(null);
        // Associates the root view with this binding object.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment sets only flag 1 (0x2), but executeBindings tests mask 0x3, so
                // a full invalidation still rewrites every view.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A non-zero value means changes were recorded that executeBindings has not yet
            // consumed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 30 is the same id that setHistory passes to notifyPropertyChanged; any other id is
        // rejected by returning false.
        if (30 == variableId) {
            setHistory((com.talderex.book.reader.entity.VipHistory) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHistory(@Nullable com.talderex.book.reader.entity.VipHistory History) {
        this.mHistory = History;
        synchronized(this) {
            // OR keeps any other pending bit, such as 0x2 from invalidateAll, until the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset under the lock, so a setHistory that arrives mid-pass marks the
            // binding dirty again for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.CharSequence historyValidDateStr = null;
        com.talderex.book.reader.entity.VipHistory history = mHistory;
        java.lang.CharSequence historyMethodStr = null;
        java.lang.String historyName = null;
        java.lang.CharSequence historyPriceStr = null;
        java.lang.CharSequence historyCreateTimeStr = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null history every local stays null, so all five views are given null
                // text.
                if (history != null) {
                    // read history.validDateStr
                    historyValidDateStr = history.getValidDateStr();
                    // read history.methodStr
                    historyMethodStr = history.getMethodStr();
                    // read history.name
                    historyName = history.getName();
                    // read history.priceStr
                    historyPriceStr = history.getPriceStr();
                    // read history.createTimeStr
                    historyCreateTimeStr = history.getCreateTimeStr();
                }
        }
        // Either a new history (0x1) or invalidateAll (0x2) rewrites all five views together; no
        // view is updated on its own.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.createTime, historyCreateTimeStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.method, historyMethodStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, historyName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.price, historyPriceStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.validDate, historyValidDateStr);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): history
        flag 1 (0x2L): null
    flag mapping end*/
}
