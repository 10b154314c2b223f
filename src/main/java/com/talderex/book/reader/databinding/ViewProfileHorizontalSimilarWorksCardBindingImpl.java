/*
 * Binds a card that holds a list view and an included module title layout, and passes its single
 * variable, the header view model, down to the included title binding. Setting the model raises
 * flag 0x1 and schedules a rebind. invalidateAll raises 0x2 and also invalidates the included
 * binding. executeBindings forwards the model when either flag is set, then runs the included
 * binding in the same pass so the title keeps up with the card.
 */
package com.talderex.book.reader.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talderex.book.reader.R;

/**
 * Binding for the horizontal similar-works module: a list the holder fills, under an included
 * module title whose header view model is passed down.
 */
public class ViewProfileHorizontalSimilarWorksCardBindingImpl extends ViewProfileHorizontalSimilarWorksCardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // The include sits under slot 0, the root, and its binding lands in slot 2 of the view
        // array, so the array has 3 entries: root, list and included title.
        sIncludes.setIncludes(0, 
            new String[] {"view_profile_module_title"},
            new int[] {2},
            new int[] {R.layout.view_profile_module_title});
        sViewsWithIds = new android.util.SparseIntArray();
        // The list is the only plain view looked up by id, and it goes into slot 1.
        sViewsWithIds.put(R.id.list, 1);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final com.talderex.book.reader.databinding.ViewProfileModuleTitleBinding mboundView01;

    public ViewProfileHorizontalSimilarWorksCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewProfileHorizontalSimilarWorksCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (com.talderex.book.reader.databinding.ViewProfileModuleTitleBinding) bindings[2];
        // Registers the included binding as a child so that its rebind requests go through this
        // binding.
        setContainedBinding(this.mboundView01);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The included title is invalidated too, so a full refresh also redoes its text, arrow and
        // click.
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included title counts as pending work for the card.
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 28 is the only id accepted here. Any other id returns false and leaves the model
        // untouched.
        if (28 == variableId) {
            setHeaderViewModel((com.talderex.book.reader.viewmodel.profile.ColumnModuleTitleViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHeaderViewModel(@Nullable com.talderex.book.reader.viewmodel.profile.ColumnModuleTitleViewModel HeaderViewModel) {
        this.mHeaderViewModel = HeaderViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so nothing inside the view model is observed. Changes to it
        // do not rebind, and setHeaderViewModel must be called again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.talderex.book.reader.viewmodel.profile.ColumnModuleTitleViewModel headerViewModel = mHeaderViewModel;

        // Mask 0x3 covers both flags. After setHeaderViewModel the flags are 0x1 and after
        // invalidateAll they are 0x2, so in either case the AND is nonzero and the model is passed
        // on.
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView01.setHeaderViewModel(headerViewModel);
        }
        // Runs the included binding's pending work now rather than leaving it for a later frame.
        executeBindingsOn(mboundView01);
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): headerViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
