/*
 * Binds a WorksHonorItemViewModel to a row showing an icon image, a name and an event-name text.
 * The model exposes name, icon and event name as ObservableFields. executeBindings reads each one,
 * registers a listener on it in slots 0 to 2, and writes its current value to a view. When one of
 * those fields later changes, onFieldChange sets only that field's dirty bit, so the next pass
 * refreshes just the matching view. setHonor or invalidateAll refresh all three.
 */
package com.talderex.book.reader.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ViewWorksHonorItemBindingImpl extends ViewWorksHonorItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.talderex.book.reader.widget.TextView mboundView3;

    // bits 0-2: observed fields name, icon, event_name; bit 3: Honor; bit 4: invalidate all
    private long mDirtyFlags = -1L;

    public ViewWorksHonorItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are four binding slots, for the root layout and three views, and all are found
        // through layout tags because sViewsWithIds is null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewWorksHonorItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observed local fields, matching the three updateRegistration slots used in
        // executeBindings.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[1]
            , (com.talderex.book.reader.widget.TextView) bindings[2]
            );
        this.honorImg.setTag(null);
        this.honorName.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (com.talderex.book.reader.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 4 is set, and every mask in executeBindings includes it, so the next
                // pass re-reads and re-registers all three fields.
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
        // Id 31 is the same id setHonor passes to notifyPropertyChanged; any other id returns
        // false.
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
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot number is the one given to updateRegistration, so case 0 is always the name
        // field, 1 the icon and 2 the event name.
        switch (localFieldId) {
            case 0 :
                return onChangeHonorName((androidx.databinding.ObservableField<java.lang.CharSequence>) object, fieldId);
            case 1 :
                return onChangeHonorIcon((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeHonorEventName((androidx.databinding.ObservableField<java.lang.CharSequence>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHonorName(androidx.databinding.ObservableField<java.lang.CharSequence> HonorName, int fieldId) {
        // Only a whole-object notification, the kind ObservableField.set sends, marks the bit.
        // Returning true makes the base class request a rebind.
        if (fieldId == com.talderex.book.reader.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHonorIcon(androidx.databinding.ObservableField<java.lang.String> HonorIcon, int fieldId) {
        if (fieldId == com.talderex.book.reader.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHonorEventName(androidx.databinding.ObservableField<java.lang.CharSequence> HonorEventName, int fieldId) {
        if (fieldId == com.talderex.book.reader.BR._all) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.talderex.book.reader.entity.WorksHonorItemViewModel Honor = mHonor;
        androidx.databinding.ObservableField<java.lang.CharSequence> HonorEventName = null;
        java.lang.CharSequence HonorEventNameGet = null;
        java.lang.String HonorIconGet = null;
        androidx.databinding.ObservableField<java.lang.CharSequence> HonorName = null;
        java.lang.CharSequence HonorNameGet = null;
        androidx.databinding.ObservableField<java.lang.String> HonorIcon = null;

        // Mask 0x1f covers all five bits; when none is set, nothing is read or written.
        if ((dirtyFlags & 0x1fL) != 0) {


                // Mask 0x19 is bits 0, 3 and 4: a name change, a new Honor or invalidate-all. For
                // example, if only the icon changed the flags are 0x2, 0x2 & 0x19 is 0, and the
                // name is neither re-read nor re-set.
                if ((dirtyFlags & 0x19L) != 0) {

                        if (Honor != null) {
                            // read Honor.name
                            HonorName = Honor.getName();
                        }
                        // Registering a null field drops the listener from the previous model's
                        // name, so a replaced or null Honor stops triggering rebinds, and the name
                        // text then becomes null.
                        updateRegistration(0, HonorName);


                        if (HonorName != null) {
                            // read Honor.name.get()
                            HonorNameGet = HonorName.get();
                        }
                }
                if ((dirtyFlags & 0x1aL) != 0) {

                        if (Honor != null) {
                            // read Honor.icon
                            HonorIcon = Honor.getIcon();
                        }
                        updateRegistration(1, HonorIcon);


                        if (HonorIcon != null) {
                            // read Honor.icon.get()
                            HonorIconGet = HonorIcon.get();
                        }
                }
                // Mask 0x1c is bits 2, 3 and 4 for the event name. Each field's read and its view
                // write use the same mask, so a view is only set when its value was actually read
                // in this pass.
                if ((dirtyFlags & 0x1cL) != 0) {

                        if (Honor != null) {
                            // read Honor.getEvent_name()
                            HonorEventName = Honor.getEvent_name();
                        }
                        updateRegistration(2, HonorEventName);


                        if (HonorEventName != null) {
                            // read Honor.getEvent_name().get()
                            HonorEventNameGet = HonorEventName.get();
                        }
                }
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            ViewCustomBindingAdapterKt.bindImageUrl(this.honorImg, HonorIconGet, 0);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.honorName, HonorNameGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, HonorEventNameGet);
        }
    }
}
