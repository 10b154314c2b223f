/*
 * Binds the honor item's observable icon URL to the image view. Slot 0 tracks the icon observable
 * and sets flag 0x1; a new honor item sets 0x2; a full invalidate sets 0x4. Any of the three
 * reloads the image. executeBindings takes the flags under the lock, re-registers the icon
 * observable of the current item, and passes its value to the image adapter.
 */
package com.talderex.book.reader.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ViewWorksHonorIconBindingImpl extends ViewWorksHonorIconBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // runtime
    private long mDirtyFlags = -1L;

    public ViewWorksHonorIconBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects two views: the root container at slot 0 and the image at slot 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ViewWorksHonorIconBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single observable slot used for the icon.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            );
        this.honorImg.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-invalidate bit and is covered by the 0x7 mask, so the first pass
                // loads the image.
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
        // Variable id 31 is the only id accepted; any other returns false without a cast.
        if (31 == variableId) {
            setHonor((com.talderex.book.reader.entity.WorksHonorItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHonor(@Nullable com.talderex.book.reader.entity.WorksHonorItemViewModel Honor) {
        this.mHonor = Honor;
        synchronized(this) {
            // 0x2 is inside the 0x7 mask, so setting a new item always rereads and rebinds the
            // icon.
            mDirtyFlags |= 0x2L;
        }
        // The same id 31 used in setVariable is reported as changed before the rebind is
        // requested.
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHonorIcon((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHonorIcon(androidx.databinding.ObservableField<java.lang.String> HonorIcon, int fieldId) {
        // Only field id 0 marks the icon flag; any other id returns false and schedules nothing.
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing the flags inside the lock lets an icon change during this pass schedule
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.talderex.book.reader.entity.WorksHonorItemViewModel Honor = mHonor;
        java.lang.String honorIconGet = null;
        androidx.databinding.ObservableField<java.lang.String> honorIcon = null;

        if ((dirtyFlags & 0x7L) != 0) {


                if (Honor != null) {
                    // read Honor.icon
                    honorIcon = Honor.getIcon();
                }
                // Registering even when the icon observable is null drops the previous item's
                // observable from slot 0.
                updateRegistration(0, honorIcon);


                // A null item or a null observable leaves the URL null, and the adapter still
                // receives that null.
                if (honorIcon != null) {
                    // read Honor.icon.get()
                    honorIconGet = honorIcon.get();
                }
        }
        // Both blocks use the same 0x7 mask, so the read and the write always run together.
        if ((dirtyFlags & 0x7L) != 0) {

            com.talderex.book.reader.databinding.ViewCustomBindingAdapterKt.bindImageUrl(this.honorImg, honorIconGet, 0);
        }
    }
}
