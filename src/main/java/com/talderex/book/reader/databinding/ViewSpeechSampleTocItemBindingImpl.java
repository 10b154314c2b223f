/*
 * Implements the TocItem binding: setToc stores the item, sets dirty bit 0x1 and requests a
 * rebind, and executeBindings later copies the item's display title into the title view. Flags are
 * read and cleared inside synchronized blocks, and a binding counts as pending whenever any flag
 * is set.
 */
package com.talderex.book.reader.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talderex.book.reader.R;

public class ViewSpeechSampleTocItemBindingImpl extends ViewSpeechSampleTocItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 2 and 3 come from these ids. Slot 0 is the root and slot 1 the title, matching the
        // constructor's casts.
        sViewsWithIds.put(R.id.iv_selected, 2);
        sViewsWithIds.put(R.id.iv_lock, 3);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ViewSpeechSampleTocItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewSpeechSampleTocItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (com.talderex.book.reader.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // This sets flag 0x2, so the first bind writes the title even with no TocItem, giving it
        // null text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Any id other than 60 returns false, telling the caller the variable is not handled here.
        if (60 == variableId) {
            setToc((com.talderex.book.reader.location.TocItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setToc(@Nullable com.talderex.book.reader.location.TocItem Toc) {
        this.mToc = Toc;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Views change only when executeBindings runs after this request.
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 nothing is observed, so no field change triggers a rebind.
        return false;
    }



    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.talderex.book.reader.location.TocItem tocCom = mToc;
        java.lang.String tocDisplayTitle = null;

        // Mask 0x3 covers both flags. After setToc, dirty is 0x1, and 0x1 & 0x3 is nonzero, so the
        // title is recomputed; with no flag set the view is left as is.
        if ((dirtyFlags & 0x3L) != 0) {

		if (tocCom != null)
		{
			// read toc.getDisplayTitle()
			tocDisplayTitle = tocCom.getDisplayTitle();
		}
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, tocDisplayTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toc
        flag 1 (0x2L): null
    flag mapping end*/
}
