/*
 * Copies a ReadingRecommend onto the dialog item views. setEntity, or setVariable with ID 22,
 * stores the entity, sets dirty bit 0x1 and requests a rebind. executeBindings then reads the
 * reason text and the nested works' title, cover, cover label and author highlight, and sets them
 * on five views. Every view in the layout has a binding expression, so no ID table is needed.
 * mDirtyFlags is shared between the setters and executeBindings under the binding's lock and
 * decides whether a pass does any work.
 */
package com.talderex.book.reader.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemDialogWorksRecommendBindingImpl extends ItemDialogWorksRecommendBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // This is null because every view used here has a binding expression and is found by its
        // binding tag.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final com.talderex.book.reader.view.RoundedConstraintLayout mboundView0;
    /**
     * mboundView4 has no public field. Only executeBindings writes to it, setting the entity's
     * reason string.
     */
    @NonNull
    private final com.talderex.book.reader.widget.TextView mboundView4;

    public ItemDialogWorksRecommendBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 is the root, 1 the cover, 2 the title, 3 the abstract text and 4 the
        // reason text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemDialogWorksRecommendBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.talderex.book.reader.widget.TextView) bindings[3]
            , (com.talderex.book.reader.view.WorksCoverView) bindings[1]
            , (com.talderex.book.reader.widget.TextView) bindings[2]
            );
        this.abstractText.setTag(null);
        this.cover.setTag(null);
        this.mboundView0 = (com.talderex.book.reader.view.RoundedConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (com.talderex.book.reader.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // This call runs last, after every view field is assigned, so the first pass finds all the
        // views in place.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 falls within the 0x3 mask that executeBindings tests, so a full
                // invalidation refreshes everything an entity change would.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 22 is the variable ID for entity. Any other ID leaves the binding unchanged and returns
        // false.
        if (22 == variableId) {
            setEntity((com.talderex.book.reader.entity.ReadingRecommend) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setEntity(@Nullable com.talderex.book.reader.entity.ReadingRecommend Entity) {
        this.mEntity = Entity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners to property 22 are told first, and then a rebind is scheduled. The views
        // change later, in executeBindings, not during this call.
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so field changes never
        // dirty this binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and cleared under the lock, so a setEntity call made during this pass
        // marks a fresh bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String entityWorksAuthor_highlight = null;
        java.lang.String entityWorksCover_label = null;
        java.lang.CharSequence entityReasonString = null;
        java.lang.String entityWorksCover = null;
        java.lang.String entityWorksTitle = null;
        com.talderex.book.reader.entity.ReadingRecommend entity = mEntity;
        com.talderex.book.reader.entity.ReadingRecommend.Works entityWorks = null;

        if ((dirtyFlags & 0x3L) != 0) {

                if (entity != null) {
                    // read entity.reasonString
                    entityReasonString = entity.getReasonString();
                    // read entity.works
                    entityWorks = entity.getWorks();
                }
                // entityWorks stays null when entity is null, so this one check covers both a
                // missing entity and an entity with no works. In either case all five values go
                // out as null.
                if (entityWorks != null) {
                    // read entity.works.author_highlight
                    entityWorksAuthor_highlight = entityWorks.getAuthor_highlight();
                    // read entity.works.cover_label
                    entityWorksCover_label = entityWorks.getCover_label();
                    // read entity.works.cover
                    entityWorksCover = entityWorks.getCover();
                    // read entity.works.title
                    entityWorksTitle = entityWorks.getTitle();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.abstractText, entityWorksAuthor_highlight);
            // The cover view gets its URL and its label through two separate custom adapters, in
            // this order.
            ViewCustomBindingAdapterKt.bindCoverUrl(this.cover, entityWorksCover);
            ViewCustomBindingAdapterKt.bindCoverLabel(this.cover, entityWorksCover_label);
            // The reason is kept as a CharSequence, not a String, on its way to the text view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, entityReasonString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, entityWorksTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): entity
        flag 1 (0x2L): null
    flag mapping end*/
}
