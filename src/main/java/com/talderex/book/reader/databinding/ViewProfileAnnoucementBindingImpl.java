/*
 * Builds the announcement binding by collecting the root and two children with ids into a
 * three-slot array and passing them up. With no bound variables, executeBindings only clears the
 * dirty bit, and that bit alone drives hasPendingBindings.
 */
package com.talderex.book.reader.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talderex.book.reader.R;
import com.talderex.book.reader.view.ProfileExpandTextView;

public class ViewProfileAnnoucementBindingImpl extends ViewProfileAnnoucementBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each child id to its slot: icon takes 1 and content takes 2. Slot 0 is the root
        // ConstraintLayout, which is why announcementLayout reads bindings[0].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.announcement_icon, 1);
        sViewsWithIds.put(R.id.announcement_content, 2);
    }

    public ViewProfileAnnoucementBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewProfileAnnoucementBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ProfileExpandTextView) bindings[2]
            , (AppCompatImageView) bindings[1]
            , (ConstraintLayout) bindings[0]
            );
        // The root's tag is reset to null before setRootTag stores this binding on it, and
        // invalidateAll then schedules the first rebind.
        this.announcementLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero flag counts as pending, including the all-ones value the field starts
            // with.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound here, so the only work is to mark the binding clean.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
