/*
 * Concrete binding for the table-of-contents row. The constructor maps the row's three views into
 * an array, keeps references to them and marks everything dirty so the first pass fills them in.
 * setViewModel only sets a dirty bit and requests a rebind. executeBindings later takes and clears
 * the bits under a lock and copies the model's left padding onto the root layout and the item's
 * display title onto the title view. Every read or write of the dirty flags is synchronized
 * because setters and the binding pass share them.
 */
package com.talderex.book.reader.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talderex.book.reader.R;

public class ViewProfileEbookTocItemBindingImpl extends ViewProfileEbookTocItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the icon is found by id, into slot 2; slots 0 and 1 hold the root layout and the
        // title, whose tags the constructor clears.
        sViewsWithIds.put(R.id.icon, 2);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ViewProfileEbookTocItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three is the size of the bindings array, covering slots 0 to 2 read by the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewProfileEbookTocItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: no observable is registered, which is why onFieldChange has nothing
        // to report.
        super(bindingComponent, root, 0
            , (com.talderex.book.reader.widget.TextView) bindings[2]
            , (com.talderex.book.reader.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Tags that were used to find these views while mapping are reset to null once the
        // references are held.
        this.mboundView0.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Sets the 0x2 bit, so the first pass writes padding and title even before any model is
        // set, which gives padding 0 and a null title.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending bits are replaced by the single
                // full-refresh bit 0x2.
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
        // 62 is the only id routed to setViewModel; any other id returns false, so the caller
        // knows the variable was not taken here.
        if (62 == variableId) {
            setViewModel((com.talderex.book.reader.viewbinder.EbookTocItemEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.talderex.book.reader.viewbinder.EbookTocItemEntity ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 marks the model as replaced; executeBindings tests 0x3, so this bit and the
            // full-refresh bit lead to the same update.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setViewModel that arrives during the
            // pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelItemDisplayTitle = null;
        int viewModelPaddingLeft = 0;
        com.talderex.book.reader.viewbinder.EbookTocItemEntity viewModel = mViewModel;
        com.talderex.book.reader.location.TocItem viewModelItem = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null model leaves padding at 0 and title at null, so clearing the model resets
                // the row's padding to 0 and empties the title.
                if (viewModel != null) {
                    // read viewModel.paddingLeft
                    viewModelPaddingLeft = viewModel.getPaddingLeft();
                    // read viewModel.tocItem
                    viewModelItem = viewModel.getTocItem();
                }


                // A model whose tocItem is null still applies its padding but clears the title.
                if (viewModelItem != null) {
                    // read viewModel.tocItem.displayTitle
                    viewModelItemDisplayTitle = viewModelItem.getDisplayTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setPaddingLeft(this.mboundView0, viewModelPaddingLeft);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, viewModelItemDisplayTitle);
        }
    }
    /**
     * Starts with all bits set; the constructor's invalidateAll replaces this with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
