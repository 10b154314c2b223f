/*
 * Binds a root LinearLayout that includes view_profile_module_title, held as a child
 * ViewProfileModuleTitleBinding. It watches no observables: setHeaderViewModel sets bit 0x1, while
 * invalidateAll sets bit 0x2 and also invalidates the child. executeBindings passes the header
 * view model to the child when either bit is set, then runs the child's own pending bindings.
 * Pending state and the lifecycle owner are also passed on to the child.
 */
package com.talderex.book.reader.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.talderex.book.reader.R;

public class ViewProfileModuleContainerBindingImpl extends ViewProfileModuleContainerBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Two views in total: slot 0, the root, includes view_profile_module_title, whose binding
        // lands at index 1 of the mapped array.
        sIncludes = new IncludedLayouts(2);
        sIncludes.setIncludes(0, 
            new String[] {"view_profile_module_title"},
            new int[] {1},
            new int[] {R.layout.view_profile_module_title});
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final LinearLayout mboundView01;
    @NonNull
    private final ViewProfileModuleTitleBinding mboundView0;

    public ViewProfileModuleContainerBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ViewProfileModuleContainerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, since nothing here is observed; onFieldChange therefore always
        // returns false.
        super(bindingComponent, root, 0);
        this.mboundView0 = (com.talderex.book.reader.databinding.ViewProfileModuleTitleBinding) bindings[1];
        // Registers the child as contained, so that its rebinds are driven through this binding.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (android.widget.LinearLayout) bindings[0];
        this.mboundView01.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated as well, so a full refresh reaches the included title views.
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending here.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 28 is the generated id of headerViewModel. Other ids return false.
        if (28 == variableId) {
            setHeaderViewModel((com.talderex.book.reader.viewmodel.profile.ColumnModuleTitleViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHeaderViewModel(@Nullable com.talderex.book.reader.viewmodel.profile.ColumnModuleTitleViewModel HeaderViewModel) {
        // Bit 0x1 falls inside mask 0x3, so the next pass hands this value, possibly null, on to
        // the child.
        this.mHeaderViewModel = HeaderViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding is given the same lifecycle owner as this one.
        mboundView0.setLifecycleOwner(lifecycleOwner);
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
            mDirtyFlags = 0;
        }
        com.talderex.book.reader.viewmodel.profile.ColumnModuleTitleViewModel HeaderViewModel = mHeaderViewModel;

        if ((dirtyFlags & 0x3L) != 0) {
            mboundView0.setHeaderViewModel(HeaderViewModel);
        }
        // Runs outside the mask check, so the child's own pending changes are applied even in a
        // pass where this binding had no dirty bits.
        executeBindingsOn(mboundView0);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): headerViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
