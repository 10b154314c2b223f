/*
 * Binds a RecTitle to a ConstraintLayout holding two TextViews, writing the title's text into
 * title whenever the title has changed or a full rebind is pending. setRecTitle sets bit 0x1 and
 * requests a rebind, invalidateAll sets bit 0x2, and executeBindings consumes both under the
 * instance lock. titleLinkText is only looked up by id and gets no value here.
 */
package com.talderex.book.reader.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talderex.book.reader.R;
import com.talderex.book.reader.entity.store.BiggieRecListWidgetCardEntity;

public class ViewBiggieRecListTitleBindingImpl extends ViewBiggieRecListTitleBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views without binding expressions are found by id; title_link_text goes to slot 2 of the
        // mapped array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_link_text, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ViewBiggieRecListTitleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are three slots: 0 is the root, 1 is the tagged title, and 2 is titleLinkText
        // taken from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewBiggieRecListTitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Only the root and title carry binding tags, so only they are cleared; titleLinkText was
        // found by id.
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // A full rebind sets bit 0x2, overwriting any bits already pending.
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
        // Any other id returns false so the caller knows the variable is not part of this layout.
        if (48 == variableId) {
            setRecTitle((BiggieRecListWidgetCardEntity.RecTitle) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRecTitle(@Nullable BiggieRecListWidgetCardEntity.RecTitle RecTitle) {
        this.mRecTitle = RecTitle;
        synchronized(this) {
            // The bit is set under the lock so it cannot be lost between executeBindings reading
            // the bits and resetting them.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(48);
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
            // Taking a snapshot and then resetting means a set that happens during binding leaves
            // a new bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String recTitleTextJavaLangString = null;
        com.talderex.book.reader.entity.store.BiggieRecListWidgetCardEntity.RecTitle recTitle = mRecTitle;

        if ((dirtyFlags & 0x3L) != 0) {
            // With a null RecTitle, the text stays null and null is passed to setText.
            if (recTitle != null) {
                // read recTitle.text
                recTitleTextJavaLangString = recTitle.getText();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Runs when bit 0x1 or bit 0x2 is set; for example, after setRecTitle the bits are
            // 0x1, and 0x1 & 0x3 is nonzero.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, recTitleTextJavaLangString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): recTitle
        flag 1 (0x2L): null
    flag mapping end*/
}
