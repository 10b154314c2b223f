/*
 * Copies a LongReviewItem's title, author name, abstract and info string into four TextViews.
 * setItem and invalidateAll raise bits in mDirtyFlags and request a rebind. executeBindings then
 * takes and clears the flags under the instance lock and, if either bit was set, writes all four
 * texts in one pass. The constructor ends with invalidateAll, so the first pass runs even before
 * any item is set.
 */
package com.talderex.book.reader.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talderex.book.reader.entity.store.LongReviewWidgetCardEntity;

public class CardLongReviewItemBindingImpl extends CardLongReviewItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    @NonNull
    private final ConstraintLayout boundView0;

    @NonNull
    private final TextView boundView4;

    // bit 0 (0x1L): item changed, bit 1 (0x2L): full rebind
    private long mDirtyFlags = -1L;

    public CardLongReviewItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // mapBindings returns five views. Index 0 is the ConstraintLayout root, 1 to 3 are title,
        // tvAbstract and name, and 4 is the info TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private CardLongReviewItemBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        this.boundView0 = (ConstraintLayout) bindings[0];
        // Each mapped view's tag is cleared, and setRootTag then links the root view to this
        // binding.
        this.boundView0.setTag(null);
        this.boundView4 = (TextView) bindings[4];
        this.boundView4.setTag(null);
        this.name.setTag(null);
        this.title.setTag(null);
        this.tvAbstract.setTag(null);
        setRootTag(root);
        // Sets only the full-rebind bit, replacing the all-ones start value, and schedules the
        // first executeBindings.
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
            // Any set bit, from setItem or invalidateAll, means the views have not caught up yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 36 is the id that setItem itself notifies, so setting the variable by id behaves like
        // calling setItem. Any other id is refused with false.
        if (36 == variableId) {
            setItem((LongReviewWidgetCardEntity.LongReviewItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable LongReviewWidgetCardEntity.LongReviewItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // mItem is assigned before the bit is raised, so a pass that takes this bit and then
            // reads mItem sees this item.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The binding registers no observable fields (local field count 0), so there is no field
        // change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Because the flags are copied and zeroed under the lock, a setItem arriving mid-pass
            // raises a fresh bit and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LongReviewWidgetCardEntity.LongReviewItem item = mItem;
        String itemTitle = null;
        String itemAuthorName = null;
        String itemAbstract = null;
        CharSequence itemInfoStr = null;

        // 0x3L covers both bits. A new binding holds 0x2 after the constructor, and setItem makes
        // that 0x3, so this pass writes all four views. A pass that finds 0 skips them.
        if ((dirtyFlags & 0x3L) != 0) {
                if (item != null) {
                    itemTitle = item.getTitle();
                    itemAuthorName = item.getAuthor_name();
                    itemAbstract = item.getAbstract();
                    itemInfoStr = item.infoStr();
                }

                // With a null item all four values stay null, so the views are cleared instead of
                // keeping old text.
                this.boundView4.setText(itemInfoStr);
                this.name.setText(itemAuthorName);
                this.title.setText(itemTitle);
                this.tvAbstract.setText(itemAbstract);
        }
    }
}
