/*
 * Binds the profile module-title layout: a root LinearLayout that holds an included title binding
 * and an optional divider, driven by one header view model that it passes to the title binding.
 * Setting the header model, or invalidating, sets bits in mDirtyFlags and requests a rebind.
 * executeBindings later reads and clears those bits under the lock, pushes the model into the
 * child, then runs the child's own bindings. Lifecycle-owner and pending-binding checks also go
 * through to the child, so the pair behaves as one unit.
 */
package com.talderex.book.reader.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talderex.book.reader.R;

public class ViewProfileModuleTitleViewBinderBindingImpl extends ViewProfileModuleTitleViewBinderBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The root view (slot 0) includes one layout, whose binding is placed in slot 2 of the
        // three-slot array that mapBindings builds.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"view_profile_module_title"},
            new int[] {2},
            new int[] {R.layout.view_profile_module_title});
        // No view ids are mapped to slots for this layout.
        sViewsWithIds = null;
    }
    // views
    private final ViewProfileModuleDividerMarginBottom10Binding moduleDivider;
    private final android.widget.LinearLayout mboundView0;
    private final ViewProfileModuleTitleBinding moduleTitle;

    public ViewProfileModuleTitleViewBinderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewProfileModuleTitleViewBinderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // The divider slot may be empty; it is bound only when present and otherwise left null, so
        // any use of moduleDivider must check for null.
        this.moduleDivider = (bindings[1] != null) ? com.talderex.book.reader.databinding.ViewProfileModuleDividerMarginBottom10Binding.bind((android.view.View) bindings[1]) : null;
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.moduleTitle = (com.talderex.book.reader.databinding.ViewProfileModuleTitleBinding) bindings[2];
        // Registers the included title binding as contained in this one.
        setContainedBinding(this.moduleTitle);
        setRootTag(root);
        // Replaces the all-ones initial flags with just the invalidate bit, so the first
        // executeBindings pushes the still-null header model into the child.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; bit 0x2 alone forces every update in executeBindings,
                // because its mask 0x3 includes that bit.
                mDirtyFlags = 0x2L;
        }
        moduleTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending rebind in the included title also counts, so callers see this binding and its
        // child as one unit.
        if (moduleTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 28 is accepted; any other id returns false, which tells the caller the variable
        // does not belong to this layout.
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
        this.mHeaderViewModel = HeaderViewModel;
        synchronized(this) {
            // Sets bit 0x1 under the lock; executeBindings reads and clears the flags under the
            // same lock, so a set that happens during a bind is not lost.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        moduleTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never triggers a rebind here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and the clear happen together, so changes made after this point set
            // fresh bits and schedule another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.talderex.book.reader.viewmodel.profile.ColumnModuleTitleViewModel headerViewModel = mHeaderViewModel;

        // Example: after setHeaderViewModel the flags are 0x1, and 0x1 & 0x3 is non-zero, so the
        // child receives the model; when the flags are 0 the child keeps its current model.
        if ((dirtyFlags & 0x3L) != 0) {
            this.moduleTitle.setHeaderViewModel(headerViewModel);
        }
        // Runs the child's pending bindings immediately, so both layouts show the new model in the
        // same pass.
        executeBindingsOn(moduleTitle);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): headerViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
