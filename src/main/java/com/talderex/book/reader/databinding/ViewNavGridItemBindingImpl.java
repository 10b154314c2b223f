/*
 * Copies one NavigationGridItem into an image view and two text views. setItem stores the item,
 * marks it dirty and requests a rebind, after which executeBindings reads the item's name, icon
 * and isNew text and hands them to the views. Dirty flags guarded by this object's lock record
 * what changed between passes.
 */
package com.talderex.book.reader.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ViewNavGridItemBindingImpl extends ViewNavGridItemBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public ViewNavGridItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the layout's four tagged views into an array indexed by tag, and
        // the private constructor casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewNavGridItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        // The tags used to find views are cleared once mapped, then the root is tagged with this
        // binding and a first full bind is scheduled.
        this.tvNavLabel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 replaces the all-ones starting value, so the first executeBindings
                // sees exactly the invalidate-all bit, which the 0x3 mask accepts.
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
        // 36 is the generated id for the item variable; setItem reports the same id in
        // notifyPropertyChanged.
        if (36 == variableId) {
            setItem((com.talderex.book.reader.entity.store.NavigationGridWidgetCardEntity.NavigationGridItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.talderex.book.reader.entity.store.NavigationGridWidgetCardEntity.NavigationGridItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed up is 0, so no observable fields are registered and there
        // is nothing to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshotting and clearing the flags under the lock means a setItem arriving during
            // the bind sets its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.talderex.book.reader.entity.store.NavigationGridWidgetCardEntity.NavigationGridItem item = mItem;
        java.lang.String itemName = null;
        com.talderex.book.reader.entity.store.NavigationGridWidgetCardEntity.NavigationIcon itemIcon = null;
        java.lang.CharSequence itemIsNewText = null;

        // 0x3 matches either a new item or a full invalidation; with a null item all three values
        // stay null and null is passed to every view.
        if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    // read item.name
                    itemName = item.getName();
                    // read item.icon
                    itemIcon = item.getIcon();
                    // read item.isNewText
                    itemIsNewText = item.isNewText();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.talderex.book.reader.viewbinder.store.NavigationGridWidgetCardViewBinderKt.bindNavigationGridItemsForImage(this.mboundView1, itemIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemName);
            // The isNew text goes to tvNavLabel and the name to the other text view, so the label
            // field shows the flag text rather than the name.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNavLabel, itemIsNewText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
