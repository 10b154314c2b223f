/*
 * Binds an author object onto an avatar view and a name label. setAuthor stores the object, sets
 * dirty bit 0x1 and asks for a rebind, and invalidateAll sets bit 0x2. executeBindings later takes
 * and clears the dirty bits under the lock, reads avatar and name from the author, and pushes both
 * to the views. A null author pushes null to both views.
 */
package com.talderex.book.reader.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ViewFollowingAuthorBindingImpl extends ViewFollowingAuthorBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * Starts with every bit set, so hasPendingBindings reports true even before the constructor's
     * invalidateAll call replaces it with 0x2.
     */
    private long mDirtyFlags = -1L;

    public ViewFollowingAuthorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and returns an array of 3 views: index 0 is the root
        // layout, 1 the avatar and 2 the name label, matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewFollowingAuthorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.talderex.book.reader.view.UserAvatarView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags that mapBindings used to find these views, so they are not matched
        // again.
        this.authorAvatar.setTag(null);
        this.authorName.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so a pending 0x1 is dropped, but nothing is lost
                // because executeBindings tests the mask 0x3 and refreshes every view for either
                // bit.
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
        // 4 is the variable id for author, the same id that setAuthor passes to
        // notifyPropertyChanged.
        if (4 == variableId) {
            setAuthor((com.talderex.book.reader.entity.WorksAgent) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setAuthor(@Nullable com.talderex.book.reader.entity.WorksAgent Author) {
        this.mAuthor = Author;
        synchronized(this) {
            // The OR keeps any pending invalidateAll bit, so both reasons for a rebind survive
            // until executeBindings runs.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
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
            // Copying and zeroing the flags inside the lock means a setter that runs during the
            // binding pass sets a fresh bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.talderex.book.reader.entity.WorksAgent author = mAuthor;
        java.lang.String authorAvatarUrl = null;
        java.lang.String authorNameName = null;

        // For example, right after construction the flags are 0x2, and 0x2 & 0x3 = 2, so both
        // views are refreshed even though no author was ever set.
        if ((dirtyFlags & 0x3L) != 0) {
                if (author != null) {
                    // read author.avatar
                    authorAvatarUrl = author.avatar;
                    // read author.name
                    authorNameName = author.name;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The three trailing nulls fill the adapter's remaining parameters, which this layout
            // leaves unset.
            com.talderex.book.reader.databinding.ViewCustomBindingAdapterKt.bindAvatar(this.authorAvatar, authorAvatarUrl, null, null, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.authorName, authorNameName);
        }
    }
    /* flag mapping
        flag 0 (0x1L): author
        flag 1 (0x2L): null
    flag mapping end*/
}
