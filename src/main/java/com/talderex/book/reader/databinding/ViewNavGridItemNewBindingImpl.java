/*
 * Implements the grid item binding by keeping a bit set of pending changes and writing the item
 * into three views when pending bindings run. setItem and invalidateAll set bits in mDirtyFlags
 * under the object lock and then request a rebind. executeBindings takes those bits and clears
 * them in one locked step. It then reads name, icon and new-text label from the item and pushes
 * them into a text view, an image view and the label. The lock guards only the flags, so a change
 * made during a pass sets a fresh bit and is applied in a later pass.
 */
package com.talderex.book.reader.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public class ViewNavGridItemNewBindingImpl extends ViewNavGridItemNewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final com.talderex.book.reader.widget.TextView mboundView2;

    public ViewNavGridItemNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects four bound views from the root; both the include table and the id
        // table are null, so no views come from includes or id lookups.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewNavGridItemNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 becomes the label on the parent class. The zero means no observable fields are
        // watched, which is why onFieldChange returns false.
        super(bindingComponent, root, 0
            , (com.talderex.book.reader.widget.TextView) bindings[3]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // The tags that mapBindings used to find each view are cleared once the view is held in a
        // field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.talderex.book.reader.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.tvNavLabel.setTag(null);
        // Tags the root so the view can be mapped back to this binding.
        setRootTag(root);
        // Marks the binding dirty so the first pass writes all views even if no item is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 falls inside the 0x3 mask in executeBindings, so a full refresh runs even
                // when mItem is null and the views then receive null values.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones starting value, means a pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 36 is the item variable's id and matches the id sent by notifyPropertyChanged in
        // setItem; any other id returns false and changes nothing.
        if (36 == variableId) {
            setItem((com.talderex.book.reader.entity.store.NavigationGridWidgetCardEntity.NavigationGridItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.talderex.book.reader.entity.store.NavigationGridWidgetCardEntity.NavigationGridItem Item) {
        // The field is written outside the lock; only the dirty bits are guarded.
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 records that the item changed since the last pass.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of the bindable item property before the rebind is queued.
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
        // Reading and zeroing the flags under one lock means a setItem whose bit lands after this
        // block keeps that bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.talderex.book.reader.entity.store.NavigationGridWidgetCardEntity.NavigationGridItem item = mItem;
        java.lang.String mboundView2Item = null;
        com.talderex.book.reader.entity.store.NavigationGridWidgetCardEntity.NavigationIcon itemIcon = null;
        java.lang.CharSequence itemIsNewText = null;

        // For example, after invalidateAll the flags are 0x2, and 0x2 & 0x3 is nonzero, so the
        // views are refreshed; after setItem alone the result is 0x1, with the same outcome.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item all three values stay null, so both text views are set to null
                // text and the image binder receives a null icon.
                if (item != null) {
                    // read item.name
                    mboundView2Item = item.getName();
                    // read item.icon
                    itemIcon = item.getIcon();
                    // read item.isNewText
                    itemIsNewText = item.isNewText();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The icon goes through the app's own binder function. The name and label use the
            // standard text adapter, which skips the write when the text has not changed.
            com.talderex.book.reader.viewbinder.store.NavigationGridWidgetCardViewBinderKt.bindNavigationGridItemsForImage(this.mboundView1, itemIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, mboundView2Item);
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
