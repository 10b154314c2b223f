/*
 * Turns an award item and a click handler into the contents of a six-view list row. The setters
 * record changes as bits in mDirtyFlags and request a rebind: 0x1 for the handler, 0x2 for the
 * item, and 0x4 for a full invalidation. executeBindings reads the item only when 0x2 or 0x4 is
 * set, and installs the root click listener only on 0x4. Clicks do not use the bound values; they
 * read the current handler and item when the click happens. mDirtyFlags is read and written only
 * inside synchronized(this).
 */
package com.talderex.book.reader.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ViewRallyAwardListItemBindingImpl extends ViewRallyAwardListItemBinding implements com.talderex.book.reader.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public ViewRallyAwardListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 is the number of view slots, indices 0 to 5, with index 0 the ConstraintLayout
        // root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ViewRallyAwardListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots map as 1 icon, 2 cover, 3 title, 4 desc, 5 score. The constructor's parameter
        // order differs (desc, score, title), so these indices decide which view each field gets.
        // The 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (com.talderex.book.reader.view.WorksCoverView) bindings[2]
            , (com.talderex.book.reader.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (com.talderex.book.reader.widget.TextView) bindings[3]
            );
        this.awardIcon.setTag(null);
        this.cover.setTag(null);
        this.desc.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.score.setTag(null);
        this.title.setTag(null);
        // Stores this binding on the root, so a later bind on the same view can return this
        // instance.
        setRootTag(root);
        // listeners
        mCallback2 = new com.talderex.book.reader.generated.callback.OnClickListener(this, 1);
        // Forces the first executeBindings to run every block, including the listener install.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. 0x4 alone passes both the 0x6 check and the 0x4
                // check in executeBindings, so all views are refreshed and the listener is set.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the initial all-ones value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 15 and 6 go to the two setters; any other id returns false and changes nothing. A
        // value of the wrong type fails at the cast with ClassCastException.
        if (15 == variableId) {
            setClickedHandler((WorksClickedHandler) variable);
        }
        else if (6 == variableId) {
            setAwardItem((com.talderex.book.reader.entity.store.RallyAwardListWidgetCardEntity.AwardItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x1 is outside the 0x6 view mask, so no view changes. The new handler takes effect at
     * the next click, which reads mClickedHandler directly.
     */
    public void setClickedHandler(@Nullable WorksClickedHandler ClickedHandler) {
        this.mClickedHandler = ClickedHandler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    /**
     * Bit 0x2 triggers the read-and-set blocks. Passing null resets the row: empty text, text
     * color 0, score visibility 0 (View.VISIBLE) and icon width 0.
     */
    public void setAwardItem(@Nullable com.talderex.book.reader.entity.store.RallyAwardListWidgetCardEntity.AwardItem AwardItem) {
        this.mAwardItem = AwardItem;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock. A setter that runs during this pass then
        // marks bits for a following pass, and its change is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        WorksClickedHandler clickedHandler = mClickedHandler;
        com.talderex.book.reader.entity.store.RallyAwardListWidgetCardEntity.AwardItem awardItem = mAwardItem;
        int awardItemIconSize = 0;
        int awardItemScoreVisibility = 0;
        java.lang.String awardItemTotalScoreText = null;
        com.talderex.book.reader.entity.store.RallyAwardListWidgetCardEntity.Works awardItemWorks = null;
        int awardItemTextColor = 0;
        java.lang.String worksCoverLabel = null;
        java.lang.String awardItemIcon = null;
        java.lang.String worksCover = null;
        java.lang.String awardItemTitle = null;
        java.lang.String worksTitle = null;

        // Example: after setAwardItem alone, dirtyFlags is 0x2, and 0x2 & 0x6 = 0x2, so the values
        // are read. After setClickedHandler alone it is 0x1, and 0x1 & 0x6 = 0, so nothing is
        // read.
        if ((dirtyFlags & 0x6L) != 0) {



                if (awardItem != null) {
                    // read awardItem.iconSize
                    awardItemIconSize = awardItem.getIconSize();
                    // read awardItem.textColor
                    awardItemTextColor = awardItem.getTextColor();
                    // read awardItem.icon
                    awardItemIcon = awardItem.getIcon();
                    // read awardItem.totalScoreText
                    awardItemTotalScoreText = awardItem.getTotalScoreText();
                    // read awardItem.works
                    awardItemWorks = awardItem.getWorks();
                    // read awardItem.title
                    awardItemTitle = awardItem.getTitle();
                    // read awardItem.scoreVisibility()
                    awardItemScoreVisibility = awardItem.scoreVisibility();
                }


                // Works hangs off the item, so a null item or a null works leaves cover, cover
                // label and title null.
                if (awardItemWorks != null) {
                    // read awardItem.works.coverLabel
                    worksCoverLabel = awardItemWorks.getCover_label();
                    // read awardItem.works.title
                    worksTitle = awardItemWorks.getTitle();
                    // read awardItem.works.cover
                    worksCover = awardItemWorks.getCover();
                }
        }
        // Runs even when awardItem is null, so a reused row is reset to defaults instead of
        // keeping the previous item's content.
        if ((dirtyFlags & 0x6L) != 0) {

            // The icon's width is set from iconSize before its image URL is bound.
            ViewCustomBindingAdapterKt.setLayoutWidth(this.awardIcon, awardItemIconSize);
            ViewCustomBindingAdapterKt.bindImageUrl(this.awardIcon, awardItemIcon, 0);
            ViewCustomBindingAdapterKt.bindCoverUrl(this.cover, worksCover);
            ViewCustomBindingAdapterKt.bindCoverLabel(this.cover, worksCoverLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.desc, awardItemTitle);
            this.desc.setTextColor(awardItemTextColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.score, awardItemTotalScoreText);
            // scoreVisibility() supplies the visibility constant. With no item it stays 0, which
            // is View.VISIBLE.
            this.score.setVisibility(awardItemScoreVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, worksTitle);
        }
        // Only invalidateAll sets 0x4, so the listener is attached after construction or a full
        // invalidation, not on each item change.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback2);
        }
    }

    // Listener Stub Implementations
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // clickedHandler
        WorksClickedHandler clickedHandler = mClickedHandler;
        // awardItem
        com.talderex.book.reader.entity.store.RallyAwardListWidgetCardEntity.AwardItem awardItem = mAwardItem;

        // Handler and item are read at click time. If either one is null, or the item has no
        // works, the click does nothing.
        if (clickedHandler != null && awardItem != null) {
            com.talderex.book.reader.entity.store.RallyAwardListWidgetCardEntity.Works awardItemWorks = awardItem.getWorks();
            if (awardItemWorks != null) {
                // Passes the works' identities, its id converted to int through
                // Integer.valueOf(...).intValue(), and the clicked view.
                clickedHandler.performClick(awardItemWorks.getIdentities(), java.lang.Integer.valueOf(awardItemWorks.getId()).intValue(), callbackArg_0);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickedHandler
        flag 1 (0x2L): awardItem
        flag 2 (0x4L): null
    flag mapping end*/
}
