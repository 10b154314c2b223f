/*
 * Implements the red-point tab binding by recording changes as bits in mDirtyFlags and applying
 * them later in executeBindings. Setting the view model, or a change in the model's showRedPoint
 * LiveData, sets a bit and asks for a rebind. executeBindings then takes and clears the bits under
 * the lock, reads showRedPoint's current value and passes it to bindVisibility for the
 * notification view. The LiveData is watched through observed-field slot 0, which is registered
 * again on each pass so that a replaced model is followed.
 */
package com.talderex.book.reader.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ViewTabItemWithRedPointBindingImpl extends ViewTabItemWithRedPointBinding {

    /**
     * Both stay null, so mapBindings receives no included layouts and no extra id-to-index table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final com.talderex.book.reader.view.DefaultTabTitleItemView mboundView0;

    public ViewTabItemWithRedPointBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Requests two slots from mapBindings: index 0 becomes the root DefaultTabTitleItemView
        // and index 1 the notification view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ViewTabItemWithRedPointBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves a single observed-field slot, which executeBindings fills with the
        // showRedPoint LiveData.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[1]
            );
        this.mboundView0 = (com.talderex.book.reader.view.DefaultTabTitleItemView) bindings[0];
        // Clears the mapping tags once the views are captured. setRootTag then ties the root view
        // to this binding.
        this.mboundView0.setTag(null);
        this.notification.setTag(null);
        setRootTag(root);
        // Starts with only the 0x4 bit set, which still passes the 0x7 test in executeBindings. As
        // a result, the first pass sets the notification's visibility even before any model is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Uses assignment rather than OR, so earlier bits are replaced by 0x4 alone. Any
                // nonzero value already makes executeBindings redo all of its work.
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
        // Only variable id 62 is routed to setViewModel. Any other id returns false, telling the
        // caller the variable was not taken, and a value of the wrong type makes the cast throw.
        if (62 == variableId) {
            setViewModel((com.talderex.book.reader.viewmodel.messagecenter.TabItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.talderex.book.reader.viewmodel.messagecenter.TabItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies this binding's observers under the same id 62. requestRebind schedules
        // executeBindings instead of running it immediately.
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0 is the only field registered, by updateLiveDataRegistration in
            // executeBindings, so every other slot reports no change.
            case 0 :
                return onChangeViewModelShowRedPoint((androidx.lifecycle.MediatorLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelShowRedPoint(androidx.lifecycle.MediatorLiveData<java.lang.Boolean> ViewModelShowRedPoint, int fieldId) {
        // Only field id 0 marks bit 0x1 and returns true, which lets the base class request a
        // rebind. Other field ids are ignored.
        switch (fieldId) {
            // BR._all
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the bits in one locked step, so a change made during this pass sets
        // fresh bits and gets its own rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewModelShowRedPointGetValue = null;
        boolean viewModelShowRedPoint = false;
        androidx.lifecycle.MediatorLiveData<java.lang.Boolean> viewModelShowRedPoint_1 = null;
        com.talderex.book.reader.viewmodel.messagecenter.TabItemViewModel viewModel = this.mViewModel;

        // 0x7 is the union of all three bits, so any pending change reads showRedPoint again from
        // the current model.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.showRedPoint
                    viewModelShowRedPoint_1 = viewModel.getShowRedPoint();
                }
                // With a null model this registers null, which drops the earlier observer, so a
                // removed or replaced model's LiveData no longer triggers rebinds.
                updateLiveDataRegistration(0, viewModelShowRedPoint_1);


                if (viewModelShowRedPoint_1 != null) {
                    // read viewModel.showRedPoint.getValue()
                    viewModelShowRedPointGetValue = viewModelShowRedPoint_1.getValue();
                }


                // read safeUnbox(viewModel.showRedPoint.getValue())
                viewModelShowRedPoint = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowRedPointGetValue);
        }
        // viewModelShowRedPoint is false whenever the model, its LiveData or the LiveData's value
        // is null, because safeUnbox maps a null Boolean to false. bindVisibility then receives
        // false in those cases.
        if ((dirtyFlags & 0x7L) != 0) {

            ViewCustomBindingAdapterKt.bindVisibility(this.notification, viewModelShowRedPoint);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.showRedPoint
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
