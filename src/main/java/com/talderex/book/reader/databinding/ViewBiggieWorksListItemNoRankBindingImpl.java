/*
 * Binds the no-rank ranking row to a BiggieWorksRankingItem and a WorksClickedHandler. The
 * constructor maps 9 view slots, gives seven to ViewBiggieWorksListItemNoRankBinding, and keeps
 * the root LinearLayout and the review TextView. Setters set bits in mDirtyFlags and request a
 * rebind. executeBindings clears the bits and writes title, author, kind, cover, cover label and
 * review text into the views. Root clicks go through clickCallback to _internalCallbackOnClick,
 * which reads the current variables at click time. mDirtyFlags is changed only under the instance
 * lock.
 */
package com.talderex.book.reader.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talderex.book.reader.R;

/**
 * As the callback Listener, this instance receives the clicks that clickCallback, created with
 * source id 1, forwards.
 */
public class ViewBiggieWorksListItemNoRankBindingImpl extends ViewBiggieWorksListItemNoRankBinding implements com.talderex.book.reader.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 6 to 8 are located by view id and never written. Slots 0 to 5 are the root and the
     * five data views.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.works_rating, 6);
        sViewsWithIds.put(R.id.biggie_rating_title, 7);
        sViewsWithIds.put(R.id.rating_bar, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.TextView reviewTextView;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener clickCallback;

    public ViewBiggieWorksListItemNoRankBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots cover indices 0 to 8 used by the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ViewBiggieWorksListItemNoRankBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, so slots appear out of order; for
        // example, slot 7 (R.id.biggie_rating_title) comes first.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[7]
            , (android.widget.RatingBar) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (com.talderex.book.reader.view.WorksCoverView) bindings[1]
            , (com.talderex.book.reader.view.WorksRoundTagView) bindings[4]
            , (com.talderex.book.reader.view.IconTextRoundCornerLabelView) bindings[6]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the tag mapBindings relied on to find the view, and the same is done for each
        // data view below.
        this.rootLayout.setTag(null);
        this.reviewTextView = (android.widget.TextView) bindings[5];
        this.reviewTextView.setTag(null);
        this.worksAuthor.setTag(null);
        this.worksCover.setTag(null);
        this.worksKind.setTag(null);
        this.worksTitle.setTag(null);
        // Links this binding to the root view so it can later be found from that view.
        setRootTag(root);
        // listeners
        clickCallback = new com.talderex.book.reader.generated.callback.OnClickListener(this, 1);
        // Must follow the creation of clickCallback, because the scheduled pass attaches it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 0x4 alone triggers everything: executeBindings tests 0x4 for the
                // listener, and 0x4 & 0x6 is nonzero for the data views.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true for any pending bit, even 0x1, which by itself updates no view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only ids 15 and 9 are accepted, and any other id yields false. A mistyped value fails at
        // the cast.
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
     * The 0x1 bit is never tested by itself in executeBindings, because the handler is read on
     * each click. The call still notifies property 15 and requests a pass.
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
     * Bit 0x2 passes the 0x6 test, so the next pass rewrites every data view without reattaching
     * the listener, since 0x2 & 0x4 = 0.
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
        // No observable fields are registered, so there is never a field change to rebind for.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags together under the lock means a setter running during the
        // pass sets new bits that lead to another pass.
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
        java.lang.String worksCoverLabel = null;
        java.lang.String worksCover = null;

        // A null item, works or review leaves its strings null, which then clear the matching
        // views.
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
                // Only this row also reads the cover label, which is applied to the same cover
                // view as the cover.
                worksCoverLabel = biggieWorksWorks.getCover_label();
            }
            if (biggieWorksReview != null) {
                biggieWorksReviewText = biggieWorksReview.getText();
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Attached only when bit 0x4 is set, because clickCallback is fixed for the lifetime
            // of the binding.
            this.rootLayout.setOnClickListener(clickCallback);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.reviewTextView, biggieWorksReviewText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.worksAuthor, worksAuthor);
            // The cover view receives two values: first the label, then the cover string.
            ViewCustomBindingAdapterKt.bindCoverLabel(this.worksCover, worksCoverLabel);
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

        // Every link from handler to works must be non-null for the handler to run. It is given
        // the works id and the clicked view.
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
