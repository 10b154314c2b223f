/*
 * Binds a RebateMeta to the banner and description views of a rebate layout. setRebate, or
 * setVariable with BR.rebate, stores the value, raises bit 0x1 and schedules a rebind, while
 * invalidateAll sets bit 0x2 instead. executeBindings takes and clears the flags under the lock.
 * If either bit was set and a rebate is present, it pushes the rebate's banner and description
 * into the views.
 */
package com.talderex.book.reader.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talderex.book.reader.BR;
import com.talderex.book.reader.R;
import com.talderex.book.reader.entity.RebateMeta;
import com.talderex.book.reader.view.BannerView;
import com.talderex.book.reader.view.SimpleExpandTextView;
import com.talderex.book.reader.widget.TextView;

/**
 * Binds the rebate's banner image and description; the end time is set by the view binder.
 */
public class ViewRebateEventMetaBindingImpl extends ViewRebateEventMetaBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.banner, 1);
        sViewsWithIds.put(R.id.rebate_description, 2);
        sViewsWithIds.put(R.id.rebate_end_time, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ViewRebateEventMetaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewRebateEventMetaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (BannerView) bindings[1]
            , (SimpleExpandTextView) bindings[2]
            , (TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 stands for a full rebind and is kept apart from the 0x1 used by
                // setRebate. Overwriting drops earlier bits, but the 0x3 mask in executeBindings
                // treats both bits alike.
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
        // Any other id falls through to false, which tells the caller this layout has no such
        // variable.
        if (BR.rebate == variableId) {
            setRebate((RebateMeta) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setRebate(@Nullable RebateMeta Rebate) {
        // The field is written before the flag is raised under the lock, so a pass that sees 0x1
        // also sees the new value.
        this.mRebate = Rebate;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners are told that BR.rebate changed, and then executeBindings is scheduled.
        notifyPropertyChanged(BR.rebate);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RebateMeta rebate = mRebate;
        // Example: setRebate on a fresh binding leaves the flags at 0x3, and 0x3 & 0x3 is nonzero,
        // so both views are set. With a null rebate nothing is written and the views keep their
        // previous content.
        if ((dirtyFlags & 0x3L) != 0 && rebate != null) {
            this.banner.setImage(rebate.getBanner());
            this.rebateDescription.setText(rebate.getDescription());
        }
        // batch finished
    }
    // Mark 0: invalidate all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
