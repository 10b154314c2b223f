/*
 * Binds a list row to a BiggieWorksRankingItem and a WorksClickedHandler. The constructor maps 13
 * view slots out of the inflated layout, hands the named ones to ViewBiggieWorksListItemBinding,
 * and keeps the root LinearLayout and the review TextView for itself. Each setter stores its
 * value, sets a bit in mDirtyFlags and requests a rebind. executeBindings later takes and clears
 * those bits and writes the works title, author, kind, cover and review text into the views.
 * Clicks on the root reach _internalCallbackOnClick through clickCallback, which reads both
 * variables when the click happens. mDirtyFlags is shared by the setters, invalidateAll,
 * hasPendingBindings and executeBindings, and is only touched under the instance lock.
 */
package com.talderex.book.reader.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talderex.book.reader.R;

/**
 * Implementing the Listener lets clickCallback, built with this instance and source id 1, send
 * root clicks back into _internalCallbackOnClick.
 */
public class ViewBiggieWorksListItemBindingImpl extends ViewBiggieWorksListItemBinding implements com.talderex.book.reader.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 6 to 12 are found by view id alone and are never written by executeBindings. Slots 0
     * to 5 hold the root and the five views that receive data or the click listener.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.works_rating, 6);
        sViewsWithIds.put(R.id.badge_bg, 7);
        sViewsWithIds.put(R.id.works_rank, 8);
        sViewsWithIds.put(R.id.works_ranking_info, 9);
        sViewsWithIds.put(R.id.works_ranking_icon, 10);
        sViewsWithIds.put(R.id.biggie_rating_title, 11);
        sViewsWithIds.put(R.id.rating_bar, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    /**
     * Slot 5 shows the item's review text. It gets null text when the item, its review or the
     * review text is null.
     */
    @NonNull
    private final android.widget.TextView reviewTextView;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener clickCallback;

    public ViewBiggieWorksListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the slot count, one more than the highest index, 12, read in the next constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ViewBiggieWorksListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's parameter order, not slot order; for
        // example, the first is slot 7, mapped from R.id.badge_bg. A mismatch here would wire the
        // wrong view or throw ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.RatingBar) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (com.talderex.book.reader.view.WorksCoverView) bindings[1]
            , (com.talderex.book.reader.view.WorksRoundTagView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (com.talderex.book.reader.view.BiggieRankingIconView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (com.talderex.book.reader.view.IconTextRoundCornerLabelView) bindings[6]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to locate this view, and does the same for each
        // bound view below.
        this.rootLayout.setTag(null);
        this.reviewTextView = (android.widget.TextView) bindings[5];
        this.reviewTextView.setTag(null);
        this.worksAuthor.setTag(null);
        this.worksCover.setTag(null);
        this.worksKind.setTag(null);
        this.worksTitle.setTag(null);
        // Attaches this binding to the root view, so a later lookup of the binding for that root
        // finds this instance.
        setRootTag(root);
        // listeners
        clickCallback = new com.talderex.book.reader.generated.callback.OnClickListener(this, 1);
        // This must come after clickCallback is assigned, because the pass it schedules attaches
        // that listener to the root.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x4 alone drives a full pass, because executeBindings
                // tests both 0x4 and the 0x6 mask, and 0x4 & 0x6 is nonzero.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts, including 0x1 from setClickedHandler, even though that bit alone
        // changes no view. The flags stay pending until executeBindings zeroes them.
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
        // Ids 15 and 9 go to the two typed setters, and any other id returns false. A value of the
        // wrong type throws ClassCastException at the cast.
        if (15 == variableId) {
            setClickedHandler((WorksClickedHandler) variable);
        }
        else if (9 == variableId) {
            setBiggieWorks((com.talderex.book.reader.entity.BiggieWorksRankingItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x1 lies outside both masks that executeBindings tests, so a new handler changes no
     * view. It is read only when a click happens, yet it still notifies observers of property 15
     * and schedules a pass.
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
     * With flags 0x2, 0x2 & 0x6 = 0x2, so all five data views are rewritten. 0x2 & 0x4 = 0 leaves
     * the root's listener untouched.
     */
    public void setBiggieWorks(@Nullable com.talderex.book.reader.entity.BiggieWorksRankingItem BiggieWorks) {
        this.mBiggieWorks = BiggieWorks;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        // The constructor passes a local field count of 0, so no observed field can report a
        // change and nothing needs rebinding.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the flags under the lock. A setter called during this pass then sets
        // fresh bits and schedules another pass, and its change is not wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.talderex.book.reader.entity.BiggieWorksRankingItem biggieWorks = mBiggieWorks;
        com.talderex.book.reader.entity.BiggieWorksRankingItem.Review biggieWorksReview = null;
        java.lang.String worksKind = null;
        java.lang.String biggieWorksReviewText = null;
        java.lang.String worksAuthor = null;
        java.lang.String worksTitle = null;
        com.talderex.book.reader.entity.store.chart.ChartWorks biggieWorksWorks = null;
        java.lang.String worksCover = null;

        // Each getter is guarded by a null check on the object before it. A null item, works or
        // review leaves the matching strings null, and those nulls are written to the views.
        if ((dirtyFlags & 0x6L) != 0) {
            if (biggieWorks != null) {
                biggieWorksWorks = biggieWorks.getWorks();
                biggieWorksReview = biggieWorks.getReview();
            }
            if (biggieWorksWorks != null) {
                worksKind = biggieWorksWorks.getKind();
                worksAuthor = biggieWorksWorks.getAuthor();
                worksTitle = biggieWorksWorks.getTitle();
                worksCover = biggieWorksWorks.getCover();
            }
            if (biggieWorksReview != null) {
                biggieWorksReviewText = biggieWorksReview.getText();
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // clickCallback never changes, so it is attached only on the 0x4 full pass and not on
            // each data change.
            this.rootLayout.setOnClickListener(clickCallback);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.reviewTextView, biggieWorksReviewText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.worksAuthor, worksAuthor);
            // Cover and kind go through ViewCustomBindingAdapterKt instead of a TextView setter,
            // because those views are WorksCoverView and WorksRoundTagView.
            ViewCustomBindingAdapterKt.bindCoverUrl(this.worksCover, worksCover);
            ViewCustomBindingAdapterKt.bindTag(this.worksKind, worksKind);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.worksTitle, worksTitle);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        WorksClickedHandler clickedHandler = mClickedHandler;
        com.talderex.book.reader.entity.BiggieWorksRankingItem biggieWorks = mBiggieWorks;

        // The click does nothing unless the handler, the item and its works are all non-null. The
        // handler receives the works id and the clicked view, not the item.
        if (clickedHandler != null && biggieWorks != null) {
            com.talderex.book.reader.entity.store.chart.ChartWorks biggieWorksWorks = biggieWorks.getWorks();
            if (biggieWorksWorks != null) {
                clickedHandler.performClick(biggieWorksWorks.getId(), callbackArg_0);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickedHandler
        flag 1 (0x2L): biggieWorks
        flag 2 (0x4L): null
    flag mapping end*/
}
