/*
 * Fills a contributor row from its view model. setEntity stores the view model, raises dirty bit
 * 0x1 and requests a rebind. executeBindings then reads the click listener and the contributor
 * data: it loads the avatar, attaches the listener to the root and sets the intro text as the
 * description. mDirtyFlags is read and changed under the object's lock. Each binding pass takes
 * and clears it in one step, so a set made during a pass is not lost.
 */
package com.talderex.book.reader.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.talderex.book.reader.R;

public class ViewSearchContributorItemBindingImpl extends ViewSearchContributorItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // ava, name_bg, name and tv_contributor_name are found by id into slots 3 to 6; the root,
        // the avatar and the description are found by tag in slots 0 to 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ava, 3);
        sViewsWithIds.put(R.id.name_bg, 4);
        sViewsWithIds.put(R.id.name, 5);
        sViewsWithIds.put(R.id.tv_contributor_name, 6);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public ViewSearchContributorItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots. The superclass receives them in field order: slot 3 becomes ava, slot 1 the
        // avatar, slot 5 name, slot 4 the name background, slot 2 the description and slot 6 the
        // contributor name.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ViewSearchContributorItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[3]
            , (com.talderex.book.reader.view.UserAvatarView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (com.talderex.book.reader.view.RoundedLinearLayout) bindings[4]
            , (com.talderex.book.reader.widget.TextView) bindings[2]
            , (com.talderex.book.reader.widget.TextView) bindings[6]
            );
        this.avatarContributor.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvContributorDescription.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 forces a full refresh on the next pass, even before any entity is set.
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
        // Only id 22 is accepted; other ids return false.
        if (22 == variableId) {
            setEntity((com.talderex.book.reader.viewmodel.SearchSerpFeaturesContributorViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEntity(@Nullable com.talderex.book.reader.viewmodel.SearchSerpFeaturesContributorViewModel Entity) {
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.talderex.book.reader.viewmodel.SearchSerpFeaturesContributorViewModel entity = mEntity;
        java.lang.String entityDataAvatar = null;
        android.view.View.OnClickListener entityOnClick = null;
        java.lang.String entityDataIntro = null;
        com.talderex.book.reader.entity.search.Contributor entityData = null;

        // Mask 0x3 covers the entity bit and the full-refresh bit. A null entity leaves the
        // listener, avatar and intro null. A non-null entity with null data still passes its
        // listener through.
        if ((dirtyFlags & 0x3L) != 0) {



                if (entity != null) {
                    // read entity.onClick
                    entityOnClick = entity.getOnClick();
                    // read entity.data
                    entityData = entity.getData();
                }


                if (entityData != null) {
                    // read entity.data.avatar
                    entityDataAvatar = entityData.getAvatar();
                    // read entity.data.intro
                    entityDataIntro = entityData.getIntro();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The avatar adapter gets the avatar string and null for its three remaining
            // arguments.
            com.talderex.book.reader.databinding.ViewCustomBindingAdapterKt.bindAvatar(this.avatarContributor, entityDataAvatar, null, null, null);
            // A null listener replaces any listener set by an earlier pass.
            this.mboundView0.setOnClickListener(entityOnClick);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContributorDescription, entityDataIntro);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): entity
        flag 1 (0x2L): null
    flag mapping end*/
}
