/*
 * Fills the bowl-master item views from its entity. setEntity stores the entity, marks dirty bit
 * 0x1 and asks for a rebind, and executeBindings later copies the entity's avatar, frame,
 * description and name into the three views. A single mDirtyFlags long, guarded by synchronizing
 * on this, is shared between the setters and executeBindings. The constructor must locate and cast
 * the views before invalidateAll schedules the first pass.
 */
package com.talderex.book.reader.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemLayoutFandomPostBowlMasterBindingImpl extends ItemLayoutFandomPostBowlMasterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemLayoutFandomPostBowlMasterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root for four slots: slot 0 is the root layout and slots 1 to 3
        // are the bound children, with no includes or extra ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemLayoutFandomPostBowlMasterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.talderex.book.reader.view.UserAvatarView) bindings[1]
            , (com.talderex.book.reader.widget.TextView) bindings[3]
            , (com.talderex.book.reader.widget.TextView) bindings[2]
            );
        // Tags are cleared once mapBindings has used them to find the views.
        this.avatar.setTag(null);
        this.desc.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.userName.setTag(null);
        setRootTag(root);
        // Forces a first pass so the views are reset even before any entity is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, replacing the all-ones start value; 0x2 alone still
                // passes the 0x3 test in executeBindings.
                mDirtyFlags = 0x2L;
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
        // Only variable id 22 is accepted, the same id announced by notifyPropertyChanged in
        // setEntity. Any other id returns false and changes nothing, and a value of another type
        // fails the cast.
        if (22 == variableId) {
            setEntity((com.talderex.book.reader.entity.Fandom.EventSummary.BowlMaster) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEntity(@Nullable com.talderex.book.reader.entity.Fandom.EventSummary.BowlMaster Entity) {
        this.mEntity = Entity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are read and zeroed under the lock, so a setEntity racing with this pass marks the
        // binding again for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.talderex.book.reader.entity.Fandom.EventSummary.BowlMaster entity = mEntity;
        java.lang.String entityAvatar = null;
        java.lang.String entityFrame = null;
        java.lang.String entityDescString = null;
        java.lang.String entityName = null;

        // Example: after the constructor the flags are 0x2 and entity is null, so the getters are
        // skipped and all four strings stay null. Both texts are then set to null and bindAvatar
        // receives null avatar and frame.
        if ((dirtyFlags & 0x3L) != 0) {
                if (entity != null) {
                    // read entity.frame
                    entityFrame = entity.getFrame();
                    // read entity.descString
                    entityDescString = entity.getDescString();
                    // read entity.avatar
                    entityAvatar = entity.getAvatar();
                    // read entity.name
                    entityName = entity.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ViewCustomBindingAdapterKt.bindAvatar(this.avatar, entityAvatar, null, entityFrame, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.desc, entityDescString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userName, entityName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): entity
        flag 1 (0x2L): null
    flag mapping end*/
}
