/*
 * Concrete binding for the older strongly recommended widget item, with the same dirty-flag flow
 * as the newer one. setItem or invalidateAll marks flags and requests a rebind, and
 * executeBindings clears them under the lock and writes the item's cover, cover label, title,
 * author and abstract. The slot order differs: author is in slot 3, abstract in slot 4, and three
 * id-only views take slots 5 to 7. Those three views, rank info included, receive nothing from the
 * item.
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

public class ItemStronglyRecWidgetOldBindingImpl extends ItemStronglyRecWidgetOldBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cover_bottom_icon, 5);
        // Ids without binding expressions take the trailing slots 5 to 7, after the root and the
        // four tagged views.
        sViewsWithIds.put(R.id.rank_info_rec, 6);
        sViewsWithIds.put(R.id.rec_tags, 7);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public ItemStronglyRecWidgetOldBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: one for each of the seven views the base class receives, plus slot 0 for
        // the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemStronglyRecWidgetOldBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot indices follow the binding tags in the old layout. Here author comes from slot 3
        // and abstractText from slot 4, the reverse of the newer binding.
        super(bindingComponent, root, 0
            , (com.talderex.book.reader.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (com.talderex.book.reader.view.WorksCoverView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (com.talderex.book.reader.view.WorksRankInfoView) bindings[6]
            , (com.talderex.book.reader.widget.TextView) bindings[7]
            , (com.talderex.book.reader.widget.TextView) bindings[2]
            );
        this.abstractText.setTag(null);
        this.author.setTag(null);
        this.cover.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Dirty flag 0x2 makes the first pass write every view, with null strings until an item is
        // set.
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
        // Only variable id 36, the id setItem reports, is accepted. Other ids return false without
        // touching the item.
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
            // The flag is set under the same lock that executeBindings uses, so a change made
            // during a pass is kept for the next one.
            mDirtyFlags |= 0x1L;
        }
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
            dirtyFlags = mDirtyFlags;
            // Flags are copied and cleared together, so one pass consumes exactly the changes
            // recorded so far.
            mDirtyFlags = 0;
        }
        java.lang.String itemCover = null;
        java.lang.String itemAbstract = null;
        java.lang.String itemTitle = null;
        java.lang.String itemAuthor = null;
        com.talderex.book.reader.entity.store.StronglyRecWidgetCardEntity.StronglyRecData item = mItem;
        java.lang.String itemCoverLabel = null;

        // Either flag, 0x1 for a new item or 0x2 for invalidation, passes this mask, so every pass
        // that has flags reads all five item values.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves all five strings null, and the setters below still run with
                // those nulls.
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
