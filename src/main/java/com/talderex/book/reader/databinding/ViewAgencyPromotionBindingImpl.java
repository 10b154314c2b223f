/*
 * Implements the promotion binding. It keeps the root ConstraintLayout and three WorksCoverView
 * children alongside the inherited title and content views, and pushes a PromotionEvent into them.
 * setData stores the event, sets dirty bit 0x1 and requests a rebind, while invalidateAll sets bit
 * 0x2 for a full rebind. executeBindings later reads and clears those bits, then updates the views
 * from the event's title and the cover URLs of its first three items. The content view's fixed
 * line height is applied only on a full rebind, and every read or write of the dirty bits happens
 * inside synchronized(this).
 */
package com.talderex.book.reader.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

@SuppressWarnings({"unchecked","deprecation"})
public class ViewAgencyPromotionBindingImpl extends ViewAgencyPromotionBinding  {

    // Both tables are null because this layout has no included layouts and no id-only views to
    // map.
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final com.talderex.book.reader.view.WorksCoverView mboundView3;
    @NonNull
    private final com.talderex.book.reader.view.WorksCoverView mboundView4;
    @NonNull
    private final com.talderex.book.reader.view.WorksCoverView mboundView5;

    public ViewAgencyPromotionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects six views by their binding slot: 0 is the root, 1 the title, 2 the
        // content, and 3 to 5 the cover views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ViewAgencyPromotionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0, so no observable objects are tracked; slots 2 and 1 become
        // content and title in the superclass.
        super(bindingComponent, root, 0
            , (com.talderex.book.reader.widget.TextView) bindings[2]
            , (com.talderex.book.reader.widget.TextView) bindings[1]
            );
        // Each bound view's tag is cleared after mapping, and setRootTag then links the root back
        // to this binding.
        this.content.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (com.talderex.book.reader.view.WorksCoverView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.talderex.book.reader.view.WorksCoverView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.talderex.book.reader.view.WorksCoverView) bindings[5];
        this.mboundView5.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Called last, after every field is set, so the first rebind sees a fully built object.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR: any earlier bits, including the all-ones initial
                // value, collapse to just the full-rebind bit.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // True while any dirty bit is set, meaning executeBindings has not yet consumed a
                // change.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // This variable id is the only one this binding accepts; it is the same id passed to
        // notifyPropertyChanged in setData, and any other id returns false.
        if (19 == variableId) {
            setData((com.talderex.book.reader.entity.PromotionEvent) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable com.talderex.book.reader.entity.PromotionEvent Data) {
        this.mData = Data;
        synchronized(this) {
            // OR keeps a pending full rebind: after invalidateAll and then setData, the flags are
            // 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared together under the lock, so a setData that arrives during
        // binding sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List<com.talderex.book.reader.entity.WorksItem> dataItems = null;
        java.lang.String dataTitle = null;
        com.talderex.book.reader.entity.PromotionEvent data = mData;
        com.talderex.book.reader.entity.WorksItem dataItems0 = null;
        java.lang.String dataItems0CoverUrl = null;
        com.talderex.book.reader.entity.WorksItem dataItems1 = null;
        java.lang.String dataItems1CoverUrl = null;
        com.talderex.book.reader.entity.WorksItem dataItems2 = null;
        java.lang.String dataItems2CoverUrl = null;

        // Mask 0x3 means a new event or a full rebind both recompute the values. For example,
        // flags 0x1 run this block but skip the content line height below.
        if ((dirtyFlags & 0x3L) != 0) {



                if (data != null) {
                    // read data.title
                    dataTitle = data.getTitle();
                    // read data.items
                    dataItems = data.getItems();
                }


                // Items are read only when the event and its list are non-null; otherwise the
                // covers and the title receive null.
                if (dataItems != null) {
                    // read data.items{0}
                    dataItems0 = getFromList(dataItems, 0);
                    // read data.items{2}
                    dataItems2 = getFromList(dataItems, 2);
                    // read data.items{1}
                    dataItems1 = getFromList(dataItems, 1);
                }


                if (dataItems0 != null) {
                    // read data.items{0}.coverUrl
                    dataItems0CoverUrl = dataItems0.getCover_url();
                }
                if (dataItems2 != null) {
                    // read data.items{2}.coverUrl
                    dataItems2CoverUrl = dataItems2.getCover_url();
                }
                if (dataItems1 != null) {
                    // read data.items{1}.coverUrl
                    dataItems1CoverUrl = dataItems1.getCover_url();
                }
        }
        // Only a full rebind reaches this, so content's line height of 18 is set once per
        // invalidateAll, not on each setData.
        if ((dirtyFlags & 0x2L) != 0) {

            this.content.setCustomLineHeight(18f);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Covers are filled in reverse order: the view in slot 3 gets the URL of items[2],
            // slot 4 gets items[1] and slot 5 gets items[0].
            com.talderex.book.reader.databinding.ViewCustomBindingAdapterKt.bindCoverUrl(this.mboundView3, dataItems2CoverUrl);
            com.talderex.book.reader.databinding.ViewCustomBindingAdapterKt.bindCoverUrl(this.mboundView4, dataItems1CoverUrl);
            com.talderex.book.reader.databinding.ViewCustomBindingAdapterKt.bindCoverUrl(this.mboundView5, dataItems0CoverUrl);
            // The title's text and a line height of 18 go through a binding adapter on every data
            // change, unlike content, whose line height is set directly above.
            com.talderex.book.reader.databinding.ViewCustomBindingAdapterKt.bindCustomLineHeight(this.title, dataTitle, 18);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): full rebind
    flag mapping end*/
}
