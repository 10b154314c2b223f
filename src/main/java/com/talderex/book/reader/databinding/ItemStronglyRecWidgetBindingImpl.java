/*
 * Concrete binding for the strongly recommended widget item. It maps the inflated tree into an
 * array of slots, hands the views to its parent, and writes the item's fields into them. setItem
 * and invalidateAll set bits in a dirty-flag word and request a rebind. executeBindings later
 * takes and clears those bits under the object lock and runs all five setters, so either kind of
 * change refreshes every bound view.
 */
package com.talderex.book.reader.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.talderex.book.reader.R;

public class ItemStronglyRecWidgetBindingImpl extends ItemStronglyRecWidgetBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views with ids but no binding expression get fixed slots after the tagged views:
        // cover_bottom_icon goes to slot 5 and rec_tags to slot 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cover_bottom_icon, 5);
        sViewsWithIds.put(R.id.rec_tags, 6);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public ItemStronglyRecWidgetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a seven-slot array. Slot 0 is the root, slots 1 to 4 are the views
        // carrying binding expressions, and slots 5 and 6 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemStronglyRecWidgetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.talderex.book.reader.widget.TextView) bindings[3]
            , (com.talderex.book.reader.widget.TextView) bindings[4]
            , (com.talderex.book.reader.view.WorksCoverView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (com.talderex.book.reader.widget.TextView) bindings[6]
            , (com.talderex.book.reader.widget.TextView) bindings[2]
            );
        // Mapping has already used these views' tags, so they are cleared here once the array is
        // built.
        this.abstractText.setTag(null);
        this.author.setTag(null);
        this.cover.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Starting with the invalidate flag makes the first executeBindings write every view, even
        // before setItem is called, using nulls while the item is unset.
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
        // 36 is the same variable id that setItem reports through notifyPropertyChanged. Any other
        // id returns false and leaves the item alone, and a value of the wrong type makes the cast
        // throw ClassCastException.
        if (36 == variableId) {
            setItem((com.talderex.book.reader.entity.store.StronglyRecWidgetCardEntity.StronglyRecData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.talderex.book.reader.entity.store.StronglyRecWidgetCardEntity.StronglyRecData Item) {
        this.mItem = Item;
        synchronized(this) {
            // Flag 0x1 is set under the lock that executeBindings also takes, so an item set
            // during a binding pass is kept for the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a field change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemCover = null;
        java.lang.String itemAbstract = null;
        java.lang.String itemTitle = null;
        java.lang.String itemAuthor = null;
        com.talderex.book.reader.entity.store.StronglyRecWidgetCardEntity.StronglyRecData item = mItem;
        java.lang.String itemCoverLabel = null;

        // The mask 0x3 accepts either a new item (0x1) or an invalidation (0x2). With flags 0x2
        // alone, all five values are still read and written.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item every string stays null, so the setters below still run and
                // receive nulls instead of being skipped.
                if (item != null) {
                    // read item.cover
                    itemCover = item.getCover();
                    // read item.abstract
                    itemAbstract = item.getAbstract();
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.author
                    itemAuthor = item.getAuthor();
                    // read item.cover_label
                    itemCoverLabel = item.getCover_label();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.abstractText, itemAbstract);
            TextViewBindingAdapter.setText(this.author, itemAuthor);
            ViewCustomBindingAdapterKt.bindCoverLabel(this.cover, itemCoverLabel);
            ViewCustomBindingAdapterKt.bindCoverUrl(this.cover, itemCover);
            TextViewBindingAdapter.setText(this.title, itemTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
