/*
 * Concrete binding for the award list item: it copies fields of an award item, and of its nested
 * works, into the icon, cover, texts and score view, and routes taps on the root layout to a click
 * handler. A long of dirty bits records what changed: setAwardItem sets 0x2, setClickedHandler
 * sets 0x1, and invalidateAll resets the bits to 0x4. Each setter then requests a rebind.
 * executeBindings later takes and clears the bits under the object lock and updates only the views
 * those bits cover. The click path reads the handler and item current at tap time, not values
 * cached during binding.
 */
package com.talderex.book.reader.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ViewRallyAwardV2ListItemBindingImpl extends ViewRallyAwardV2ListItemBinding implements com.talderex.book.reader.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Both tables are null: there are no included layouts and no id-only views, so every view
        // this class holds is found through the binding tags that the constructor clears
        // afterwards.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ViewRallyAwardV2ListItemBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: index 0 is the root ConstraintLayout and indexes 1 to 5 are the child views
        // that the private constructor casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ViewRallyAwardV2ListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count is zero because no observable fields are tracked, which matches onFieldChange
        // returning false for every id; note that slot 3 becomes title and slot 4 becomes desc.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (com.talderex.book.reader.view.WorksCoverView) bindings[2]
            , (com.talderex.book.reader.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (com.talderex.book.reader.widget.TextView) bindings[3]
            );
        // The tags served only to locate the views, so they are cleared once the references are
        // held.
        this.awardIcon.setTag(null);
        this.cover.setTag(null);
        this.desc.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.score.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        mCallback9 = new com.talderex.book.reader.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The value is assigned rather than OR-ed: 0x4 alone triggers both view blocks
                // (0x4 & 0x6 is non-zero) and the listener block.
                mDirtyFlags = 0x4L;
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
        // Only ids 15 and 6 are accepted; any other id returns false and leaves the state
        // unchanged.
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

    public void setClickedHandler(@Nullable WorksClickedHandler ClickedHandler) {
        this.mClickedHandler = ClickedHandler;
        synchronized(this) {
            // Bit 0x1 is not tested in executeBindings, so a new handler changes no view; it takes
            // effect because the next click reads mClickedHandler directly.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    public void setAwardItem(@Nullable com.talderex.book.reader.entity.store.RallyAwardListWidgetCardEntity.AwardItem AwardItem) {
        this.mAwardItem = AwardItem;
        synchronized(this) {
            // Bit 0x2 makes the next executeBindings rewrite every award view, since 0x2 & 0x6 is
            // non-zero.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are read and reset together under the lock, so a setter that runs during
        // binding leaves its bit for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String awardItemIcon = null;
        java.lang.String awardItemWorksCoverLabel = null;
        int awardItemTextColor = 0;
        java.lang.String awardItemWorksTitle = null;
        com.talderex.book.reader.entity.store.RallyAwardListWidgetCardEntity.Works awardItemWorks = null;
        com.talderex.book.reader.entity.store.RallyAwardListWidgetCardEntity.AwardItem awardItem = mAwardItem;
        java.lang.String awardItemTitle = null;
        java.lang.String awardItemWorksCover = null;
        WorksClickedHandler clickedHandler = mClickedHandler;
        int androidXDatabindingViewDataBindingSafeUnboxAwardItemIconSize = 0;
        java.lang.String awardItemTotalScoreText = null;
        int awardItemScoreVisibility = 0;

        // Mask 0x6 covers an award item change (0x2) and a full invalidation (0x4); a handler-only
        // change (0x1 & 0x6 == 0) skips all reads.
        if ((dirtyFlags & 0x6L) != 0) {



                // A null item leaves every local at its default: texts are set to null, the text
                // color to 0, the icon width to 0 and the score visibility to 0, which equals
                // View.VISIBLE.
                if (awardItem != null) {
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
                    // read awardItem.iconSize
                    androidXDatabindingViewDataBindingSafeUnboxAwardItemIconSize = awardItem.getIconSize();
                    // read awardItem.textColor
                    awardItemTextColor = awardItem.getTextColor();
                }


                // The works object can be null even when the item is not; the cover, cover label
                // and works title then stay null.
                if (awardItemWorks != null) {
                    // read awardItem.works.cover_label
                    awardItemWorksCoverLabel = awardItemWorks.getCover_label();
                    // read awardItem.works.title
                    awardItemWorksTitle = awardItemWorks.getTitle();
                    // read awardItem.works.cover
                    awardItemWorksCover = awardItemWorks.getCover();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

                com.talderex.book.reader.databinding.ViewCustomBindingAdapterKt.setLayoutWidth(this.awardIcon, androidXDatabindingViewDataBindingSafeUnboxAwardItemIconSize);
                com.talderex.book.reader.databinding.ViewCustomBindingAdapterKt.bindImageUrl(this.awardIcon, awardItemIcon, 0);
                com.talderex.book.reader.databinding.ViewCustomBindingAdapterKt.bindCoverUrl(this.cover, awardItemWorksCover);
                com.talderex.book.reader.databinding.ViewCustomBindingAdapterKt.bindCoverLabel(this.cover, awardItemWorksCoverLabel);
                // desc shows the award item's own title, while the title view below shows the
                // works title.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.desc, awardItemTitle);
                this.desc.setTextColor(awardItemTextColor);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.score, awardItemTotalScoreText);
                this.score.setVisibility(awardItemScoreVisibility);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, awardItemWorksTitle);
        }
        // Only a full invalidation attaches the listener; the listener object never changes, so
        // attaching it once after construction is enough.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback9);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        WorksClickedHandler clickedHandler = mClickedHandler;
        com.talderex.book.reader.entity.store.RallyAwardListWidgetCardEntity.AwardItem awardItem = mAwardItem;

        // The tap is dropped silently unless the handler, the item and the item's works are all
        // present.
        if (clickedHandler != null && awardItem != null) {
            com.talderex.book.reader.entity.store.RallyAwardListWidgetCardEntity.Works awardItemWorks = awardItem.getWorks();
            if (awardItemWorks != null) {
                // The handler receives the works identities, the works id converted to an int
                // through Integer.valueOf, and the tapped view.
                clickedHandler.performClick(awardItemWorks.getIdentities(), Integer.valueOf(awardItemWorks.getId()).intValue(), callbackArg_0);
            }
        }
    }
    // callback
    private final com.talderex.book.reader.generated.callback.OnClickListener mCallback9;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickedHandler
        flag 1 (0x2L): awardItem
        flag 2 (0x4L): null
    flag mapping end*/
}
