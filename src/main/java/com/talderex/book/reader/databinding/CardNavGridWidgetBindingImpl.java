/*
 * Implements the nav grid card binding by tracking pending work in a dirty-flag mask: bit 0x1
 * marks a new navGrid and bit 0x2 marks a full invalidation. setNavGrid and invalidateAll set bits
 * and request a rebind. executeBindings later takes and clears the mask under the lock and, if
 * either bit was set, passes the container and the current entity to
 * bindNavigationGridItemsForWidget.
 */
package com.talderex.book.reader.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class CardNavGridWidgetBindingImpl extends CardNavGridWidgetBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public CardNavGridWidgetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects one view, the root, at index 0, and that view becomes navContainer.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private CardNavGridWidgetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.talderex.book.reader.view.RoundedLinearLayout) bindings[0]
            );
        // The container is also the root: its tag is cleared first, and setRootTag then stores
        // this binding on it.
        this.navContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns the mask rather than ORing into it, so the initial all-ones value is
                // dropped and only the invalidate bit remains pending.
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
        // 43 is the only variable ID this class accepts, mapped to navGrid. Any other ID returns
        // false and leaves state untouched.
        if (43 == variableId) {
            setNavGrid((com.talderex.book.reader.entity.store.NavigationGridWidgetCardEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNavGrid(@Nullable com.talderex.book.reader.entity.store.NavigationGridWidgetCardEntity NavGrid) {
        this.mNavGrid = NavGrid;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of property 43 before the rebind is requested.
        notifyPropertyChanged(43);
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
            // Reading and zeroing under one lock means a setter that runs during binding sets a
            // fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.talderex.book.reader.entity.store.NavigationGridWidgetCardEntity navGrid = mNavGrid;
        // 0x3 covers both bits, so a new entity and a full invalidation lead to the same call. A
        // null navGrid is passed through unchanged.
        if ((dirtyFlags & 0x3L) != 0) {
            com.talderex.book.reader.viewbinder.store.NavigationGridWidgetCardViewBinderKt.bindNavigationGridItemsForWidget(this.navContainer, navGrid);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): navGrid
        flag 1 (0x2L): null
    flag mapping end*/
}
