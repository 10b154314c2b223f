/*
 * Keeps a dirty-bit mask of pending changes for the reading-time chart layout and pushes the
 * current history to both chart views when executeBindings runs. Bit 0x1 marks a new history and
 * bit 0x2 marks a full invalidation. setHistory and invalidateAll set these bits and call
 * requestRebind, and executeBindings reads and clears them. Every access to the mask happens under
 * this object's lock.
 */
package com.talderex.book.reader.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ViewReadingTimeStatChartBindingImpl extends ViewReadingTimeStatChartBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with 0x2 before any
     * binding runs.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final com.talderex.book.reader.view.RoundedConstraintLayout mboundView0;

    public ViewReadingTimeStatChartBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the layout's 3 tagged views into an array: index 0 is the root, 1
        // the chart and 2 the touch view, which is how the private constructor reads them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewReadingTimeStatChartBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.talderex.book.reader.view.ReadingTimeChartView) bindings[1]
            , (com.talderex.book.reader.view.ReadingTimeChartTouchView) bindings[2]
            );
        // Clears the tags the layout used to mark these views for binding, so they are not left on
        // the views afterwards.
        this.chart.setTag(null);
        this.chartTouch.setTag(null);
        this.mboundView0 = (com.talderex.book.reader.view.RoundedConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Forces the first executeBindings to run bindReadingHistory even if setHistory is never
        // called, so both views receive the current history, null at that point, at least once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // 30 is the same id that setHistory reports to notifyPropertyChanged; any other id returns
        // false, telling the caller the variable does not belong to this layout.
        if (30 == variableId) {
            setHistory((com.talderex.book.reader.viewbinder.mine.readingtime.ReadingTimeStatChartViewBinder.ReadingTimeHistoryData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHistory(@Nullable com.talderex.book.reader.viewbinder.mine.readingtime.ReadingTimeStatChartViewBinder.ReadingTimeHistoryData History) {
        this.mHistory = History;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(30);
        // Only schedules the update; the views change later, when executeBindings runs, not inside
        // this call.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers no observable fields (count 0), so there is never a field
        // change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the mask in one locked step means a setHistory arriving during
            // the binding sets a fresh bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.talderex.book.reader.viewbinder.mine.readingtime.ReadingTimeStatChartViewBinder.ReadingTimeHistoryData history = mHistory;

        // Either bit triggers the update. After setHistory the mask is 0x1, and 0x1 & 0x3 is 1;
        // after invalidateAll it is 0x2, and 0x2 & 0x3 is 2. Both views always receive the same
        // history object.
        if ((dirtyFlags & 0x3L) != 0) {
            com.talderex.book.reader.databinding.ViewCustomBindingAdapterKt.bindReadingHistory(this.chart, history);
            com.talderex.book.reader.databinding.ViewCustomBindingAdapterKt.bindReadingHistory(this.chartTouch, history);
        }
    }
}
/*flag mapping
    flag 0 (0x1L): history
    flag 1 (0x2L): null
flag mapping end*/
