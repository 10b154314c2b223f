/*
 * Concrete binding for the recommend-target item: it maps the root ConstraintLayout and its three
 * child views, and copies the title, target info and cover URL from the RecommendTarget into them.
 * It registers no observables, so the views change only when setTarget or invalidateAll sets a
 * dirty bit and executeBindings runs. All three views are refreshed together.
 */
package com.talderex.book.reader.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemWorksRecommendsTargetListBindingImpl extends ItemWorksRecommendsTargetListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout has no includes and no views mapped by id alone, so every slot comes from a
        // layout tag.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemWorksRecommendsTargetListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 4 binding slots: 0 root, 1 cover, 2 title, 3 reading time, matching the casts
        // in the constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemWorksRecommendsTargetListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because no observable fields are tracked, which is why
        // onFieldChange below always returns false.
        super(bindingComponent, root, 0
            , (com.talderex.book.reader.view.WorksCoverView) bindings[1]
            , (com.talderex.book.reader.widget.TextView) bindings[3]
            , (com.talderex.book.reader.widget.TextView) bindings[2]
            );
        this.cover.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.readingTime.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Sets 0x2, so the first pass fills all views even if setTarget is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing; 0x2 alone is enough because the single mask 0x3 covers
                // both bits.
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
        // Any other id returns false; a value that is not a RecommendTarget fails at the cast.
        if (54 == variableId) {
            setTarget((com.talderex.book.reader.entity.RecommendTarget) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0 (0x1) marks a new target. Properties of the same object are not observed, so a later
     * change to them needs another setTarget or invalidateAll to appear.
     */
    public void setTarget(@Nullable com.talderex.book.reader.entity.RecommendTarget Target) {
        this.mTarget = Target;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String targetTitle = null;
        com.talderex.book.reader.entity.RecommendTarget target = mTarget;
        java.lang.String targetCover_url = null;
        java.lang.CharSequence targetTargetInfo = null;

        // Example: after setTarget, dirtyFlags is 0x1, and 0x1 & 0x3 is nonzero, so all three
        // getters run; with a null target all three values stay null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (target != null) {
                    // read target.title
                    targetTitle = target.getTitle();
                    // read target.targetInfo
                    targetTargetInfo = target.getTargetInfo();
                    // read target.cover_url
                    targetCover_url = target.getCover_url();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The read block and the write block use the same mask, so a pass updates either all
            // three views or none of them.
            com.talderex.book.reader.databinding.ViewCustomBindingAdapterKt.bindCoverUrl(this.cover, targetCover_url);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.readingTime, targetTargetInfo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, targetTitle);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): target
        flag 1 (0x2L): null
    flag mapping end*/
}
