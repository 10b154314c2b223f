/*
 * Binds one StronglyRecData item to a vertical recommendation card. setItem and invalidateAll set
 * bits in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits,
 * reads the title, author, cover and cover label, and writes them to the views. Bit 1 means the
 * item changed and bit 2 means a full refresh; either triggers the same full update.
 */
package com.talderex.book.reader.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.talderex.book.reader.R;
import com.talderex.book.reader.entity.store.StronglyRecWidgetCardEntity;
import com.talderex.book.reader.view.WorksCoverView;
import com.talderex.book.reader.widget.TextView;

public class ItemStronglyRecVerticalWidgetBindingImpl extends ItemStronglyRecVerticalWidgetBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * This lists views found only by id, not by a binding expression; rec_tags goes into slot 4 of
     * the bindings array.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags;
    private final ConstraintLayout mboundView0;

    static {
        sViewsWithIds.put(R.id.rec_tags, 4);
    }

    public ItemStronglyRecVerticalWidgetBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The 5 slots hold the root, cover, title, author and rec tags at positions 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ItemStronglyRecVerticalWidgetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order fixes which cast goes where: 3 is author, 1 is cover, 4 is recTags and 2
        // is title.
        super(bindingComponent, root, 0, (TextView) bindings[3], (WorksCoverView) bindings[1], (TextView) bindings[4], (TextView) bindings[2]);
        // The initial value is overwritten at once by invalidateAll, which sets it to 2.
        this.mDirtyFlags = -1L;
        this.author.setTag(null);
        this.cover.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Calling invalidateAll ensures the first frame is bound even before setItem is called.
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 2, rather than OR-ing it in, drops any pending item bit; the rebind still
            // reads the current mItem.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The flags are read under the same lock the setters use, so a bit being set at that
            // moment is not missed.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 36 is this item's variable id; any other id returns false so the caller knows it was not
        // set.
        if (36 == variableId) {
            setItem((StronglyRecWidgetCardEntity.StronglyRecData) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override // com.talderex.book.reader.databinding.ItemStronglyRecVerticalWidgetBinding
    public void setItem(StronglyRecWidgetCardEntity.StronglyRecData Item) {
        this.mItem = Item;
        synchronized (this) {
            // The flag is OR-ed in so an earlier invalidate bit is kept until executeBindings
            // runs.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared in one locked step, so a setItem arriving during
            // binding sets a fresh bit and causes another pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        StronglyRecWidgetCardEntity.StronglyRecData Item = this.mItem;
        String author = null;
        String cover = null;
        String coverLabel = null;
        String title = null;
        // For example, after setItem the flags are 1, and 1 & 3 is nonzero, so the item is read.
        // With a null item, every string stays null and the views are set to null.
        if ((dirtyFlags & 3) != 0 && Item != null) {
            title = Item.getTitle();
            author = Item.getAuthor();
            cover = Item.getCover();
            coverLabel = Item.getCover_label();
        }
        // This is checked apart from the null test, so clearing the item still clears the views.
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.author, author);
            ViewCustomBindingAdapterKt.bindCoverLabel(this.cover, coverLabel);
            ViewCustomBindingAdapterKt.bindCoverUrl(this.cover, cover);
            TextViewBindingAdapter.setText(this.title, title);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The layout observes no object fields, since the local field count is 0, so there is
        // never a change to handle.
        return false;
    }
}
