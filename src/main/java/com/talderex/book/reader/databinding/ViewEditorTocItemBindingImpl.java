/*
 * Implements the toc item binding. It keeps dirty bits for the view model, its observable offset
 * and a full invalidation, and on each rebind sets the title's start padding to the offset's
 * current value. setViewModel and changes to the observed offset only mark bits and request a
 * rebind. executeBindings later reads and clears those bits, re-registers the offset for change
 * callbacks and applies the padding.
 */
package com.talderex.book.reader.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ViewEditorTocItemBindingImpl extends ViewEditorTocItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ViewEditorTocItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the two bound views, container then title, into an array that the
        // private constructor casts by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ViewEditorTocItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observable field: the view model's offset, registered as field 0 in
        // executeBindings.
        super(bindingComponent, root, 1
            , (com.talderex.book.reader.view.RoundedLinearLayout) bindings[0]
            , (com.talderex.book.reader.widget.TextView) bindings[1]
            );
        // Clears the tags mapBindings read from the views, then setRootTag stores this binding on
        // the root view.
        this.container.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings applies the padding even before a
        // view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; any set bit already makes executeBindings recompute
                // everything.
                mDirtyFlags = 0x4L;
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
        // Only this variable id is accepted, the same id setViewModel passes to
        // notifyPropertyChanged; any other id returns false.
        if (62 == variableId) {
            setViewModel((com.talderex.book.reader.viewbinder.EditorTocItemViewBinder.TocSize) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.talderex.book.reader.viewbinder.EditorTocItemViewBinder.TocSize ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelOffset((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelOffset(androidx.databinding.ObservableField<java.lang.Integer> ViewModelOffset, int fieldId) {
        // Only fieldId 0 marks the offset dirty; returning true lets ViewDataBinding schedule a
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Bits are copied and cleared under the lock, so a change arriving during binding sets
        // fresh bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int androidxDatabindingViewDataBindingSafeUnboxViewModelOffsetGet = 0;
        java.lang.Integer viewModelOffsetGet = null;
        com.talderex.book.reader.viewbinder.EditorTocItemViewBinder.TocSize viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelOffset = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.offset
                    viewModelOffset = viewModel.getOffset();
                }
                // Re-registering on each pass moves the observer to the current view model's
                // offset; with null it drops the old registration.
                updateRegistration(0, viewModelOffset);


                if (viewModelOffset != null) {
                    // read viewModel.offset.get()
                    viewModelOffsetGet = viewModelOffset.get();
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.offset.get())
                androidxDatabindingViewDataBindingSafeUnboxViewModelOffsetGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelOffsetGet);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setPaddingStart(this.title, androidxDatabindingViewDataBindingSafeUnboxViewModelOffsetGet);
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces this with 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.offset
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
