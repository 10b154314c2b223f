/*
 * Binds a RecBiggieAuthor onto a LinearLayout header. It writes the author's avatar and name and
 * leaves the month-rec text view, found by id, untouched. setAuthor stores the author, sets dirty
 * bit 0x1 and schedules a rebind. The constructor's invalidateAll sets bit 0x2 so the first pass
 * runs even with no author. executeBindings takes and clears the bits under the lock, reads avatar
 * and name from a non-null author, and writes both to the views.
 */
package com.talderex.book.reader.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talderex.book.reader.R;

public class ViewBiggieRecListAuthorHeaderBindingImpl extends ViewBiggieRecListAuthorHeaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Month rec has no binding expression, so it is mapped by id to slot 3.
        sViewsWithIds.put(R.id.author_month_rec, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ViewBiggieRecListAuthorHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 4 slots: root 0, avatar 1, name 2, month rec 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewBiggieRecListAuthorHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.talderex.book.reader.view.UserAvatarView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Month rec is not cleared here, since it was found by id rather than bound.
        this.authorAvatar.setTag(null);
        this.authorName.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Either 0x1 or 0x2 passes the 0x3 check, so replacing one with the other still
                // gives a full bind.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 4 is accepted, and a value of another type throws ClassCastException.
        if (4 == variableId) {
            setAuthor((com.talderex.book.reader.entity.store.BiggieRecListWidgetCardEntity.RecBiggieAuthor) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAuthor(@Nullable com.talderex.book.reader.entity.store.BiggieRecListWidgetCardEntity.RecBiggieAuthor Author) {
        // Written before the locked flag update; executeBindings reads it only after taking the
        // flags.
        this.mAuthor = Author;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Swapping the flags out under the lock means a change made during binding is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.talderex.book.reader.entity.store.BiggieRecListWidgetCardEntity.RecBiggieAuthor author = mAuthor;
        java.lang.String authorAvatar = null;
        java.lang.String authorName = null;

        if ((dirtyFlags & 0x3L) != 0) {


                // A null author sends null to both the avatar and the name.
                if (author != null) {
                    // read author.avatar
                    authorAvatar = author.getAvatar();
                    // read author.name
                    authorName = author.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Both views are written on every pass that has a dirty bit, and the last three
            // bindAvatar arguments are always null.
            ViewCustomBindingAdapterKt.bindAvatar(this.authorAvatar, authorAvatar, null, null, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.authorName, authorName);
        }
    }
    /**
     * No local fields are observed, so this always returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): author
        flag 1 (0x2L): null
    flag mapping end*/
}
