/*
 * Binds a ReadingTimeInfoViewModel to three ReadingTimeInfoView children, giving them the today,
 * last-week and total sections through bindReadingTimeInfo. setReadingTime stores the model and
 * sets dirty bit 0x1; invalidateAll sets bit 0x2. executeBindings takes and clears the bits under
 * a lock and, when either is set, reads the three sections and rebinds all three views together.
 * The title view is only located by id and never written here. No listener is registered, so
 * changes inside the model reach the views only when setReadingTime or invalidateAll is called
 * again.
 */
package com.talderex.book.reader.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talderex.book.reader.R;

public class ViewReadingTimeHeaderTimeListBindingImpl extends ViewReadingTimeHeaderTimeListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the title view is found by id. It gets slot 4, after the root (0) and the three
        // info views (1 to 3).
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 4);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    @NonNull
    private final com.talderex.book.reader.view.ReadingTimeInfoView mboundView1;
    @NonNull
    private final com.talderex.book.reader.view.ReadingTimeInfoView mboundView2;
    @NonNull
    private final com.talderex.book.reader.view.ReadingTimeInfoView mboundView3;

    public ViewReadingTimeHeaderTimeListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root, the three info views and the title view found through
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewReadingTimeHeaderTimeListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0, because this binding watches no observable fields.
        super(bindingComponent, root, 0
            , (com.talderex.book.reader.widget.TextView) bindings[4]
            );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        // Each located view has its tag cleared. The title view keeps its own tag because it was
        // found by id rather than by a binding tag.
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.talderex.book.reader.view.ReadingTimeInfoView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.talderex.book.reader.view.ReadingTimeInfoView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.talderex.book.reader.view.ReadingTimeInfoView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Forces a first pass that binds all three info views even before any model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the pending bits with 0x2. executeBindings treats 0x2 the same as
                // 0x1, so no pending work is lost.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending while any bit is set; the field's all-ones start value makes this true from
            // the beginning.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 47 is the same id setReadingTime passes to notifyPropertyChanged. Other ids leave the
        // binding untouched and return false.
        if (47 == variableId) {
            setReadingTime((com.talderex.book.reader.viewmodel.ReadingTimeInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setReadingTime(@Nullable com.talderex.book.reader.viewmodel.ReadingTimeInfoViewModel ReadingTime) {
        this.mReadingTime = ReadingTime;
        synchronized(this) {
            // OR-ing keeps an invalidate bit that may already be pending.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(47);
        // Schedules executeBindings rather than running it at once, so several setter calls before
        // the next pass share one rebind.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: with no registered observables, no field change can mark this binding
        // dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot-and-clear under the lock: a setter that runs afterwards sets new bits and
        // causes a further pass rather than being dropped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.talderex.book.reader.viewmodel.ReadingTimeInfoViewModel.ReadingInfoViewModel readingTimeTotalInfo = null;
        com.talderex.book.reader.viewmodel.ReadingTimeInfoViewModel readingTime = mReadingTime;
        com.talderex.book.reader.viewmodel.ReadingTimeInfoViewModel.ReadingInfoViewModel readingTimeLastWeekInfo = null;
        com.talderex.book.reader.viewmodel.ReadingTimeInfoViewModel.ReadingInfoViewModel readingTimeTodayInfo = null;

        // Either bit 0x1 or 0x2 selects the same work. For example, after invalidateAll alone the
        // bits are 0x2, and 0x2 & 0x3 is nonzero, so all three sections are read again.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model all three sections stay null, and each info view is bound to
                // null.
                if (readingTime != null) {
                    // read readingTime.totalInfo
                    readingTimeTotalInfo = readingTime.getTotalInfo();
                    // read readingTime.lastWeekInfo
                    readingTimeLastWeekInfo = readingTime.getLastWeekInfo();
                    // read readingTime.todayInfo
                    readingTimeTodayInfo = readingTime.getTodayInfo();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Layout order maps onto sections: the first info view gets today, the second last
            // week, the third the total.
            com.talderex.book.reader.view.ReadingTimeInfoViewKt.bindReadingTimeInfo(this.mboundView1, readingTimeTodayInfo);
            com.talderex.book.reader.view.ReadingTimeInfoViewKt.bindReadingTimeInfo(this.mboundView2, readingTimeLastWeekInfo);
            com.talderex.book.reader.view.ReadingTimeInfoViewKt.bindReadingTimeInfo(this.mboundView3, readingTimeTotalInfo);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): readingTime
        flag 1 (0x2L): null
    flag mapping end*/
}
