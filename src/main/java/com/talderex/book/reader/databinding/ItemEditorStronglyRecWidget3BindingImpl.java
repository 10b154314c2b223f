/*
 * Binds one recommendation card's item to its views: title, author, abstract, cover image URL and
 * cover label. Two dirty bits track what changed: 0x1 is set by setItem and 0x2 by invalidateAll.
 * setItem stores the item, marks 0x1, notifies property 36 and requests a rebind. executeBindings
 * takes a snapshot of the flags under the lock, clears them, and, if either bit is set, reads the
 * five strings from the item and writes them to the views. The constructor calls invalidateAll, so
 * the first pass runs even before any item is set.
 */
package com.talderex.book.reader.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talderex.book.reader.R;
import com.talderex.book.reader.entity.store.StronglyRecWidgetCardEntity;

public class ItemEditorStronglyRecWidget3BindingImpl extends ItemEditorStronglyRecWidget3Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only three views are found by id here, in slots 5 to 7. Cover, title, author and
        // abstract fill slots 1 to 4 and are located by mapBindings without this table.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cover_bottom_icon, 5);
        sViewsWithIds.put(R.id.rank_info_rec, 6);
        sViewsWithIds.put(R.id.rec_tags, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemEditorStronglyRecWidget3BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 8 is the array size: the root plus seven child views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemEditorStronglyRecWidget3BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The views are passed in superclass parameter order. For example, abstractText is slot 4,
        // author slot 3 and title slot 2.
        super(bindingComponent, root, 0
            , (com.talderex.book.reader.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (com.talderex.book.reader.view.WorksCoverView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (com.talderex.book.reader.view.WorksRankInfoView) bindings[6]
            , (com.talderex.book.reader.widget.TextView) bindings[7]
            , (com.talderex.book.reader.widget.TextView) bindings[2]
            );
        // Clears the tags of the four views that executeBindings writes to, once mapBindings has
        // resolved them. The root's tag is cleared below.
        this.abstractText.setTag(null);
        this.author.setTag(null);
        this.cover.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Schedules the first pass. Its flag 0x2 alone passes the 0x3 test, so the views are
        // written even with mItem still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2 rather than ORing it in, replacing the all-ones starting value.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Both bits count: 0x1, 0x2 or the starting all-ones value all mean a pass is due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 36 is the id this class also passes to notifyPropertyChanged in setItem. Any other id is
        // rejected with false, and the value is not stored.
        if (36 == variableId) {
            // The cast throws ClassCastException if a non-null value of another type is passed
            // under id 36.
            setItem((StronglyRecWidgetCardEntity.StronglyRecData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable StronglyRecWidgetCardEntity.StronglyRecData Item) {
        // The item is stored before the lock is taken. Only the flag update is synchronized.
        this.mItem = Item;
        synchronized(this) {
            // ORed in, so a pending 0x2 from invalidateAll is kept. Together they give 0x3, and
            // one pass handles both.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(36);
        // Listeners hear about the change first; the actual view update happens later, in
        // executeBindings.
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
            // Snapshot and clear happen together under the lock. A setItem that arrives during the
            // pass sets new bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemCover = null;
        java.lang.String itemAbstract = null;
        // Reads mItem once, so every getter in this pass uses the same item even if setItem runs
        // concurrently.
        com.talderex.book.reader.entity.store.StronglyRecWidgetCardEntity.StronglyRecData item = mItem;
        java.lang.String itemTitle = null;
        java.lang.String itemAuthor = null;
        java.lang.String itemCover_label = null;

        // 0x3 covers both bits. For example, after setItem alone the flags are 0x1, and 0x1 & 0x3
        // = 1, so the item is read.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item, all five strings stay null and the views below receive null.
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
                    itemCover_label = item.getCover_label();
                }
        }
        // Same test as above, so the views are written exactly when the strings were read.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.abstractText, itemAbstract);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.author, itemAuthor);
            // The cover label is applied before the cover URL on the same view.
            ViewCustomBindingAdapterKt.bindCoverLabel(this.cover, itemCover_label);
            ViewCustomBindingAdapterKt.bindCoverUrl(this.cover, itemCover);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, itemTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
