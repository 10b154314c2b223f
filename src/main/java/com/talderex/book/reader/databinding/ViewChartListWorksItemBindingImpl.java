/*
 * Fills one chart list works row from a ChartWorksEntity and sends row clicks to a
 * WorksClickedHandler. Setters record dirty bits under the object's lock and request a rebind.
 * executeBindings takes the bits, reads item.works null-safely and writes author, title and cover,
 * and a full rebind installs the single click listener on the root. That listener calls back into
 * _internalCallbackOnClick, which reads the item and handler current at click time, so either can
 * change without reinstalling the listener.
 */
package com.talderex.book.reader.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.talderex.book.reader.R;
import com.talderex.book.reader.entity.ChartWorksEntity;
import com.talderex.book.reader.generated.callback.OnClickListener;
import com.talderex.book.reader.view.IconTextRoundCornerLabelView;
import com.talderex.book.reader.view.RankingIconView;
import com.talderex.book.reader.view.WorksCoverView;
import com.talderex.book.reader.view.WorksRoundTagView;
import com.talderex.book.reader.view.WorksTagViewGroup;

public class ViewChartListWorksItemBindingImpl extends ViewChartListWorksItemBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 4 to 13 are views found by id. Slots 0 to 3, holding the root, cover, title and
        // author, have no id entry here, so the bindings array has the 14 entries passed to
        // mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.chart_index, 4);
        sViewsWithIds.put(R.id.top_padding, 5);
        sViewsWithIds.put(R.id.bottom_padding, 6);
        sViewsWithIds.put(R.id.abstract_text, 7);
        sViewsWithIds.put(R.id.tags_group, 8);
        sViewsWithIds.put(R.id.series, 9);
        sViewsWithIds.put(R.id.tag, 10);
        sViewsWithIds.put(R.id.rating, 11);
        sViewsWithIds.put(R.id.word_count, 12);
        sViewsWithIds.put(R.id.ranking_icon, 13);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @Nullable
    private final View.OnClickListener mCallback7;

    /**
     * Bit 0x1 marks item, 0x2 the click handler and 0x4 a full rebind. The constructor's
     * invalidateAll replaces this all-ones start value with 0x4.
     */
    private long mDirtyFlags = -1L;
    public ViewChartListWorksItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ViewChartListWorksItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[7]
            , (TextView) bindings[3]
            , (Space) bindings[6]
            , (TextView) bindings[4]
            , (WorksCoverView) bindings[1]
            , (RankingIconView) bindings[13]
            , (IconTextRoundCornerLabelView) bindings[11]
            , (WorksRoundTagView) bindings[9]
            , (WorksRoundTagView) bindings[10]
            , (WorksTagViewGroup) bindings[8]
            , (TextView) bindings[2]
            , (Space) bindings[5]
            , (WorksRoundTagView) bindings[12]
            );
        // Clears tags on the author, cover, root and title, the views without an entry in
        // sViewsWithIds.
        this.author.setTag(null);
        this.cover.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        mCallback7 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 4L;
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
        // 36 is item and 15 is clickedHandler, matching the ids given to notifyPropertyChanged.
        // Any other id returns false.
        if (36 == variableId) {
            setItem((ChartWorksEntity) variable);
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
    public void setItem(@Nullable ChartWorksEntity Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    public void setClickedHandler(@Nullable WorksClickedHandler ClickedHandler) {
        this.mClickedHandler = ClickedHandler;
        synchronized(this) {
            // 0x2 is outside both masks in executeBindings, so a new handler alone updates no
            // view; the click path reads the field directly instead.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset happen together under the lock, so bits set by a setter during
            // binding survive for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ChartWorksEntity item = mItem;
        WorksClickedHandler clickedHandler = mClickedHandler;
        String itemWorksAuthor = null;
        String coverUrl = null;
        String itemWorksTitle = null;
        ChartWorksEntity.Works itemWorks = null;

        // Runs for an item change or a full rebind. Tracing setItem alone: dirtyFlags is 0x1, so
        // 0x1 & 0x5 is nonzero and the texts and cover are redone, while 0x1 & 0x4 is zero and the
        // listener is left as it was. A null item or null works leaves all three values null, and
        // they are passed to the views as null.
        if ((dirtyFlags & 0x5L) != 0) {



                if (item != null) {
                    // read item.works
                    itemWorks = item.getWorks();
                }


                if (itemWorks != null) {
                    // read item.works.author
                    itemWorksAuthor = itemWorks.getAuthor();
                    // read item.works.cover
                    coverUrl = itemWorks.getCover();
                    // read item.works.title
                    itemWorksTitle = itemWorks.getTitle();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.author, itemWorksAuthor);
            // The cover URL goes through the app's bindCoverUrl adapter rather than a platform
            // text adapter.
            ViewCustomBindingAdapterKt.bindCoverUrl(this.cover, coverUrl);
            TextViewBindingAdapter.setText(this.title, itemWorksTitle);
        }
        // Only a full rebind attaches the listener, and the listener never depends on which item
        // or handler is set.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback7);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        ChartWorksEntity item = mItem;
        WorksClickedHandler clickedHandler = mClickedHandler;

        // Nothing happens unless the handler, the item and its works are all present. sourceId is
        // not checked because this binding has one callback, and the clicked view is passed on as
        // the third argument.
        if (clickedHandler != null && item != null) {
            // read item.works
            ChartWorksEntity.Works itemWorks = item.getWorks();
            if (itemWorks != null) {
                clickedHandler.performClick(itemWorks.getIdentities(), itemWorks.getId(), callbackArg_0);
            }
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
