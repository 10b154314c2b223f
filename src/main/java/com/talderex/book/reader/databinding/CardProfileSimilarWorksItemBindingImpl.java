/*
 * Binds a works to the similar-works card. setWorks stores it, sets a dirty bit and requests a
 * rebind; executeBindings then reads and clears the flags under the instance lock and copies cover
 * URL, cover label and title onto the views.
 */
package com.talderex.book.reader.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.talderex.book.reader.R;
import com.talderex.book.reader.entity.WorksV1;

/**
 * Binding for a similar-works card: the works gives the cover, its label and the title; the
 * promotion line has no expression and is filled by the holder.
 */
public class CardProfileSimilarWorksItemBindingImpl extends CardProfileSimilarWorksItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views with an id but no binding expression are listed here; promotion_text goes to slot
        // 3 of the bindings array.
        sViewsWithIds.put(R.id.promotion_text, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public CardProfileSimilarWorksItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 4 slots, read by the private constructor as root 0, cover 1, title 2,
        // promotion text 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CardProfileSimilarWorksItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.talderex.book.reader.view.WorksCoverView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.cover.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks everything stale; executeBindings tests mask 0x3, so this bit alone
                // refreshes every view.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 66 is the same id setWorks notifies; any other id is not handled and returns false.
        if (66 == variableId) {
            setWorks((WorksV1) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setWorks(@Nullable WorksV1 Works) {
        this.mWorks = Works;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // requestRebind schedules executeBindings for later instead of running it here.
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change is never handled.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags in one locked step leaves a bit set by a racing setter
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String worksCoverUrl = null;
        String worksCoverLabel = null;
        String worksTitle = null;
        WorksV1 works = mWorks;

        // Example: after setWorks alone the flags are 0x1, and 0x1 & 0x3 is nonzero, so all three
        // views refresh.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null works leaves all three values null, blanking the title and passing null
                // to both cover adapters.
                if (works != null) {
                    // read works.cover
                    worksCoverUrl = works.getCover();
                    // read works.cover_label
                    worksCoverLabel = works.getCover_label();
                    // read works.title
                    worksTitle = works.getTitle();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            ViewCustomBindingAdapterKt.bindCoverLabel(this.cover, worksCoverLabel);
            ViewCustomBindingAdapterKt.bindCoverUrl(this.cover, worksCoverUrl);
            TextViewBindingAdapter.setText(this.title, worksTitle);
        }
    }
    // Mark 0: invalidate all
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): works
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
