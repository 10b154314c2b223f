/*
 * Binds one navigation grid item onto a small layout: an icon image, a name text and a label
 * driven by the item's isNewText value. setItem or invalidateAll sets dirty bits and requests a
 * rebind, and executeBindings then reads the item's three values and writes them into the views.
 * Every view here is found through layout tags, since no view is mapped by id.
 */
package com.talderex.book.reader.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ViewStoreNavItemBindingImpl extends ViewStoreNavItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // A null id map means mapBindings finds all four views through their tags alone.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public ViewStoreNavItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: slot 0 is the root, slot 1 the image, slot 2 the name text and slot 3 the
        // label.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewStoreNavItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only slot 3 is passed to the superclass as tvNavLabel; slots 0 to 2 are kept in this
        // class's private fields.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        // Every bound view has its lookup tag cleared after mapping, including the label held by
        // the superclass.
        this.tvNavLabel.setTag(null);
        setRootTag(root);
        // The flags are set to 0x2 so the first bind runs and writes all three views even when no
        // item has been set.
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
        // Variable id 36 is the only one routed to setItem; any other id returns false.
        if (36 == variableId) {
            setItem((com.talderex.book.reader.entity.store.NavsStoreWidgetEntity.NavigationGridItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.talderex.book.reader.entity.store.NavsStoreWidgetEntity.NavigationGridItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // The OR under the lock keeps any pending invalidate bit alongside the item bit.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so there is no observed field whose change could be
        // reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed atomically with respect to setItem and
            // invalidateAll.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemName = null;
        com.talderex.book.reader.entity.store.NavsStoreWidgetEntity.NavigationGridItem item = mItem;
        // The icon's type is nested in a different entity class than the item itself.
        com.talderex.book.reader.entity.store.NavigationGridWidgetCardEntity.NavigationIcon itemIcon = null;
        java.lang.CharSequence itemIsNewText = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item, the icon, name and label value all stay null and are passed on
                // as null.
                if (item != null) {
                    // read item.name
                    itemName = item.getName();
                    // read item.icon
                    itemIcon = item.getIcon();
                    // read item.isNewText
                    itemIsNewText = item.getIsNewText();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The icon is handed to an image adapter from the grid card binder, not to a platform
            // adapter.
            com.talderex.book.reader.viewbinder.store.NavigationGridWidgetCardViewBinderKt.bindNavigationGridItemsForImage(this.mboundView1, itemIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemName);
            // The label takes a CharSequence rather than a String, so styled text from the item
            // reaches the view as it is.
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
