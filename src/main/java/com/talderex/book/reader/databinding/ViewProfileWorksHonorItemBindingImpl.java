/*
 * Binds a WorksHonorItemViewModel to one honor row: its icon string goes to honorImg through
 * bindImageUrl, its name goes to honorName and its event_name goes to honorRank. The three model
 * values are ObservableFields that the binding listens to through local slots 0 to 2, so a change
 * inside the model dirties only its own bit. Replacing the model or calling invalidateAll dirties
 * all three paths. Setters and listeners only set bits in mDirtyFlags under the object's lock and
 * then request a rebind; executeBindings clears the bits and rewrites only the views whose masks
 * intersect them.
 */
package com.talderex.book.reader.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ViewProfileWorksHonorItemBindingImpl extends ViewProfileWorksHonorItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ViewProfileWorksHonorItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects 4 views: index 0 is the ConstraintLayout root, and indexes 1 to 3 are the image
        // and the two texts that are passed to the super constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewProfileWorksHonorItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 reserves the listener slots that updateRegistration uses for name, icon and
        // event_name.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[1]
            , (com.talderex.book.reader.widget.TextView) bindings[2]
            , (com.talderex.book.reader.widget.TextView) bindings[3]
            );
        this.honorImg.setTag(null);
        this.honorName.setTag(null);
        this.honorRank.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is part of every mask executeBindings tests (0x19, 0x1a, 0x1c), so it
                // forces all three views to refresh and all three listeners to be re-registered.
                mDirtyFlags = 0x10L;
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
        // Only the id that setHonor reports matches; other ids return false.
        if (31 == variableId) {
            setHonor((com.talderex.book.reader.entity.WorksHonorItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHonor(@Nullable com.talderex.book.reader.entity.WorksHonorItemViewModel Honor) {
        this.mHonor = Honor;
        synchronized(this) {
            // The model bit 0x8 is also in all three masks, because a new model may carry
            // different ObservableField objects that must be read and registered again.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The slot numbers match the updateRegistration calls in executeBindings: 0 for
                // name, 1 for icon and 2 for event_name.
                return onChangeHonorName((androidx.databinding.ObservableField<java.lang.CharSequence>) object, fieldId);
            case 1 :
                return onChangeHonorIcon((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeHonorEventName((androidx.databinding.ObservableField<java.lang.CharSequence>) object, fieldId);
        }
        // Unknown slots report no change, so no rebind follows.
        return false;
    }
    private boolean onChangeHonorName(androidx.databinding.ObservableField<java.lang.CharSequence> HonorName, int fieldId) {
        // Only a change reported with fieldId 0 dirties the name; any other id returns false and
        // causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHonorIcon(androidx.databinding.ObservableField<java.lang.String> HonorIcon, int fieldId) {
        // Same rule as for the name, but it sets the icon bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHonorEventName(androidx.databinding.ObservableField<java.lang.CharSequence> HonorEventName, int fieldId) {
        // Same rule again, setting the event name bit 0x4.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a change that arrives during this
            // pass sets new bits for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.CharSequence> honorName = null;
        java.lang.CharSequence honorNameGet = null;
        androidx.databinding.ObservableField<java.lang.CharSequence> honorEventName = null;
        androidx.databinding.ObservableField<java.lang.String> honorIcon = null;
        com.talderex.book.reader.entity.WorksHonorItemViewModel honor = mHonor;
        java.lang.CharSequence honorEventNameGet = null;
        java.lang.String honorIconGet = null;

        // 0x1f is the union of every bit; with none set, all reads are skipped.
        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {

                    if (honor != null) {
                        // read honor.name
                        honorName = honor.getName();
                    }
                    // Called even when honorName is null, so slot 0 follows the current model's
                    // field instead of one left over from an earlier model.
                    updateRegistration(0, honorName);


                    if (honorName != null) {
                        // read honor.name.get()
                        honorNameGet = honorName.get();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (honor != null) {
                        // read honor.icon
                        honorIcon = honor.getIcon();
                    }
                    // Slot 1 is re-pointed at the current icon field, or at null when there is
                    // none.
                    updateRegistration(1, honorIcon);


                    if (honorIcon != null) {
                        // read honor.icon.get()
                        honorIconGet = honorIcon.get();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (honor != null) {
                        // read honor.event_name
                        honorEventName = honor.getEvent_name();
                    }
                    // Slot 2 follows the current event_name field in the same way.
                    updateRegistration(2, honorEventName);


                    if (honorEventName != null) {
                        // read honor.event_name.get()
                        honorEventNameGet = honorEventName.get();
                    }
            }
        }
        // Example: only the name field changed, so the flags are 0x1; 0x1 & 0x1a and 0x1 & 0x1c
        // are both zero, so the image and the rank stay as they were and only honorName is set.
        if ((dirtyFlags & 0x1aL) != 0) {

            // The icon string is null when the model or its icon field is null, and it is passed
            // on unchanged together with the fixed third argument.
            ViewCustomBindingAdapterKt.bindImageUrl(this.honorImg, honorIconGet, 0);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.honorName, honorNameGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // honorRank shows the event_name value; there is no separate rank value in this
            // binding.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.honorRank, honorEventNameGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): honor.name
        flag 1 (0x2L): honor.icon
        flag 2 (0x4L): honor.event_name
        flag 3 (0x8L): honor
        flag 4 (0x10L): null
    flag mapping end*/
}
