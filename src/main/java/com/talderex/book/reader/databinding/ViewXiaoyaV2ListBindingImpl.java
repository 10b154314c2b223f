/*
 * Concrete binding for view_xiaoya_v2_list, whose only mapped view is the root LinearLayout and
 * whose only variable is item. setItem, called directly or through setVariable, stores the entity,
 * sets dirty bit 0x1 and requests a rebind. executeBindings then takes and clears the flags. If
 * bit 0x1 or 0x2 is set, it passes item.getData() to bindXiaoyaV2DataForWidget on the root, or
 * passes null when item is null. invalidateAll sets 0x2, so the binder runs once even before any
 * item is set.
 */
package com.talderex.book.reader.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ViewXiaoyaV2ListBindingImpl extends ViewXiaoyaV2ListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // A null id map means only the root, slot 0, is collected.
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ViewXiaoyaV2ListBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot, for the root view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ViewXiaoyaV2ListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit. Because executeBindings tests 0x3, the first pass
                // after construction calls the binder with null data.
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
        // 36 is the id of the "item" variable
        if (36 == variableId) {
            setItem((com.talderex.book.reader.entity.store.XiaoyaV2WidgetCardEntity) variable);
        }
        else {
            // Any other id returns false, so the caller knows this binding does not handle it.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.talderex.book.reader.entity.store.XiaoyaV2WidgetCardEntity Item) {
        // mItem is assigned before the dirty bit is set, so a pass triggered by that bit reads the
        // new value.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that the item property, id 36, changed.
        notifyPropertyChanged(36);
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
            // Flags are copied and cleared under the lock, so a setItem that arrives during this
            // pass sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A local copy keeps one item for the whole pass, even if setItem runs concurrently.
        com.talderex.book.reader.entity.store.XiaoyaV2WidgetCardEntity mItem = this.mItem;
        com.talderex.book.reader.entity.store.XiaoyaV2WidgetCardEntity.XiaoyaV2Data dataMItemGetDataXiaoyaV2WidgetBinderKtBindXiaoyaV2DataForWidgetMboundView0 = null;

        // After a lone setItem, dirtyFlags is 0x1 and 0x1 & 0x3 = 0x1, so the binder runs. If
        // nothing has changed since the last pass, the flags are 0 and the binder is skipped.
        if ((dirtyFlags & 0x3L) != 0) {
            if(mItem != null) {
                // read item.data
                dataMItemGetDataXiaoyaV2WidgetBinderKtBindXiaoyaV2DataForWidgetMboundView0 = mItem.getData();
            }

            // This runs with null data whenever item is null, so the binder must handle a null
            // argument.
            com.talderex.book.reader.viewbinder.store.XiaoyaV2ListDataItemViewBinderKt.bindXiaoyaV2DataForWidget(mboundView0, dataMItemGetDataXiaoyaV2WidgetBinderKtBindXiaoyaV2DataForWidgetMboundView0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
