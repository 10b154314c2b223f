/*
 * Binds one author entity onto a rounded card layout, drawing the avatar from the entity's avatar
 * string and the name text from its name. A setAuthor call or invalidateAll sets a bit in
 * mDirtyFlags and asks for a rebind. executeBindings later takes and clears those bits under the
 * instance lock, then pushes both values into the avatar and name views. The text views and the
 * list at slots 3 to 6 are only looked up and handed to the superclass; nothing is bound to them
 * here.
 */
package com.talderex.book.reader.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talderex.book.reader.R;

public class ViewStarAuthor2BindingImpl extends ViewStarAuthor2Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that carry no binding expressions are located by their resource id and placed in
        // these fixed slots (3 to 6) of the bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.works_info, 3);
        sViewsWithIds.put(R.id.not_follow, 4);
        sViewsWithIds.put(R.id.followed, 5);
        sViewsWithIds.put(R.id.list, 6);
    }
    // views
    @NonNull
    private final com.talderex.book.reader.view.RoundedConstraintLayout mboundView0;

    public ViewStarAuthor2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree into a 7-slot array: slots 0 to 2 hold the tagged root,
        // avatar and name, and slots 3 to 6 hold the id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ViewStarAuthor2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order; for example, slot 5
        // comes before slot 4 here.
        super(bindingComponent, root, 0
            , (com.talderex.book.reader.view.UserAvatarView) bindings[1]
            , (com.talderex.book.reader.widget.TextView) bindings[2]
            , (com.talderex.book.reader.widget.TextView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.talderex.book.reader.widget.TextView) bindings[4]
            , (com.talderex.book.reader.widget.TextView) bindings[3]
            );
        // Clears the layout tags that mapBindings used to find these views, so a later bind of the
        // same tree does not pick them up again.
        this.authorAvatar.setTag(null);
        this.authorName.setTag(null);
        this.mboundView0 = (com.talderex.book.reader.view.RoundedConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value with the single bit 0x2 and requests the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment rather than an OR, so a pending 0x1 bit is dropped;
                // that is harmless because executeBindings treats both bits through the same 0x3
                // mask.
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
        // Only variable id 4 is accepted; any other id leaves state untouched and returns false.
        if (4 == variableId) {
            setAuthor((com.talderex.book.reader.entity.store.StarAuthorEntity2) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAuthor(@Nullable com.talderex.book.reader.entity.store.StarAuthorEntity2 Author) {
        this.mAuthor = Author;
        synchronized(this) {
            // The bit is set under the same lock that executeBindings uses to read and clear the
            // flags, so a concurrent set is never lost.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed to super is 0, so there are no observed fields to report
        // changes for.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and reset in one locked step; bits set after this point survive for
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String authorAuthorAvatar = null;
        java.lang.String authorAuthorName = null;
        com.talderex.book.reader.entity.store.StarAuthorEntity2 author = mAuthor;

        // Either bit triggers the work; for example, after setAuthor the flags are 0x1, and 0x1 &
        // 0x3 is nonzero.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null author both strings stay null, so the name text is set to null and
                // the avatar adapter receives null.
                if (author != null) {
                    // read author.avatar
                    authorAuthorAvatar = author.getAvatar();
                    // read author.name
                    authorAuthorName = author.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Only the avatar string is supplied; the three remaining adapter arguments are passed
            // as null.
            ViewCustomBindingAdapterKt.bindAvatar(this.authorAvatar, authorAuthorAvatar, null, null, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.authorName, authorAuthorName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): author
        flag 1 (0x2L): null
    flag mapping end*/
}
