/*
 * Binds a WorksHonorInfo object to a layout holding a cover view, a title text and a count text,
 * plus an author text view that is reached only by id. setData stores the object, marks a dirty
 * bit and requests a rebind. executeBindings later takes and clears the dirty bits under the lock
 * and writes the title, count and cover into the views. No observable fields are watched, so
 * changes inside the data object only show after setData or invalidateAll is called again.
 */
package com.talderex.book.reader.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talderex.book.reader.R;

public class ViewWorksHonorInfoBindingImpl extends ViewWorksHonorInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The author view has no binding expressions, so mapBindings finds it by id and puts it in
        // slot 4 of the five-slot bindings array.
        sViewsWithIds.put(R.id.author, 4);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    // bit 0: data, bit 1: invalidate all
    private long mDirtyFlags = -1L;

    public ViewWorksHonorInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewWorksHonorInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, which is why onFieldChange never
        // reports a change.
        super(bindingComponent, root, 0
            , (com.talderex.book.reader.widget.TextView) bindings[4]
            , (com.talderex.book.reader.view.WorksCoverView) bindings[1]
            , (com.talderex.book.reader.widget.TextView) bindings[3]
            , (com.talderex.book.reader.widget.TextView) bindings[2]
            );
        // Clearing the tags removes the markers mapBindings used to find these views.
        this.cover.setTag(null);
        this.honorCount.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.worksTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assignment replaces the flags rather than OR-ing them, because bit 1 alone
                // already selects every branch of executeBindings.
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
        // Only variable id 19 is accepted, the same id setData announces through
        // notifyPropertyChanged; any other id returns false so callers can tell the variable does
        // not belong to this layout.
        if (19 == variableId) {
            setData((com.talderex.book.reader.entity.WorksHonorInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable com.talderex.book.reader.entity.WorksHonorInfo Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.talderex.book.reader.entity.WorksHonorInfo data = mData;
        java.lang.String dataTitle = null;
        java.lang.String dataCover = null;
        java.lang.CharSequence dataCount = null;

        // Mask 0x3 means the data bit or the invalidate-all bit is set. With a null data object
        // the three values stay null but are still written, which blanks both texts and passes a
        // null url to the cover adapter.
        if ((dirtyFlags & 0x3L) != 0) {



                if (data != null) {
                    // read data.title
                    dataTitle = data.getTitle();
                    // read data.count
                    dataCount = data.getCount();
                    // read data.cover
                    dataCover = data.getCover();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            ViewCustomBindingAdapterKt.bindCoverUrl(this.cover, dataCover);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.honorCount, dataCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.worksTitle, dataTitle);
        }
    }
}
