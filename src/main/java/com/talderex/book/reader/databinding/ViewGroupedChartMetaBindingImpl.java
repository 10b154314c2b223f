/*
 * Binds a chart channel Meta to its header. setMeta raises a dirty bit and requests a rebind, and
 * executeBindings then copies the meta's title into the title view. The period drop-down is only
 * located and exposed, never written here. The dirty bits live in one long that is synchronized on
 * this binding.
 */
package com.talderex.book.reader.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talderex.book.reader.R;

public class ViewGroupedChartMetaBindingImpl extends ViewGroupedChartMetaBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The drop-down is found by id into slot 2 of a three-slot array, with slot 0 the root and
        // slot 1 the title. No expression updates it, so its tag is left as is.
        sViewsWithIds.put(R.id.drop_down_period, 2);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ViewGroupedChartMetaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewGroupedChartMetaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.talderex.book.reader.view.SpinnerTextView) bindings[2]
            , (com.talderex.book.reader.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // invalidateAll raises 0x2 so the first pass sets the title even when no meta has been
        // given.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 drops a pending meta bit, but the 0x3 mask in executeBindings
                // still covers the invalidate bit, so the title refreshes anyway.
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
        // Only id 41 is accepted, and it routes to setMeta. Every other id returns false.
        if (41 == variableId) {
            setMeta((com.talderex.book.reader.entity.ChartChannelsEntity.Type.Meta) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMeta(@Nullable com.talderex.book.reader.entity.ChartChannelsEntity.Type.Meta Meta) {
        this.mMeta = Meta;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(41);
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
            // Clearing the flags inside the lock lets a setMeta made during the pass raise a new
            // bit and trigger another pass.
            mDirtyFlags = 0;
        }
        com.talderex.book.reader.entity.ChartChannelsEntity.Type.Meta meta = mMeta;
        java.lang.String metaTitle = null;

        // For example, setMeta(null) sets flags to 0x1, which passes the 0x3 mask, so metaTitle
        // stays null and null is passed to the title view.
        if ((dirtyFlags & 0x3L) != 0) {



                if (meta != null) {
                    // read meta.title
                    metaTitle = meta.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, metaTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): meta
        flag 1 (0x2L): null
    flag mapping end*/
}
