/*
 * Keeps the root LinearLayout and a bit mask of pending work: 0x1 for a changed nav entity and 0x2
 * for a full refresh. On executeBindings it hands the root and the entity to
 * bindNavigationGridItemsForWidget. Setters mark bits and request a rebind. executeBindings copies
 * and clears the mask under the object lock before binding, so a change made while binding runs
 * leaves its bit set for the next pass.
 */
package com.talderex.book.reader.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talderex.book.reader.entity.store.NavsStoreWidgetEntity;
import com.talderex.book.reader.viewbinder.store.NavsStoreWidgetViewBinderKt;

public class CardStoreNavsWidgetBindingImpl extends CardStoreNavsWidgetBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public CardStoreNavsWidgetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for one slot, index 0, which receives the root. No include table or id map is
        // needed because the root is the only bound view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private CardStoreNavsWidgetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's binding tag is cleared once the view has been captured from slot 0.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing replaces the starting all-ones mask, so right after
                // construction the mask is exactly 0x2.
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
        // 43 is the same id that setNavGrid passes to notifyPropertyChanged. Any other id changes
        // nothing and returns false.
        if (43 == variableId) {
            setNavGrid((NavsStoreWidgetEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setNavGrid(@Nullable NavsStoreWidgetEntity NavGrid) {
        this.mNavGrid = NavGrid;
        synchronized(this) {
            // There is no equality check, so setting the same entity again still marks the bit and
            // schedules a rebind.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so this never reports a
        // change that would trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        NavsStoreWidgetEntity navGrid = mNavGrid;

        // Mask 0x3 covers both bits. For example, construction (0x2) plus setNavGrid (0x1) gives
        // 0x3, which binds once; the next pass reads 0 and skips. A null entity is passed through
        // unchanged.
        if ((dirtyFlags & 0x3L) != 0) {

                NavsStoreWidgetViewBinderKt.bindNavigationGridItemsForWidget(this.mboundView0, navGrid);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): navGrid
        flag 1 (0x2L): null
    flag mapping end*/
}
