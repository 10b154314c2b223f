/*
 * Connects the v3 row's view hierarchy to its binding and tracks pending rebinds with one dirty
 * flag. The public constructor collects the eight child views through mapBindings into a nine-slot
 * array. The private constructor passes them to ItemEditorStronglyRallyV3Binding, whose public
 * fields then hold them, and calls invalidateAll. executeBindings sets no view content; it only
 * clears the flag that hasPendingBindings checks.
 */
package com.talderex.book.reader.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talderex.book.reader.R;

public class ItemEditorStronglyRallyV3BindingImpl extends ItemEditorStronglyRallyV3Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot numbers for each child id. Slot 0 stays for the root ConstraintLayout, which is why
        // numbering starts at 1.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cover, 1);
        sViewsWithIds.put(R.id.cover_bottom_icon, 2);
        sViewsWithIds.put(R.id.rank, 3);
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.author, 5);
        sViewsWithIds.put(R.id.abstract_text, 6);
        sViewsWithIds.put(R.id.rank_info_rec, 7);
        sViewsWithIds.put(R.id.rec_tags, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemEditorStronglyRallyV3BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 9 covers the root slot plus the eight mapped ids; mapBindings fills the array the
        // private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemEditorStronglyRallyV3BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the superclass parameters (abstractText, author, cover,
        // coverBottomIcon, rank, rankInfoRec, recTags, title), not the slots. For example, title
        // comes from slot 4 but is passed last.
        super(bindingComponent, root, 0
            , (com.talderex.book.reader.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (com.talderex.book.reader.view.WorksCoverView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (com.talderex.book.reader.widget.TextView) bindings[3]
            , (com.talderex.book.reader.view.WorksRankInfoView) bindings[7]
            , (com.talderex.book.reader.widget.TextView) bindings[8]
            , (com.talderex.book.reader.widget.TextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag is cleared before setRootTag records this binding on root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called only after mboundView0 and the superclass fields are set, so the scheduled pass
        // sees a complete binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the whole flag word: the starting all-ones value drops to 0x1, the
                // single flag defined.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero means a pass is still owed, which holds from construction until
            // executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared for this layout; any id returns true and nothing is kept.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the flag; the views keep whatever the layout gave them.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
