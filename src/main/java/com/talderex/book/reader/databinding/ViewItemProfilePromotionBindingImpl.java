/*
 * Fills a profile promotion item from a PromotionEntity: setData stores the entity, sets bit 0x1
 * and requests a rebind, and executeBindings writes the entity's title and content through
 * bindCustomLineHeight. No observable fields are watched, so edits inside the entity appear only
 * after setData is called again or the binding is invalidated. The arrow is found by id and never
 * written.
 */
package com.talderex.book.reader.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talderex.book.reader.R;
import com.talderex.book.reader.viewbinder.profile.ProfilePromotionItemViewBinder;

public class ViewItemProfilePromotionBindingImpl extends ViewItemProfilePromotionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The arrow has no binding expression, so it is found by id and placed in slot 3.
        sViewsWithIds.put(R.id.arrow, 3);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public ViewItemProfilePromotionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root ConstraintLayout at 0, the title at 1, the content at 2 and the
        // arrow at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewItemProfilePromotionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the binding tags on the views that were found through them; the arrow was found
        // by id instead.
        this.content.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The all bit 0x2 lies inside the 0x3 mask, so the first pass writes both texts
                // even when there is no data.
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
        // 19 is the variable id that setData notifies; any other id is rejected with false.
        if (19 == variableId) {
            setData((ProfilePromotionItemViewBinder.PromotionEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Storing the entity and ORing in 0x1 under the lock keeps the bits of any invalidateAll that
     * is still pending.
     */
    public void setData(@Nullable ProfilePromotionItemViewBinder.PromotionEntity Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no registered observable fields, no field change can ever trigger a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataContent = null;
        java.lang.String dataTitle = null;
        com.talderex.book.reader.viewbinder.profile.ProfilePromotionItemViewBinder.PromotionEntity data = mData;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null entity leaves both strings null, and the adapter then receives null text.
                if (data != null) {
                    // read data.content
                    dataContent = data.getContent();
                    // read data.title
                    dataTitle = data.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Both texts are passed to bindCustomLineHeight with the same value 18, so the title
            // and the content are laid out alike.
            ViewCustomBindingAdapterKt.bindCustomLineHeight(this.content, dataContent, 18);
            ViewCustomBindingAdapterKt.bindCustomLineHeight(this.title, dataTitle, 18);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
    flag mapping end*/
}
