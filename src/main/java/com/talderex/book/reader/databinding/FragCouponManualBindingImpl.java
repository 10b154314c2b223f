/*
 * Implements the coupon manual binding. mapBindings finds the root and three ParagraphViews, and
 * the constructor stores them in private fields. Each rebind pass then sets three fixed string
 * resources on the paragraphs through ViewCustomBindingAdapterKt.bindParagraphText. The dirty flag
 * is the only shared state: invalidateAll sets it, and executeBindings takes a snapshot of it and
 * clears it under the same lock.
 */
package com.talderex.book.reader.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talderex.book.reader.R;
import com.talderex.book.reader.view.ParagraphView;

public class FragCouponManualBindingImpl extends FragCouponManualBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id table, mapBindings locates views only through the binding tags written into
        // the layout.
        sViewsWithIds = null;
    }
    @NonNull
    private final LinearLayoutCompat container;
    @NonNull
    private final ParagraphView mboundView1;
    @NonNull
    private final ParagraphView mboundView2;
    @NonNull
    private final ParagraphView mboundView3;

    public FragCouponManualBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root at index 0 and the three paragraphs at indices 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragCouponManualBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        // Each bound view's tag is cleared once it has been captured, leaving tags free for other
        // use.
        this.container = (LinearLayoutCompat) bindings[0];
        this.container.setTag(null);
        this.mboundView1 = (ParagraphView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (ParagraphView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (ParagraphView) bindings[3];
        this.mboundView3.setTag(null);
        // Links the root to this binding; the following invalidateAll schedules the first pass
        // that fills the text.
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

    @Override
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
        // The flags are copied and cleared inside the lock, so an invalidateAll arriving mid-pass
        // sets the bit again and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after construction the snapshot is 0x1, so the texts are set and the flag drops
        // to 0. A later pass sees 0 and skips this block until invalidateAll runs again.
        if ((dirtyFlags & 0x1L) != 0) {
            ViewCustomBindingAdapterKt.bindParagraphText(this.mboundView1, mboundView1.getResources().getString(R.string.msg_description_for_coupon));
            ViewCustomBindingAdapterKt.bindParagraphText(this.mboundView2, mboundView2.getResources().getString(R.string.msg_description_for_universal_coupon));
            ViewCustomBindingAdapterKt.bindParagraphText(this.mboundView3, mboundView3.getResources().getString(R.string.msg_description_for_rebate_coupon));
        }
    }
    /**
     * Starts all-ones, but the constructor's invalidateAll replaces it with 0x1 before any pass
     * can run.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
