/*
 * Binds a shadow panel of a root LinearLayout and three child views to one ReaderPanelShadowEntity
 * whose drawable and three visibility flags are ObservableFields. setShadow and changes to any
 * watched field set bits in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits under the object lock, rereads only the fields whose bits are set,
 * re-registers listeners on them and pushes the values to the views. Each field has a listener
 * slot 0–3, and that number is both its onFieldChange case and its dirty bit position (slot 2 is
 * bit 0x4), so the three must stay in step.
 */
package com.talderex.book.reader.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

public class ViewReaderPanelShadowBindingImpl extends ViewReaderPanelShadowBinding  {

    /**
     * With no included layouts and no views looked up by id, mapBindings finds all four views
     * through their binding tags alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * As executeBindings wires them, mboundView1 receives both the drawable background and the
     * bottom-gone flag, mboundView2 the divider-gone flag and mboundView3 the top-gone flag.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView1;
    @NonNull
    private final android.view.View mboundView2;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView3;

    public ViewReaderPanelShadowBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and returns an array of 4 views indexed by binding slot; the
        // private constructor casts each slot to its view type.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewReaderPanelShadowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 here is the number of local listener slots, one per observable field of the
        // shadow.
        super(bindingComponent, root, 4
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tags only served to locate the views during mapping, so each one is cleared once its
        // view is held in a field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.view.View) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatImageView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // The first full binding is scheduled here, so the views are bound even if setShadow is
        // never called; with no shadow, every gone flag binds as false and the background is set
        // to null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment drops any pending bits. That is harmless because 0x20 falls
                // inside every mask executeBindings tests, so all four fields are reread on the
                // next pass.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether it came from setShadow, a field change or invalidateAll, counts
            // as work still to bind.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 51 is accepted and routed to setShadow; any other id returns false, so
        // the caller learns the variable is not part of this layout.
        if (51 == variableId) {
            setShadow((com.talderex.book.reader.viewmodel.reader.ReaderPanelShadowEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShadow(@Nullable com.talderex.book.reader.viewmodel.reader.ReaderPanelShadowEntity Shadow) {
        this.mShadow = Shadow;
        synchronized(this) {
            // Bit 0x10 appears in every per-field mask (0x31, 0x32, 0x34, 0x38), so replacing the
            // shadow makes the next pass reread all four fields and move the listeners to the new
            // object's fields.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings, so each case
        // casts to the field type registered in that slot; an unknown slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeShadowDrawableRes((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 1 :
                return onChangeShadowIsTopShadowGone((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeShadowIsBottomShadowGone((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeShadowIsDividerGone((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeShadowDrawableRes(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> ShadowDrawableRes, int fieldId) {
        // Only fieldId 0, which ObservableField reports when its value is set, marks the drawable
        // bit; returning true tells the base class that a rebind is needed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShadowIsTopShadowGone(androidx.databinding.ObservableField<java.lang.Boolean> ShadowIsTopShadowGone, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShadowIsBottomShadowGone(androidx.databinding.ObservableField<java.lang.Boolean> ShadowIsBottomShadowGone, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShadowIsDividerGone(androidx.databinding.ObservableField<java.lang.Boolean> ShadowIsDividerGone, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are taken and cleared inside the lock, so a change that arrives while the
            // views are being updated sets fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<android.graphics.drawable.Drawable> shadowDrawableRes = null;
        com.talderex.book.reader.viewmodel.reader.ReaderPanelShadowEntity shadow = mShadow;
        android.graphics.drawable.Drawable shadowDrawableResGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> shadowIsTopShadowGone = null;
        boolean shadowIsTopShadowGoneGet = false;
        boolean shadowIsBottomShadowGoneGet = false;
        androidx.databinding.ObservableField<java.lang.Boolean> shadowIsDividerGone = null;
        androidx.databinding.ObservableField<java.lang.Boolean> shadowIsBottomShadowGone = null;
        boolean shadowIsDividerGoneGet = false;

        // 0x3f covers all six bits, and the inner masks then pick out each field. For example, a
        // change to isDividerGone sets 0x8, which passes only the 0x38 test, so only that field is
        // reread and only mboundView2 is updated.
        if ((dirtyFlags & 0x3fL) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {

                    if (shadow != null) {
                        // read shadow.drawableRes
                        shadowDrawableRes = shadow.getDrawableRes();
                    }
                    // Registration runs even when the field is null, which keeps slot 0 pointed at
                    // the current shadow's field or at nothing.
                    updateRegistration(0, shadowDrawableRes);


                    if (shadowDrawableRes != null) {
                        // read shadow.drawableRes.get()
                        shadowDrawableResGet = shadowDrawableRes.get();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (shadow != null) {
                        // read shadow.isTopShadowGone
                        shadowIsTopShadowGone = shadow.isTopShadowGone();
                    }
                    updateRegistration(1, shadowIsTopShadowGone);


                    if (shadowIsTopShadowGone != null) {
                        // read shadow.isTopShadowGone.get()
                        shadowIsTopShadowGoneGet = ViewDataBinding.safeUnbox(shadowIsTopShadowGone.get());
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (shadow != null) {
                        // read shadow.isBottomShadowGone
                        shadowIsBottomShadowGone = shadow.isBottomShadowGone();
                    }
                    updateRegistration(2, shadowIsBottomShadowGone);


                    if (shadowIsBottomShadowGone != null) {
                        // read shadow.isBottomShadowGone.get()
                        shadowIsBottomShadowGoneGet = ViewDataBinding.safeUnbox(shadowIsBottomShadowGone.get());
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (shadow != null) {
                        // read shadow.isDividerGone
                        shadowIsDividerGone = shadow.isDividerGone();
                    }
                    updateRegistration(3, shadowIsDividerGone);


                    if (shadowIsDividerGone != null) {
                        // read shadow.isDividerGone.get()
                        shadowIsDividerGoneGet = ViewDataBinding.safeUnbox(shadowIsDividerGone.get());
                    }
            }
        }
        // The views are updated under the same masks used for reading, so a view is touched only
        // when one of its inputs, the shadow itself or a full invalidation is dirty.
        if ((dirtyFlags & 0x31L) != 0) {

            ViewBindingAdapter.setBackground(this.mboundView1, shadowDrawableResGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            com.talderex.book.reader.databinding.ViewCustomBindingAdapterKt.bindIsGone(this.mboundView1, shadowIsBottomShadowGoneGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            com.talderex.book.reader.databinding.ViewCustomBindingAdapterKt.bindIsGone(this.mboundView2, shadowIsDividerGoneGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            com.talderex.book.reader.databinding.ViewCustomBindingAdapterKt.bindIsGone(this.mboundView3, shadowIsTopShadowGoneGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): shadow.drawableRes
        flag 1 (0x2L): shadow.isTopShadowGone
        flag 2 (0x4L): shadow.isBottomShadowGone
        flag 3 (0x8L): shadow.isDividerGone
        flag 4 (0x10L): shadow
        flag 5 (0x20L): null
    flag mapping end*/
}
