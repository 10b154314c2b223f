/*
 * Builds the rally attention item binding: a static table gives each view id a slot, mapBindings
 * fills a ten-slot array from the inflated root, and the constructor casts those slots into the
 * parent's typed fields. The layout has no variables, so the dirty flag only records whether the
 * first pass is still pending, and executeBindings just clears it.
 */
package com.talderex.book.reader.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.talderex.book.reader.R;

public class ViewRallyAttentionWorksItemBindingImpl extends ViewRallyAttentionWorksItemBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 9 must match the indexes cast in the constructor below; slot 0 is taken by
        // the root view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.wc_works_cover, 1);
        sViewsWithIds.put(R.id.tv_works_title, 2);
        sViewsWithIds.put(R.id.tv_author_name, 3);
        sViewsWithIds.put(R.id.tv_works_desc, 4);
        sViewsWithIds.put(R.id.vg_tags_vote_count, 5);
        sViewsWithIds.put(R.id.iv_badge, 6);
        sViewsWithIds.put(R.id.tvTags, 7);
        sViewsWithIds.put(R.id.tv_meta, 8);
        sViewsWithIds.put(R.id.tv_vote_count, 9);
    }

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x1 before
     * any pass runs.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ViewRallyAttentionWorksItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the slot count: the root at index 0 plus the nine ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ViewRallyAttentionWorksItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each index follows sViewsWithIds, e.g. R.id.iv_badge was put at 6, so bindings[6]
        // becomes ivBadge; bindings[0], the root, becomes rallyAttentionWorksItem, and 0 local
        // fields means nothing is observed.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (com.talderex.book.reader.view.WorksCoverView) bindings[1]
            );
        // Clears the tag the root carried from the layout once mapBindings has read it.
        this.rallyAttentionWorksItem.setTag(null);
        // Records this binding on the root view so later lookups from that view find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings rather than running it at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction or invalidateAll until executeBindings resets the flag
            // to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable fields, so no change can ask for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, a pass only resets the flag, after which
            // hasPendingBindings reports false.
            mDirtyFlags = 0;
        }
    }
}
