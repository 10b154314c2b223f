/*
 * Fills the donate action views from a CircleActionView.Entity using dirty flags: bit 0x1 marks an
 * entity change and bit 0x2 a full rebind. setEntity and invalidateAll set bits under the object
 * lock and request a rebind. executeBindings later takes and clears the bits, reads the entity
 * once, and writes text, visibility, icon and click listener to the child views. The touch setting
 * on the icon view is applied only on a full rebind, which the constructor triggers.
 */
package com.talderex.book.reader.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talderex.book.reader.R;

public class ViewDonateActionBindingImpl extends ViewDonateActionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the icon container is located by id; it fills slot 4 of the five-slot bindings
        // array that mapBindings returns.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icon_container, 4);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ViewDonateActionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    /**
     * Slots 0 to 3 hold the root ConstraintLayout, the icon view, the description and the badge
     * text, matching the casts below.
     */
    private ViewDonateActionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.talderex.book.reader.widget.TextView) bindings[3]
            , (com.talderex.book.reader.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (com.talderex.book.reader.view.CircleIconView) bindings[1]
            );
        // Tags on the captured views are cleared once the views are held in fields.
        this.badgeCount.setTag(null);
        this.describe.setTag(null);
        this.iconView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag links the root view to this binding, and invalidateAll then schedules the
        // first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment drops a pending entity bit, which costs nothing because 0x2
                // also passes the 0x3 mask that re-reads the entity.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, entity or full, counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any variable id other than the entity's returns false, so the caller learns that this
        // layout does not use that variable.
        boolean variableSet = true;
        // 22 is the id of the "entity" variable
        if (22 == variableId) {
            setEntity((com.talderex.book.reader.view.CircleActionView.Entity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEntity(@Nullable com.talderex.book.reader.view.CircleActionView.Entity Entity) {
        this.mEntity = Entity;
        synchronized(this) {
            // The entity bit is OR-ed in, so a pending full rebind (0x2) is kept.
            mDirtyFlags |= 0x1L;
        }
        // Property id 22 matches the entity id checked in setVariable.
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable field is tracked and no field change calls
        // for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and cleared in one locked step. A setEntity that arrives during binding
        // sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String entityDesc = null;
        // These defaults apply when the entity is null: empty text, visibility 0 (View.VISIBLE),
        // icon 0 and no click listener.
        int entityCountTextVisibility = 0;
        java.lang.String entityCountText = null;
        int entityIcon = 0;
        android.view.View.OnClickListener entityOnClickListener = null;
        com.talderex.book.reader.view.CircleActionView.Entity Entity = mEntity;

        // Either bit makes the code re-read the entity. For example, flags 0x1 after setEntity
        // give 0x1 & 0x3 = 1, which is non-zero.
        if ((dirtyFlags & 0x3L) != 0) {



                if (Entity != null) {
                    // read entity.desc
                    entityDesc = Entity.getDesc();
                    // read entity.countTextVisibility
                    entityCountTextVisibility = Entity.getCountTextVisibility();
                    // read entity.countText
                    entityCountText = Entity.getCountText();
                    // read entity.icon
                    entityIcon = Entity.getIcon();
                    // read entity.onClickListener
                    entityOnClickListener = Entity.getOnClickListener();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.badgeCount, entityCountText);
            this.badgeCount.setVisibility(entityCountTextVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.describe, entityDesc);
            com.talderex.book.reader.view.CircleIconViewKt.bindDrawableRes(this.iconView, entityIcon);
            this.iconView.setOnClickListener(entityOnClickListener);
        }
        // Only a full rebind gets here: after setEntity alone the flags are 0x1, and 0x1 & 0x2 =
        // 0, so the touch setting is not reapplied.
        if ((dirtyFlags & 0x2L) != 0) {

            ViewCustomBindingAdapterKt.setDisableTouchTheft(this.iconView, true);
        }
    }
    /**
     * Field initializers run right after the super call, so this all-ones value is replaced by 0x2
     * when the constructor calls invalidateAll.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
