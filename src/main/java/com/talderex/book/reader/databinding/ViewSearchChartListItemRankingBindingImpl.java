/*
 * Fills a search chart ranking row from its Item. setRanking stores the item, sets dirty bit 0x1
 * and requests a rebind. executeBindings then reads the item's works and pushes its cover label,
 * cover URL and title into the cover and title views. mDirtyFlags is the only state shared between
 * the setters and the binding passes, and each reads and changes it under the object's lock. The
 * rank number and label views are held by the binding, but no value is written to them here, and
 * no binding pass reads the clicked handler.
 */
package com.talderex.book.reader.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.talderex.book.reader.R;
import com.talderex.book.reader.entity.store.chart.ChartWorks;

public class ViewSearchChartListItemRankingBindingImpl extends ViewSearchChartListItemRankingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // rank_num and label are located by view id into slots 3 and 4; the other bound views are
        // found by tag in slots 0 to 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rank_num, 3);
        sViewsWithIds.put(R.id.label, 4);
    }

    public ViewSearchChartListItemRankingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots in all: 0 is the container (the root), 1 the cover, 2 the title, 3 the rank
        // number and 4 the label.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewSearchChartListItemRankingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (com.talderex.book.reader.view.WorksCoverView) bindings[1]
            , (com.talderex.book.reader.widget.TextView) bindings[4]
            , (com.talderex.book.reader.widget.TextView) bindings[3]
            , (com.talderex.book.reader.widget.TextView) bindings[2]
            );
        this.container.setTag(null);
        this.cover.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit; bit 0x2 is not used anywhere in this class.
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
        // Id 46 sets the ranking and id 15 the handler; any other id returns false.
        if (46 == variableId) {
            setRanking((com.talderex.book.reader.entity.store.chart.Item) variable);
        }
        else if (15 == variableId) {
            setClickedHandler((WorksClickedHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRanking(@Nullable com.talderex.book.reader.entity.store.chart.Item Ranking) {
        this.mRanking = Ranking;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }
    @Override
    public void setClickedHandler(@Nullable WorksClickedHandler ClickedHandler) {
        // Only stores the handler: no dirty bit is raised and no rebind is requested.
        this.mClickedHandler = ClickedHandler;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.talderex.book.reader.entity.store.chart.Item ranking = mRanking;
        ChartWorks rankingWorks = null;
        java.lang.String rankingWorksTitle = null;
        java.lang.String rankingWorksCoverLabel = null;
        java.lang.String rankingWorksCover = null;

        // Mask 0x5 combines the ranking bit 0x1 and the full-refresh bit 0x4. If the ranking or
        // its works is null, all three values stay null and the views are given null.
        if ((dirtyFlags & 0x5L) != 0) {


                if (ranking != null) {
                    // read ranking.works
                    rankingWorks = ranking.getWorks();
                }


                if (rankingWorks != null) {
                    // read ranking.works.title
                    rankingWorksTitle = rankingWorks.getTitle();
                    // read ranking.works.cover_label
                    rankingWorksCoverLabel = rankingWorks.getCover_label();
                    // read ranking.works.cover
                    rankingWorksCover = rankingWorks.getCover();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // All three views are rewritten together whenever either bit is set, so a full refresh
            // and a new ranking take the same path.
            com.talderex.book.reader.databinding.ViewCustomBindingAdapterKt.bindCoverLabel(this.cover, rankingWorksCoverLabel);
            com.talderex.book.reader.databinding.ViewCustomBindingAdapterKt.bindCoverUrl(this.cover, rankingWorksCover);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, rankingWorksTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ranking
        flag 2 (0x4L): null
    flag mapping end*/
}
