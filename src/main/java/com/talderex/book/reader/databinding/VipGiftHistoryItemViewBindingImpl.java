/*
 * Fills one VIP gift history row from a VipGift: its name, description and end time as text, a
 * badge image, a shared colour resource and a click handler. setHistory sets a dirty bit and
 * requests a rebind. executeBindings reads every value from the gift in one pass and writes them
 * all. The click goes through a reusable listener that is repointed at each new gift, and the
 * whole row is both the click target and the part that is enabled or disabled.
 */
package com.talderex.book.reader.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class VipGiftHistoryItemViewBindingImpl extends VipGiftHistoryItemViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Null because every view here is found through its binding tag, none by id alone.
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Views with binding expressions but no public superclass field. The number in each name is
     * the slot each one takes in the bindings array.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView4;
    @NonNull
    private final android.widget.ImageView mboundView5;
    /**
     * Created on the first rebind with a non-null gift. After that it is only pointed at the
     * current gift, never replaced.
     */
    @Nullable
    private OnClickListenerImpl mHistoryOnClickAndroidViewViewOnClickListener;
    /**
     * 0x1 marks a new gift and 0x2 a full invalidation. -1 is replaced by 0x2 when the constructor
     * calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public VipGiftHistoryItemViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots, indexed 0 to 5, one for each tagged view in the layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private VipGiftHistoryItemViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 2, 3 and 1 go to the superclass as desc, endTime and name, in its parameter order.
        super(bindingComponent, root, 0
            , (com.talderex.book.reader.widget.TextView) bindings[2]
            , (com.talderex.book.reader.widget.TextView) bindings[3]
            , (com.talderex.book.reader.widget.TextView) bindings[1]
            );
        this.desc.setTag(null);
        this.endTime.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (androidx.appcompat.widget.AppCompatImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.name.setTag(null);
        setRootTag(root);
        // Makes the first pass run even before setHistory. With no gift, the row is disabled and
        // has no listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replacing the flags with 0x2 is enough, because the 0x3 mask in executeBindings
                // covers that bit.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True between a setHistory or invalidateAll and the pass that clears the flags.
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
        // Only id 30, the one setHistory announces, is accepted. Other ids return false and change
        // nothing.
        if (30 == variableId) {
            setHistory((com.talderex.book.reader.entity.VipGift) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHistory(@Nullable com.talderex.book.reader.entity.VipGift History) {
        // The gift is stored before its bit is set, so the rebind that follows reads this gift.
        this.mHistory = History;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(30);
        // Only schedules the rebind. Repeated calls before it runs lead to one pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so nothing here triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and cleared together. A setHistory during this pass sets its bit
            // again and gets its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With a null gift these defaults are written to the views: colour resource 0, enabled
        // false, and null text, badge and listener.
        int historyColorRes = 0;
        java.lang.String historyDesc = null;
        OnClickListenerImpl historyOnClickAndroidViewViewOnClickListener = null;
        java.lang.String historyName = null;
        com.talderex.book.reader.entity.VipGift history = mHistory;
        boolean historyEnabled = false;
        java.lang.String historyEndTime = null;
        android.graphics.drawable.Drawable historyBadge = null;

        // Runs when either bit is set. For example, flags 0x1 & 0x3 = 0x1.
        if ((dirtyFlags & 0x3L) != 0) {



                // Each value, the listener included, is read from the gift. A null gift leaves
                // every value at its default.
                if (history != null) {
                    // read history.endTime
                    historyEndTime = history.endTime();
                    // read history.badge
                    historyBadge = history.badge();
                    // read history.enabled
                    historyEnabled = history.enabled();
                    // read history::onClick
                    historyOnClickAndroidViewViewOnClickListener = (((mHistoryOnClickAndroidViewViewOnClickListener == null) ? (mHistoryOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHistoryOnClickAndroidViewViewOnClickListener).setValue(history));
                    // read history.desc
                    historyDesc = history.desc();
                    // read history.colorRes
                    historyColorRes = history.colorRes();
                    // read history.name
                    historyName = history.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // desc, endTime and name all take the same colour resource, and mboundView4 is tinted
            // with it through bindTintColo.
            ViewCustomBindingAdapterKt.setTextColorRes(this.desc, historyColorRes);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.desc, historyDesc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.endTime, historyEndTime);
            ViewCustomBindingAdapterKt.setTextColorRes(this.endTime, historyColorRes);
            // The listener and the enabled state are set on the root, so the whole row is
            // clickable. A disabled row takes no clicks.
            this.mboundView0.setOnClickListener(historyOnClickAndroidViewViewOnClickListener);
            this.mboundView0.setEnabled(historyEnabled);
            ViewCustomBindingAdapterKt.bindTintColo(this.mboundView4, historyColorRes);
            // Sets the gift's badge drawable on mboundView5, or null when there is no gift.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView5, historyBadge);
            ViewCustomBindingAdapterKt.setTextColorRes(this.name, historyColorRes);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, historyName);
        }
    }
    // Forwards clicks to the bound gift; setValue yields null for a null gift
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The gift that clicks are forwarded to. It is replaced on each rebind through setValue.
         */
        private com.talderex.book.reader.entity.VipGift value;
        public OnClickListenerImpl setValue(com.talderex.book.reader.entity.VipGift value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is read when the click happens, so a click after a rebind reaches the most
            // recently set gift, not the one present when the listener was attached.
            this.value.onClick(arg0);
        }
    }
}
