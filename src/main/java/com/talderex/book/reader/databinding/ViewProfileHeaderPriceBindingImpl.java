/*
 * Fills the price section from one WorksV2: its formatted price goes to price and its bundle price
 * info to bundleItemsPriceInfo. setWorks sets dirty bit 0x1 and requests a rebind, invalidateAll
 * sets bit 0x2, and executeBindings handles both through mask 0x3. No observable fields are
 * watched, so the texts change only when setWorks is called again or everything is invalidated.
 */
package com.talderex.book.reader.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talderex.book.reader.R;

public class ViewProfileHeaderPriceBindingImpl extends ViewProfileHeaderPriceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;

        // tags_container and tag have ids but no bindings; they fill slots 3 and 4 of the
        // five-slot bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tags_container, 3);
        sViewsWithIds.put(R.id.tag, 4);
    }

    // views
    @NonNull
    private final LinearLayout mboundView0;

    /**
     * Starts at -1 until the constructor's invalidateAll sets it to 0x2.
     */
    private long mDirtyFlags = -1L;

    public ViewProfileHeaderPriceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ViewProfileHeaderPriceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields are watched; the casts follow the superclass order: bundle info
        // from slot 2, price from slot 1, tag from slot 4 and container from slot 3.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[1]
                , (com.talderex.book.reader.widget.TextView) bindings[4]
                , (com.talderex.book.reader.view.RoundedConstraintLayout) bindings[3]
        );
        this.bundleItemsPriceInfo.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.price.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 66 is the id that setWorks announces; other ids are rejected with false.
        if (66 == variableId) {
            setWorks((com.talderex.book.reader.entity.WorksV2) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setWorks(@Nullable com.talderex.book.reader.entity.WorksV2 Works) {
        this.mWorks = Works;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Empty because the field count given to the superclass is 0, so no local field ever
        // reports a change.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.talderex.book.reader.entity.WorksV2 works = mWorks;
        java.lang.CharSequence worksBundleRealPriceInfo = null;
        java.lang.CharSequence worksFormatPriceWithWhiteSymbolEnhancedPromotionTru = null;

        // Either bit means the work may differ, so reading and writing share mask 0x3; with works
        // null, both texts are bound with null.
        if ((dirtyFlags & 0x3L) != 0) {

                if (works != null) {
                    // read works.bundleRealPriceInfo()
                    worksBundleRealPriceInfo = works.bundleRealPriceInfo();
                    // read works.formatPriceWithWhiteSymbolEnhancedPromotion(true)
                    worksFormatPriceWithWhiteSymbolEnhancedPromotionTru = works.formatPriceWithWhiteSymbolEnhancedPromotion(true);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bundleItemsPriceInfo, worksBundleRealPriceInfo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.price, worksFormatPriceWithWhiteSymbolEnhancedPromotionTru);
        }
    }
}
