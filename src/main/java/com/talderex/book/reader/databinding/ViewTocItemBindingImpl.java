/*
 * Implements the TocItem binding by tracking a dirty bit mask and copying the item's abstract text
 * and display title into two text views when the rebind runs. setToc stores the item, sets bit 0x1
 * and requests a rebind, and invalidateAll sets bit 0x2. executeBindings takes and clears the mask
 * under the lock, then updates both views if either bit is set. The other four views are only
 * located, never written here.
 */
package com.talderex.book.reader.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talderex.book.reader.R;
import com.talderex.book.reader.location.TocItem;

public class ViewTocItemBindingImpl extends ViewTocItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with ids map to their slot in the bindings array. Slots 1 and 2 are absent from
        // this map, so those two views are found through their binding tags, and slot 0 is the
        // root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.page_num, 3);
        sViewsWithIds.put(R.id.chapter_lock, 4);
        sViewsWithIds.put(R.id.publish_date, 5);
        sViewsWithIds.put(R.id.word_count, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ViewTocItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ViewTocItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.talderex.book.reader.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (com.talderex.book.reader.widget.TextView) bindings[3]
            , (com.talderex.book.reader.widget.TextView) bindings[5]
            , (com.talderex.book.reader.widget.TextView) bindings[1]
            , (com.talderex.book.reader.widget.TextView) bindings[6]
            );
        // The tags used to locate these views are cleared once the views are captured.
        this.abstractText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass fills both text views even before setToc is
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, so bit 0x1 is dropped. The next pass still runs because
            // executeBindings tests the combined 0x3 mask.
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
        // Only variable id 60 is accepted, the same id setToc announces. Any other id returns
        // false, and a value that is not a TocItem throws ClassCastException.
        if (60 == variableId) {
            setToc((TocItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setToc(@Nullable TocItem Toc) {
        this.mToc = Toc;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(60);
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
            // Reading the flags and zeroing them under the lock means changes made during this
            // pass set new bits and trigger another rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TocItem toc = mToc;
        java.lang.String tocAbstractText = null;
        java.lang.String tocDisplayTitle = null;

        // Example: after setToc alone, dirtyFlags is 0x1 and 0x1 & 0x3 is nonzero, so the item is
        // read. A null item leaves both strings null, and those nulls are passed to the views.
        if ((dirtyFlags & 0x3L) != 0) {



                if (toc != null) {
                    // read toc.abstractText
                    tocAbstractText = toc.getAbstractText();
                    // read toc.displayTitle
                    tocDisplayTitle = toc.getDisplayTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.abstractText, tocAbstractText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, tocDisplayTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
