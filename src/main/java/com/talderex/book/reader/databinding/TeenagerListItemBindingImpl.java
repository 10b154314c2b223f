/*
 * Concrete binding for teenager_list_item that writes a TeenagerWork.Work's title, author, cover
 * URL and cover label into the views. Its only state is a dirty-flag word guarded by
 * synchronized(this): setItem sets bit 0x1, invalidateAll sets 0x2, and requestRebind schedules
 * executeBindings, which snapshots and clears the flags before it reads mItem. Only the item
 * variable is observed. onFieldChange reports no changes, so edits inside a Work reach the views
 * only after setItem or invalidateAll is called again.
 */
package com.talderex.book.reader.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class TeenagerListItemBindingImpl extends TeenagerListItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public TeenagerListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects four views into an array: index 0 is the root layout and indexes 1
        // to 3 are cover, title and author, matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private TeenagerListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (com.talderex.book.reader.view.WorksCoverView) bindings[1]
            , (com.talderex.book.reader.widget.TextView) bindings[2]
            );
        // Clears the tag each view carried so it could be located during mapping.
        this.author.setTag(null);
        this.cover.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Starts with flag 0x2, so the first executeBindings writes every view even before an item
        // is set, passing null values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs because 0x2 alone is enough: executeBindings tests the
                // combined mask 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means the views are stale and a pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 36 is the binding id of the "item" variable
        if (36 == variableId) {
            setItem((com.talderex.book.reader.entity.TeenagerWork.Work) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.talderex.book.reader.entity.TeenagerWork.Work Item) {
        this.mItem = Item;
        synchronized(this) {
            // OR-ing keeps a pending 0x2 from invalidateAll, so the next pass handles both causes.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that item changed. requestRebind then schedules
        // executeBindings instead of running it now.
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so there is never a change to
        // report.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a setItem that arrives during binding sets
            // fresh flags for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemTitle = null;
        java.lang.String itemAuthor = null;
        // mItem is read once into a local, so all four values come from the same Work even if
        // setItem replaces it mid-pass.
        com.talderex.book.reader.entity.TeenagerWork.Work item = mItem;
        java.lang.String itemCover = null;
        java.lang.String itemCoverLabel = null;

        // Example: after setItem the flags are 0x1, and 0x1 & 0x3 is nonzero, so the values are
        // read. With a null item all four stay null and null is passed to every setter.
        if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.author
                    itemAuthor = item.getAuthor();
                    // read item.cover
                    itemCover = item.getCover();
                    // read item.coverLabel
                    itemCoverLabel = item.getCoverLabel();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.author, itemAuthor);
            // The label is applied before the URL on the same cover view, and both go through the
            // project's adapter functions.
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
