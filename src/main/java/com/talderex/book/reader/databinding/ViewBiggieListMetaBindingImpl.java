/*
 * Binds a BiggieMetaEntity onto a ConstraintLayout that has an avatar, a name text and an intro
 * text, and keeps a label and a Space anchor that no expression touches. setAuthor stores the
 * entity, sets dirty bit 0x1 and requests a rebind. invalidateAll, called from the constructor,
 * sets bit 0x2 so a first pass runs even before any author is set. executeBindings reads and
 * clears the bits under the object lock, takes intro, avatar and name from a non-null author, and
 * writes them to the three views. A null author writes nulls to all three.
 */
package com.talderex.book.reader.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talderex.book.reader.R;

public class ViewBiggieListMetaBindingImpl extends ViewBiggieListMetaBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The label and anchor have ids but no bindings, so they get the fixed slots 5 and 4.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.label_anchor, 4);
        sViewsWithIds.put(R.id.biggie_label, 5);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ViewBiggieListMetaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 6 slots: root 0, avatar 1, name 2, intro 3, anchor 4, label 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ViewBiggieListMetaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.talderex.book.reader.view.UserAvatarView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (androidx.legacy.widget.Space) bindings[4]
            );
        // Tags are cleared only on the root and the three bound views; the label and anchor are
        // left as they are.
        this.authorAvatar.setTag(null);
        this.authorIntro.setTag(null);
        this.authorName.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment drops a pending 0x1. This does no harm, because 0x2 alone
                // passes the 0x3 check.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flags start as all ones, so a bind is pending even before the constructor's
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 4 is the same id setAuthor reports. A value of the wrong type throws
        // ClassCastException, and null is accepted.
        if (4 == variableId) {
            setAuthor((com.talderex.book.reader.entity.BiggieMetaEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAuthor(@Nullable com.talderex.book.reader.entity.BiggieMetaEntity Author) {
        this.mAuthor = Author;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners on property 4 are notified before the rebind is scheduled.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and cleared together, so a setAuthor during binding leaves a bit for
        // another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String authorIntro = null;
        java.lang.String authorAvatar = null;
        java.lang.String authorName = null;
        // One read of mAuthor keeps all three values from the same object, even if the field
        // changes mid-bind.
        com.talderex.book.reader.entity.BiggieMetaEntity author = mAuthor;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null author all three strings stay null.
                if (author != null) {
                    // read author.intro
                    authorIntro = author.getIntro();
                    // read author.avatar
                    authorAvatar = author.getAvatar();
                    // read author.name
                    authorName = author.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The locals share names with the view fields: this.authorAvatar is the view and
            // authorAvatar is the string. The last three bindAvatar arguments are always null.
            ViewCustomBindingAdapterKt.bindAvatar(this.authorAvatar, authorAvatar, null, null, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.authorIntro, authorIntro);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.authorName, authorName);
        }
    }
    /**
     * No fields are observed, so this always reports no change.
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
