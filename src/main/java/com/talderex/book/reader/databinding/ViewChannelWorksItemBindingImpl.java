/*
 * Concrete binding for the works item layout: it locates the views once, then copies the item's
 * title, author, cover URL and cover label into them whenever the item changes. setItem and
 * invalidateAll set bits in mDirtyFlags under the object lock and request a rebind.
 * executeBindings later snapshots and clears those bits and, if either bit is set, pushes the
 * values into the views. Only author, title and cover receive values here; the other seven view
 * fields get no data from this class.
 */
package com.talderex.book.reader.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talderex.book.reader.R;

public class ViewChannelWorksItemBindingImpl extends ViewChannelWorksItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array; slots 4 to 10 are filled by id, while
        // slots 0 to 3 (root, cover, title, author) are located through their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.abstract_text, 4);
        sViewsWithIds.put(R.id.tags_group, 5);
        sViewsWithIds.put(R.id.series, 6);
        sViewsWithIds.put(R.id.tag, 7);
        sViewsWithIds.put(R.id.rec_vote_count, 8);
        sViewsWithIds.put(R.id.rating, 9);
        sViewsWithIds.put(R.id.recently_publish, 10);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ViewChannelWorksItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the size of the bindings array, one slot for each of slots 0 to 10 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ViewChannelWorksItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.talderex.book.reader.widget.TextView) bindings[4]
            , (com.talderex.book.reader.widget.TextView) bindings[3]
            , (com.talderex.book.reader.view.WorksCoverView) bindings[1]
            , (com.talderex.book.reader.view.IconTextRoundCornerLabelView) bindings[9]
            , (com.talderex.book.reader.view.WorksRoundTagView) bindings[8]
            , (com.talderex.book.reader.view.WorksRoundTagView) bindings[10]
            , (com.talderex.book.reader.view.WorksRoundTagView) bindings[6]
            , (com.talderex.book.reader.view.WorksRoundTagView) bindings[7]
            , (com.talderex.book.reader.view.WorksTagViewGroup) bindings[5]
            , (com.talderex.book.reader.widget.TextView) bindings[2]
            );
        // These views were located by tag during mapBindings, and their tags are cleared once the
        // mapping is done.
        this.author.setTag(null);
        this.cover.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first pass fills the views even before any item is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning replaces any pending item bit, but 0x2 alone still passes the 0x3 test
                // in executeBindings, so all four values are rewritten.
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
        // 36 is the only variable id accepted; any other id returns false and leaves the binding
        // unchanged.
        if (36 == variableId) {
            setItem((com.talderex.book.reader.entity.ChannelWorksEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.talderex.book.reader.entity.ChannelWorksEntity Item) {
        this.mItem = Item;
        // The lock guards mDirtyFlags, which executeBindings reads and clears under the same lock.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners on this binding are told of the change before the rebind is requested.
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing in one locked step means a setItem arriving during the pass
            // sets a fresh bit and schedules another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemCover = null;
        java.lang.String itemTitle = null;
        com.talderex.book.reader.entity.ChannelWorksEntity item = mItem;
        java.lang.String itemAuthor = null;
        java.lang.String itemCoverLabel = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item all four strings stay null, and the views are then set with
                // null rather than keeping the previous item's values.
                if (item != null) {
                    // read item.cover
                    itemCover = item.getCover();
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.author
                    itemAuthor = item.getAuthor();
                    // read item.cover_label
                    itemCoverLabel = item.getCover_label();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.author, itemAuthor);
            // Both cover adapters receive the same item's values, or null for both when there is
            // no item.
            ViewCustomBindingAdapterKt.bindCoverLabel(this.cover, itemCoverLabel);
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
