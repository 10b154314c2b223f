/*
 * Binds an author entity's avatar, intro and name onto a constraint layout. setAuthor or
 * invalidateAll marks bits in mDirtyFlags and requests a rebind. executeBindings then reads the
 * three values from the entity and pushes them into the avatar view and the two text views. The
 * works views at slots 4 and 5 are only looked up by id and handed to the superclass.
 */
package com.talderex.book.reader.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talderex.book.reader.R;

public class ViewStarAuthorBindingImpl extends ViewStarAuthorBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These two views have no binding expressions, so they are found by resource id and placed
        // in slots 4 and 5.
        sViewsWithIds.put(R.id.works_info, 4);
        sViewsWithIds.put(R.id.author_works, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ViewStarAuthorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots in all: slot 0 is the root, slots 1 to 3 are the tagged avatar, name and
        // intro, and slots 4 and 5 are the id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ViewStarAuthorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.talderex.book.reader.view.AdvancedAvatarView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        // Removes the tags mapBindings matched on, leaving these views untagged after the lookup.
        this.authorAvatar.setTag(null);
        this.authorIntro.setTag(null);
        this.authorName.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flags to 0x2 so the first executeBindings writes every view, even when no
        // author has been set yet.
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
        // Variable id 4 is the only one routed to setAuthor; every other id returns false.
        if (4 == variableId) {
            setAuthor((com.talderex.book.reader.entity.store.StarAuthorEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAuthor(@Nullable com.talderex.book.reader.entity.store.StarAuthorEntity Author) {
        this.mAuthor = Author;
        synchronized(this) {
            // The flag is ORed in under the lock, so an invalidate bit that is already pending is
            // kept.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable local fields are registered (count 0), so there is never a field change to
        // react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot then clear, so work requested during this pass lands in a fresh set of
            // bits.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String authorIntro = null;
        java.lang.String authorAvatar = null;
        com.talderex.book.reader.entity.store.StarAuthorEntity author = mAuthor;
        java.lang.String authorName = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null author leaves intro, avatar and name as null; the text views are then set
                // to null, and the avatar adapter is passed null.
                if (author != null) {
                    // read author.intro
                    authorIntro = author.getIntro();
                    // read author.avatar
                    authorAvatar = author.getAvatar();
                    // read author.name
                    authorName = author.getName();
                }
        }
        // The mask 0x3 covers both the author bit and the invalidate bit, so either one rewrites
        // all three views together.
        if ((dirtyFlags & 0x3L) != 0) {
            ViewCustomBindingAdapterKt.bindAuthorAvatar(this.authorAvatar, authorAvatar);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.authorIntro, authorIntro);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.authorName, authorName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): author
        flag 1 (0x2L): null
    flag mapping end*/
}
