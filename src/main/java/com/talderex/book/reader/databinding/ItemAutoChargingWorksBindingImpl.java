/*
 * Binds a WorksSubscription to an item layout, showing its cover URL and its title. setWorks, or
 * setVariable with ID 66, stores the entity, sets dirty bit 0x1 and asks for a rebind.
 * executeBindings later runs and pushes the values onto the cover and title views. The constructor
 * maps five view slots, passes four of them to the superclass and calls invalidateAll, so the
 * first pass binds even before any entity is set. mDirtyFlags is the only state the setters and
 * executeBindings share, and every access to it is synchronized on the binding.
 */
package com.talderex.book.reader.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talderex.book.reader.R;

public class ItemAutoChargingWorksBindingImpl extends ItemAutoChargingWorksBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The author view and the more button have IDs but no binding expressions, so they are
        // given fixed slots 3 and 4 in the mapped array, after the bound views in slots 0 to 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.author, 3);
        sViewsWithIds.put(R.id.more_btn, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemAutoChargingWorksBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five is the size of the mapped array: slot 0 is the root, 1 the cover, 2 the title, and
        // 3 and 4 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemAutoChargingWorksBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (com.talderex.book.reader.view.WorksCoverView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (com.talderex.book.reader.widget.TextView) bindings[2]
            );
        // This clears the binding tag that mapBindings used to find each bound view, so the views
        // carry no leftover tag.
        this.cover.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x2 is set here, not all bits. executeBindings tests the mask 0x3, so
                // this bit alone makes it refresh both views, even when no works entity is set.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones start value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 66 is the variable ID for works. Any other ID returns false, which tells the caller this
        // layout has no such variable.
        if (66 == variableId) {
            setWorks((com.talderex.book.reader.entity.WorksSubscription) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setWorks(@Nullable com.talderex.book.reader.entity.WorksSubscription Works) {
        this.mWorks = Works;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so no field change can
        // ever dirty this binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and cleared together under the lock. A setWorks call that arrives
        // during this pass sets a new bit and schedules another pass, so the change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = null;
        com.talderex.book.reader.entity.WorksSubscription Works = mWorks;
        java.lang.String CoverUrlWorksCoverUrl = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // When works is null, both strings stay null and null is passed on to both view
                // setters.
                if (Works != null) {
                    // read Works.coverUrl
                    CoverUrlWorksCoverUrl = Works.getCoverUrl();
                    // read Works.title
                    title = Works.getTitle();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            ViewCustomBindingAdapterKt.bindCoverUrl(this.cover, CoverUrlWorksCoverUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, title);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): works
        flag 1 (0x2L): null
    flag mapping end*/
}
