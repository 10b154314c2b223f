/*
 * Fills the reading-time header from a ReadingTimeStatData. The title TextView shows a today or
 * together string, and a second TextView shows the duration formatted by DateUtils.hourMinute.
 * setReadingStat and invalidateAll mark bits in mDirtyFlags and request a rebind. executeBindings
 * later takes and clears those bits under the lock and updates both views when bit 0x1 or 0x2 was
 * set. No fields are observed, so the views change only through those two calls.
 */
package com.talderex.book.reader.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.talderex.book.reader.R;
import com.talderex.book.reader.util.DateUtils;
import com.talderex.book.reader.viewbinder.mine.readingtime.ReadingTimeHeaderStatViewBinder;

public class ViewReadingTimeHeaderStatBindingImpl extends ViewReadingTimeHeaderStatBinding {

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
    private final ConstraintLayout mboundView0;
    @NonNull
    private final TextView mboundView2;

    /**
     * Starts at -1 so every bit counts as dirty; 0x1 means the stat changed and 0x2 means all
     * bindings must be redone, and both are tested together with mask 0x3.
     */
    private long mDirtyFlags = -1L;

    public ViewReadingTimeHeaderStatBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects three views from the tree: index 0 is the ConstraintLayout root, 1
        // the title and 2 the duration text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewReadingTimeHeaderStatBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clearing the tags removes the markers mapBindings used to locate these views; setRootTag
        // then links the root view to this binding.
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.readingTimeTitle.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings fills both TextViews even if no
        // stat is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which loses nothing because any bit within 0x3 triggers
                // the same full update.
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
        // Only variable id 69 is handled; any other id returns false so callers know it was not
        // applied.
        if (69 == variableId) {
            setReadingStat((ReadingTimeHeaderStatViewBinder.ReadingTimeStatData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setReadingStat(@Nullable ReadingTimeHeaderStatViewBinder.ReadingTimeStatData ReadingStat) {
        this.mReadingStat = ReadingStat;
        synchronized(this) {
            // Bit 0x1 makes the next executeBindings recompute both texts; notifyPropertyChanged
            // informs listeners of property 69, and requestRebind schedules the work.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(69);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never causes a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Takes a snapshot and clears the flags under the lock, so a setter that runs during
            // binding sets fresh bits and gets its own rebind.
            mDirtyFlags = 0;
        }
        int readingStatDuration = 0;
        java.lang.String readingTimeTitleAndroidStringTextReadingTimeTogetherTextReadingTimeTodayIsToday = null;
        boolean readingStatIsToday = false;
        java.lang.String androidViewViewBorStringTextReadingTimeToday = null;
        ReadingTimeHeaderStatViewBinder.ReadingTimeStatData readingStat = mReadingStat;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null stat the defaults stay: duration 0 and isToday false, so the title
                // uses text_reading_time_together and the duration text is hourMinute(0).
                if (readingStat != null) {
                    // read readingStat.duration
                    readingStatDuration = readingStat.getDuration();
                    // read readingStat.isToday
                    readingStatIsToday = readingStat.isToday();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(readingStatIsToday) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // read DateUtils.hourMinute(readingStat.duration)
                androidViewViewBorStringTextReadingTimeToday = DateUtils.hourMinute(readingStatDuration);


                // read isToday ? @string/text_reading_time_today : @string/text_reading_time_together
                readingTimeTitleAndroidStringTextReadingTimeTogetherTextReadingTimeTodayIsToday = readingTimeTitle.getResources().getString((readingStatIsToday) ? (R.string.text_reading_time_today) : (R.string.text_reading_time_together));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Both texts are set as a pair, so a change to only the duration or only isToday still
            // rewrites both views.
            TextViewBindingAdapter.setText(this.mboundView2, androidViewViewBorStringTextReadingTimeToday);
            TextViewBindingAdapter.setText(this.readingTimeTitle, readingTimeTitleAndroidStringTextReadingTimeTogetherTextReadingTimeTodayIsToday);
        }
    }
}
