/*
 * Fills a seven-view award row from an award item and routes root clicks to a handler. The setters
 * mark bits in mDirtyFlags and request a rebind: 0x1 for the handler, 0x2 for the item, and 0x4
 * for a full invalidation. executeBindings copies item values into the views when 0x2 or 0x4 is
 * set, and sets the root click listener only on 0x4. Unlike the first list item, it binds the
 * item's text into abstractInfo and never sets the icon width. Clicks read the handler and item at
 * click time. All flag access happens inside synchronized(this).
 */
package com.talderex.book.reader.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ViewRallyAwardV2ListItem2BindingImpl extends ViewRallyAwardV2ListItem2Binding implements com.talderex.book.reader.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback20;

    public ViewRallyAwardV2ListItem2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots, indices 0 to 6, with index 0 the ConstraintLayout root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ViewRallyAwardV2ListItem2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots map as 1 icon, 2 cover, 3 title, 4 desc, 5 abstractInfo, 6 score. The indices, not
        // the parameter order, decide which view each field gets. The 0 means no observable
        // fields.
        super(bindingComponent, root, 0
            , (com.talderex.book.reader.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (com.talderex.book.reader.view.WorksCoverView) bindings[2]
            , (com.talderex.book.reader.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (com.talderex.book.reader.widget.TextView) bindings[3]
            );
        this.abstractInfo.setTag(null);
        this.awardIcon.setTag(null);
        this.cover.setTag(null);
        this.desc.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.score.setTag(null);
        this.title.setTag(null);
        // Stores this binding on the root, so binding the same view again can return this
        // instance.
        setRootTag(root);
        // listeners
        mCallback20 = new com.talderex.book.reader.generated.callback.OnClickListener(this, 1);
        // Schedules a first pass that runs every block of executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone passes both the 0x6 and 0x4 checks, so a full invalidation refreshes
                // every view and reinstalls the listener.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial all-ones value, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 15 and 6 go to the two setters; other ids return false and change nothing.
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
     * Bit 0x1 is outside the 0x6 view mask, so no view is refreshed. The handler is read directly
     * at the next click.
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
     * Bit 0x2 drives the view updates. With a null item, every text becomes empty, text color 0
     * and score visibility 0 (View.VISIBLE).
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
        // The flags are copied and zeroed under the lock, so a setter racing with this pass marks
        // bits for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        WorksClickedHandler clickedHandler = mClickedHandler;
        com.talderex.book.reader.entity.store.RallyAwardListWidgetCardEntity.AwardItem awardItem = mAwardItem;
        int awardItemScoreVisibility = 0;
        java.lang.String awardItemText = null;
        java.lang.String awardItemTotalScoreText = null;
        com.talderex.book.reader.entity.store.RallyAwardListWidgetCardEntity.Works awardItemWorks = null;
        int awardItemTextColor = 0;
        java.lang.String worksCoverLabel = null;
        java.lang.String awardItemIcon = null;
        java.lang.String worksCover = null;
        java.lang.String awardItemTitle = null;
        java.lang.String worksTitle = null;

        // Example: after setAwardItem the flags are 0x2, and 0x2 & 0x6 = 0x2, so values are read.
        // After only setClickedHandler they are 0x1, and 0x1 & 0x6 = 0, so this block is skipped.
        if ((dirtyFlags & 0x6L) != 0) {



                if (awardItem != null) {
                    // read awardItem.textColor
                    awardItemTextColor = awardItem.getTextColor();
                    // read awardItem.icon
                    awardItemIcon = awardItem.getIcon();
                    // read awardItem.totalScoreText
                    awardItemTotalScoreText = awardItem.getTotalScoreText();
                    // read awardItem.works
                    awardItemWorks = awardItem.getWorks();
                    // read awardItem.text
                    awardItemText = awardItem.getText();
                    // read awardItem.title
                    awardItemTitle = awardItem.getTitle();
                    // read awardItem.scoreVisibility()
                    awardItemScoreVisibility = awardItem.scoreVisibility();
                }


                // A null item or a null works leaves the cover, cover label and title null.
                if (awardItemWorks != null) {
                    // read awardItem.works.coverLabel
                    worksCoverLabel = awardItemWorks.getCover_label();
                    // read awardItem.works.title
                    worksTitle = awardItemWorks.getTitle();
                    // read awardItem.works.cover
                    worksCover = awardItemWorks.getCover();
                }
        }
        // Runs even with a null item, so a reused row loses the previous item's content.
        if ((dirtyFlags & 0x6L) != 0) {

            // abstractInfo gets the item's text, while desc gets its title and title gets the
            // works' title.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.abstractInfo, awardItemText);
            ViewCustomBindingAdapterKt.bindImageUrl(this.awardIcon, awardItemIcon, 0);
            ViewCustomBindingAdapterKt.bindCoverUrl(this.cover, worksCover);
            ViewCustomBindingAdapterKt.bindCoverLabel(this.cover, worksCoverLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.desc, awardItemTitle);
            this.desc.setTextColor(awardItemTextColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.score, awardItemTotalScoreText);
            // scoreVisibility() supplies the constant; it defaults to 0 (View.VISIBLE) when there
            // is no item.
            this.score.setVisibility(awardItemScoreVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, worksTitle);
        }
        // Only invalidateAll sets 0x4, so the listener is installed once per full invalidation,
        // not per item.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback20);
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

        // Reads the current handler and item. If either is null, or the item has no works, the
        // click is ignored.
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
