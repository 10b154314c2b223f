/*
 * Concrete binding for the watchlist award item layout: it maps the layout's views into the parent
 * type's fields once, at construction. After that it keeps a dirty flag that only records whether
 * a rebind is pending, since the layout has no variables or expressions to evaluate.
 */
package com.talderex.book.reader.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talderex.book.reader.R;

public class ViewColumnRallyInfoItemWatchlistAwardBindingImpl extends ViewColumnRallyInfoItemWatchlistAwardBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;

    static {
        // Maps each child view that has an id to its slot in the bindings array; slot 0 is kept
        // for the root, so mapBindings is asked for 3 slots.
        sViewsWithIds = new SparseIntArray();
        ViewColumnRallyInfoItemWatchlistAwardBindingImpl.sViewsWithIds.put(R.id.iv_rally_attention, 1);
        ViewColumnRallyInfoItemWatchlistAwardBindingImpl.sViewsWithIds.put(R.id.tv_iv_rally_attention, 2);
    }

    public ViewColumnRallyInfoItemWatchlistAwardBindingImpl(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, ViewColumnRallyInfoItemWatchlistAwardBindingImpl.sIncludes, ViewColumnRallyInfoItemWatchlistAwardBindingImpl.sViewsWithIds));
    }

    private ViewColumnRallyInfoItemWatchlistAwardBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // bindings[0] is the root ConstraintLayout, and slots 1 and 2 are the views keyed by
        // iv_rally_attention and tv_iv_rally_attention in sViewsWithIds; a local field count of 0
        // means no observables are watched.
        super(bindingComponent, root, 0, (TextView)bindings[1], (ConstraintLayout)bindings[0], (TextView)bindings[2]);
        this.mDirtyFlags = -1L;
        this.rallyAttentionItem.setTag((Object)null);
        // Stores this binding on the root, so later bind calls on the same view can find it.
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Only one dirty bit exists; requestRebind then schedules executeBindings, which just
            // clears it.
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        // Accepts any variable id and stores nothing.
        return true;
    }
}
