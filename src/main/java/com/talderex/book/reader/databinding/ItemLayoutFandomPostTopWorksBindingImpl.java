/*
 * Copies a TopWork entity into the top-works card: title, time, author, content and info texts
 * plus a badge image. setEntity records the entity, sets dirty bit 0x1 and requests a rebind.
 * executeBindings later snapshots and clears mDirtyFlags under a lock and applies all six values
 * together. badgeBg and detailContainer are found by id but take no entity data, and invalidateAll
 * in the constructor must follow the view casts.
 */
package com.talderex.book.reader.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talderex.book.reader.R;

public class ItemLayoutFandomPostTopWorksBindingImpl extends ItemLayoutFandomPostTopWorksBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps two ids to slots 7 and 8, so mapBindings also locates views that carry no binding
        // expression.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.badge_bg, 7);
        sViewsWithIds.put(R.id.detail_container, 8);
    }
    @NonNull
    private final com.talderex.book.reader.view.RoundedConstraintLayout mboundView0;

    public ItemLayoutFandomPostTopWorksBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: 0 is the rounded root, 1 to 6 are the bound views, and 7 and 8 are the
        // id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemLayoutFandomPostTopWorksBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.talderex.book.reader.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (com.talderex.book.reader.widget.TextView) bindings[5]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[8]
            , (com.talderex.book.reader.widget.TextView) bindings[6]
            , (com.talderex.book.reader.widget.TextView) bindings[2]
            , (com.talderex.book.reader.widget.TextView) bindings[3]
            );
        // badgeBg and detailContainer are skipped here because they were found by id rather than
        // through a binding tag.
        this.author.setTag(null);
        this.badge.setTag(null);
        this.content.setTag(null);
        this.info.setTag(null);
        this.mboundView0 = (com.talderex.book.reader.view.RoundedConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.time.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Starts the first pass; with no entity, the texts get null and the badge gets resource 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only id 22 matches, the id that setEntity announces; a value that isn't a TopWork fails
        // the cast.
        if (22 == variableId) {
            setEntity((com.talderex.book.reader.entity.Fandom.EventSummary.TopWork) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEntity(@Nullable com.talderex.book.reader.entity.Fandom.EventSummary.TopWork Entity) {
        this.mEntity = Entity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    /**
     * No observable fields are tracked (zero local fields are passed to super), so a change inside
     * the entity never triggers a rebind; only setEntity does.
     */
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
        java.lang.String entityHighest_badge_description = null;
        com.talderex.book.reader.entity.Fandom.EventSummary.TopWork entity = mEntity;
        // Defaults to 0, so a null entity hands setImageResource a zero resource id.
        int entityBadgeDrawableRes = 0;
        java.lang.String entityTitleStr = null;
        java.lang.String entityInfo = null;
        java.lang.String entityAuthor_highlight = null;
        java.lang.String entityAuthorString = null;

        // Example: setEntity sets bit 0x1, so 0x1 & 0x3 is nonzero and all six getters run. After
        // invalidateAll alone the test passes too, and a null entity leaves every value at its
        // default.
        if ((dirtyFlags & 0x3L) != 0) {
                if (entity != null) {
                    // read entity.highest_badge_description
                    entityHighest_badge_description = entity.getHighest_badge_description();
                    // read entity.titleStr
                    entityTitleStr = entity.getTitleStr();
                    // read entity.info
                    entityInfo = entity.getInfo();
                    // read entity.author_highlight
                    entityAuthor_highlight = entity.getAuthor_highlight();
                    // read entity.authorString
                    entityAuthorString = entity.getAuthorString();
                    // read entity.badgeDrawableRes
                    entityBadgeDrawableRes = entity.getBadgeDrawableRes();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.author, entityAuthorString);
            ViewCustomBindingAdapterKt.setImageResource(this.badge, entityBadgeDrawableRes);
            // content shows the author_highlight value and time shows highest_badge_description,
            // not a content or time getter.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.content, entityAuthor_highlight);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.info, entityInfo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.time, entityHighest_badge_description);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, entityTitleStr);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): entity
        flag 1 (0x2L): null
    flag mapping end*/
}
