/*
 * Binds one profile tag entity onto a small card: a frame root that holds a clickable constraint
 * layout, an icon image and a text view. The constructor takes the four views from the mapped
 * layout array, then marks everything dirty so the first pass fills them. setEntity or setVariable
 * store a new entity and set a dirty bit. executeBindings later reads that entity and pushes the
 * text, click listener, icon visibility and icon URLs onto the views. Setters and the binding pass
 * share the dirty-flag field under a lock.
 */
package com.talderex.book.reader.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ViewProfileTagItemBindingImpl extends ViewProfileTagItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final com.talderex.book.reader.view.ShadowFrameLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    @NonNull
    private final com.talderex.book.reader.widget.TextView mboundView3;

    public ViewProfileTagItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots are mapped: the root frame at 0, the constraint layout at 1, the icon at 2
        // and the text view at 3. No id-only views or included layouts exist, so both tables are
        // null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewProfileTagItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            );
        // Each view that was found by its binding tag has that tag cleared once it has been taken
        // from the array.
        this.icon.setTag(null);
        this.mboundView0 = (com.talderex.book.reader.view.ShadowFrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (com.talderex.book.reader.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Comes last so every view field is assigned before the first rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means rebind everything; it overwrites earlier bits because a full pass
                // covers them.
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
        // 22 is the variable id of entity; any other id returns false, so the caller knows this
        // layout has no such variable.
        if (22 == variableId) {
            setEntity((com.talderex.book.reader.viewbinder.profile.TagEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEntity(@Nullable com.talderex.book.reader.viewbinder.profile.TagEntity Entity) {
        this.mEntity = Entity;
        synchronized(this) {
            // Bit 0x1 marks the entity as changed; it is OR-ed in so that a pending full refresh
            // (0x2) is kept.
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a setter that runs during this pass
            // sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String entityText = null;
        com.talderex.book.reader.viewbinder.profile.TagEntity entity = mEntity;
        java.lang.String entityIconIconLight = null;
        com.talderex.book.reader.viewbinder.profile.TagEntity.Icon entityIcon = null;
        android.view.View.OnClickListener entityOnClickListener = null;
        boolean entityIconShowIcon = false;
        boolean iconIsGone = false;
        java.lang.String entityIconIconDark = null;

        // 0x3 covers the entity bit and the full-refresh bit; either one means the entity must be
        // read again.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null entity every value keeps its default: null text, null listener, null
                // icon URLs and showIcon false, so iconIsGone becomes true.
                if (entity != null) {
                    // read entity.text
                    entityText = entity.getText();
                    // read entity.onClickListener
                    entityOnClickListener = entity.getOnClickListener();
                    // read entity.icon
                    entityIcon = entity.getIcon();
                }


                if (entityIcon != null) {
                    // read entity.icon.showIcon
                    entityIconShowIcon = entityIcon.showIcon();
                    // read entity.icon.iconLight
                    entityIconIconLight = entityIcon.getIconLight();
                    // read entity.icon.iconDark
                    entityIconIconDark = entityIcon.getIconDark();
                }


                // Example: an icon whose showIcon() returns false gives iconIsGone true, and a
                // null icon gives the same result.
                iconIsGone = !(entityIconShowIcon);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.talderex.book.reader.databinding.ViewCustomBindingAdapterKt.bindIsGone(this.icon, iconIsGone);
            com.talderex.book.reader.databinding.ViewCustomBindingAdapterKt.bindImageUrl(this.icon, entityIconIconLight, entityIconIconDark);
            // The listener goes on the inner constraint layout, not on the root frame; a null
            // value replaces any earlier listener with none.
            this.mboundView1.setOnClickListener(entityOnClickListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, entityText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
