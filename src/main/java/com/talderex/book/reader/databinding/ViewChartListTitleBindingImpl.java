/*
 * Copies a WidgetSubCardTitle's text into the title TextView of the chart list title layout.
 * Setting a chart title or invalidating records bits in mDirtyFlags under the object's lock and
 * requests a rebind. executeBindings later takes and clears those bits in one locked step and
 * pushes the text to the view. Only the title view is written; the icon and link views are just
 * located and exposed.
 */
package com.talderex.book.reader.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.talderex.book.reader.R;
import com.talderex.book.reader.entity.store.chart.WidgetSubCardTitle;
import com.talderex.book.reader.view.WidgetMoreButton;

public class ViewChartListTitleBindingImpl extends ViewChartListTitleBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps layout ids to slots in the array built by mapBindings. Slot 0 is the root and slot
        // 1 the title, which have no id entry here; slots 2 and 3 are the icon and link, giving
        // the four slots passed in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_icon, 2);
        sViewsWithIds.put(R.id.title_link, 3);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    /**
     * Bit 0x1 means chartTitle changed and bit 0x2 means everything must be rebound. The
     * constructor's invalidateAll replaces this all-ones start value with 0x2.
     */
    private long mDirtyFlags = -1L;
    public ViewChartListTitleBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewChartListTitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (ImageView) bindings[2]
            , (WidgetMoreButton) bindings[3]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the tags on the root and title, the two views that have no entry in
        // sViewsWithIds.
        this.mboundView0.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs because the full-rebind bit already triggers the same
                // work as the chartTitle bit in executeBindings.
                mDirtyFlags = 2L;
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
        // 13 is the chartTitle variable id, the same one passed to notifyPropertyChanged. Any
        // other id returns false, telling the caller the variable is not part of this layout.
        if (13 == variableId) {
            setChartTitle((WidgetSubCardTitle) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setChartTitle(@Nullable WidgetSubCardTitle ChartTitle) {
        this.mChartTitle = ChartTitle;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset happen in one locked step, so a setter that runs during binding
            // sets fresh bits that cause another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        WidgetSubCardTitle chartTitle = mChartTitle;
        String chartTitleText = null;

        // Either bit applies. After setChartTitle alone, dirtyFlags is 0x1, and 0x1 & 0x3 is
        // nonzero. A null chart title leaves chartTitleText null, which then goes to the view as
        // null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (chartTitle != null) {
                    // read chartTitle.text
                    chartTitleText = chartTitle.getText();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.title, chartTitleText);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
