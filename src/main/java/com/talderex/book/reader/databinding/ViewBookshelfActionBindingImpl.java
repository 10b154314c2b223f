/*
 * Sets whether the cancel button, the group-more icon and a second LinearLayout are gone, based on
 * two observable booleans on the view model: inSearchMode and inGroupView. setViewModel,
 * invalidateAll and onFieldChange each set a bit in mDirtyFlags and request a rebind.
 * executeBindings then takes and clears those bits, rereads and re-registers both observables,
 * derives three gone flags and applies them. Every read or write of mDirtyFlags happens inside
 * synchronized(this).
 */
package com.talderex.book.reader.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talderex.book.reader.R;

public class ViewBookshelfActionBindingImpl extends ViewBookshelfActionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no expression get fixed slots 4 to 6 in the bindings array;
        // slots 0 to 3 are found through binding tags in the layout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.search, 4);
        sViewsWithIds.put(R.id.more, 5);
        sViewsWithIds.put(R.id.more_text, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView2;

    public ViewBookshelfActionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns an array of 7 views, one per slot, which the private constructor
        // splits between the superclass and its own fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ViewBookshelfActionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of watched observable fields, matching local field ids 0 and 1 in
        // onFieldChange.
        super(bindingComponent, root, 2
            , (com.talderex.book.reader.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (com.talderex.book.reader.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            );
        // Clears the binding tags mapBindings used to find these views.
        this.cancel.setTag(null);
        this.groupMore.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Schedules the first pass so the views reflect the initial, possibly null, view model.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 0x8 alone is enough, because executeBindings
                // recomputes everything when any bit in 0xf is set.
                mDirtyFlags = 0x8L;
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
        // 62 is the variable id of viewModel
        if (62 == variableId) {
            // A value of another type throws a ClassCastException here instead of returning false.
            setViewModel((com.talderex.book.reader.viewmodel.bookshelf.BookShelfViewModel) variable);
        }
        else {
            // Returning false tells the caller this layout has no variable with that id.
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.talderex.book.reader.viewmodel.bookshelf.BookShelfViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 marks the model itself as replaced. notifyPropertyChanged then informs
            // listeners of the binding's viewModel property.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings: 0 for
        // inSearchMode and 1 for inGroupView.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelInSearchMode((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelInGroupView((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelInSearchMode(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelInSearchMode, int fieldId) {
        // Only a whole-field change (BR._all) marks the field dirty. Returning true tells the base
        // class a rebind is needed.
        if (fieldId == com.talderex.book.reader.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelInGroupView(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelInGroupView, int fieldId) {
        if (fieldId == com.talderex.book.reader.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing in one locked step means a change that arrives during the pass
            // sets fresh bits and gets its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewModelInSearchModeGet = null;
        com.talderex.book.reader.viewmodel.bookshelf.BookShelfViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelInGroupView = null;
        boolean viewModelInGroupViewGet = false;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelInSearchMode = null;
        boolean viewModelCancelGone = false;
        boolean viewModelGroupMoreGone = false;
        boolean viewModelBoundView2Gone = false;
        java.lang.Boolean viewModelInGroupViewGet1 = null;
        boolean viewModelInSearchModeGet_1 = false;
        boolean viewModelNotInSearchMode = false;

        // Any of bits 0x1 to 0x8 leads to the same full recomputation, because all three outputs
        // depend on both fields.
        if ((dirtyFlags & 0xfL) != 0) {
                if (viewModel != null) {
                    // read viewModel.inSearchMode
                    viewModelInSearchMode = viewModel.getInSearchMode();
                }
                // Registering slot 0 makes later changes to inSearchMode call onFieldChange. A
                // null field leaves nothing to observe.
                updateRegistration(0, viewModelInSearchMode);

                if (viewModelInSearchMode != null) {
                    // read viewModel.inSearchMode.get()
                    viewModelInSearchModeGet = viewModelInSearchMode.get();
                }

                // read safeUnbox(viewModel.inSearchMode.get())
                viewModelInSearchModeGet_1 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelInSearchModeGet);
            // Bits 0x10 to 0x200 exist only in this local copy and record which branch each
            // condition took. Later, 0x40 means "not in search mode" and 0x150 gates the
            // inGroupView read.
            if((dirtyFlags & 0xfL) != 0) {
                if(viewModelInSearchModeGet_1) {
                        dirtyFlags |= 0x280L;
                }
                else {
                        dirtyFlags |= 0x140L;
                }
            }

                // read !safeUnbox(viewModel.inSearchMode.get())
                viewModelNotInSearchMode = !viewModelInSearchModeGet_1;
            if((dirtyFlags & 0xfL) != 0) {
                if(viewModelNotInSearchMode) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }
        // Either search state sets one of 0x10, 0x40 or 0x100, so inGroupView is read whenever the
        // block above ran.
        if ((dirtyFlags & 0x150L) != 0) {
                if (viewModel != null) {
                    // read viewModel.inGroupView
                    viewModelInGroupView = viewModel.getInGroupView();
                }
                updateRegistration(1, viewModelInGroupView);

                if (viewModelInGroupView != null) {
                    // read viewModel.inGroupView.get()
                    viewModelInGroupViewGet1 = viewModelInGroupView.get();
                }

                // read safeUnbox(viewModel.inGroupView.get())
                viewModelInGroupViewGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelInGroupViewGet1);
            // The group-more flag depends on inGroupView only outside search mode; inside search
            // mode it is forced to true below.
            if((dirtyFlags & 0x40L) != 0) {
                // read !safeUnbox(viewModel.inGroupView.get())
                viewModelGroupMoreGone = !viewModelInGroupViewGet;
            }
        }

        // Worked cases. Search on with group off: cancel shown, group-more and the second layout
        // gone. Search off with group on: cancel and the second layout gone, group-more shown.
        // Both off: cancel and group-more gone, second layout shown. Both on: all three gone. A
        // null view model unboxes both fields to false, giving the both-off case.
        if ((dirtyFlags & 0xfL) != 0) {
                // read !safeUnbox(viewModel.inSearchMode.get()) ? true : safeUnbox(viewModel.inGroupView.get())
                viewModelCancelGone = ((viewModelNotInSearchMode) ? (true) : (viewModelInGroupViewGet));
                // read safeUnbox(viewModel.inSearchMode.get()) ? true : !safeUnbox(viewModel.inGroupView.get())
                viewModelGroupMoreGone = ((viewModelInSearchModeGet_1) ? (true) : (viewModelGroupMoreGone));
                // read safeUnbox(viewModel.inSearchMode.get()) ? true : safeUnbox(viewModel.inGroupView.get())
                viewModelBoundView2Gone = ((viewModelInSearchModeGet_1) ? (true) : (viewModelInGroupViewGet));
        }
        if ((dirtyFlags & 0xfL) != 0) {
            // Each computed flag goes to bindIsGone on every pass where any of bits 0x1 to 0x8 was
            // set.
            ViewCustomBindingAdapterKt.bindIsGone(this.cancel, viewModelCancelGone);
            ViewCustomBindingAdapterKt.bindIsGone(this.groupMore, viewModelGroupMoreGone);
            ViewCustomBindingAdapterKt.bindIsGone(this.mboundView2, viewModelBoundView2Gone);
        }
    }
    // dirty flags: 0x1 inSearchMode, 0x2 inGroupView, 0x4 viewModel, 0x8 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
