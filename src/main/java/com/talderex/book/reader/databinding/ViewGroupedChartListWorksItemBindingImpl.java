/*
 * Binds a ChartWorksEntity to a chart list row and forwards clicks on the whole row to a
 * WorksClickedHandler. The setters record which variable changed in a dirty-bit long.
 * executeBindings then uses those bits to decide between refreshing the four content views and
 * attaching the row's click listener. The listener is created once and calls back into
 * _internalCallbackOnClick, which reads the current handler and item at click time, so the
 * listener never needs rebinding when either one changes.
 */
package com.talderex.book.reader.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talderex.book.reader.R;

public class ViewGroupedChartListWorksItemBindingImpl extends ViewGroupedChartListWorksItemBinding implements com.talderex.book.reader.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The ranking icon is mapped by id into slot 5, which makes the six-slot array. It is the
        // only child whose tag is not cleared below, and executeBindings never writes to it.
        sViewsWithIds.put(R.id.ranking_icon, 5);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback8;

    public ViewGroupedChartListWorksItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ViewGroupedChartListWorksItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.talderex.book.reader.widget.TextView) bindings[3]
            , (com.talderex.book.reader.view.WorksCoverView) bindings[1]
            , (com.talderex.book.reader.widget.TextView) bindings[4]
            , (com.talderex.book.reader.view.RankingIconView) bindings[5]
            , (com.talderex.book.reader.widget.TextView) bindings[2]
            );
        this.abstractText.setTag(null);
        this.cover.setTag(null);
        this.info.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        mCallback8 = new com.talderex.book.reader.generated.callback.OnClickListener(this, 1);
        // The click listener created just above carries source id 1. invalidateAll raises 0x4, and
        // that bit is the only one that attaches the listener to the root, so it is set here.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Id 36 goes to the item and id 15 to the handler. Any other id returns false.
        if (36 == variableId) {
            setItem((com.talderex.book.reader.entity.ChartWorksEntity) variable);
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
    public void setItem(@Nullable com.talderex.book.reader.entity.ChartWorksEntity Item) {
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
            // Bit 0x2 lies outside both masks in executeBindings, so changing only the handler
            // redraws nothing. The new handler still takes effect because clicks read
            // mClickedHandler when they happen.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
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
        com.talderex.book.reader.entity.ChartWorksEntity item = mItem;
        java.lang.String worksAbstract = null;
        java.lang.String worksCover = null;
        java.lang.CharSequence itemInfo = null;
        java.lang.String itemTitle = null;
        com.talderex.book.reader.entity.ChartWorksEntity.Works itemWorks = null;
        WorksClickedHandler clickedHandler = mClickedHandler;

        // The 0x5 mask covers the item bit and the invalidate bit. For example, setItem leaves
        // flags at 0x1, and 0x1 & 0x5 is nonzero, so the cover, abstract, info and title views all
        // refresh.
        if ((dirtyFlags & 0x5L) != 0) {



                if (item != null) {
                    // read item.works
                    itemWorks = item.getWorks();
                    // read item.info
                    itemInfo = item.getInfo();
                    // read item.titleWithRank
                    itemTitle = item.getTitleWithRank();
                }


                // The works object is checked separately, because a non-null item may have null
                // works. In that case info and title still come from the item, while cover and
                // abstract receive null.
                if (itemWorks != null) {
                    // read item.works.cover
                    worksCover = itemWorks.getCover();
                    // read item.works.abstract
                    worksAbstract = itemWorks.getAbstract();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.abstractText, worksAbstract);
            ViewCustomBindingAdapterKt.bindCoverUrl(this.cover, worksCover);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.info, itemInfo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, itemTitle);
        }
        // Only a full invalidate reaches this branch. Because the same listener object is reused,
        // item or handler updates do not need to reattach it.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback8);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        WorksClickedHandler clickedHandler = mClickedHandler;
        com.talderex.book.reader.entity.ChartWorksEntity item = mItem;

        // A click with no handler, no item, or no works does nothing. Otherwise the handler
        // receives the works' identities, the works' id, and the clicked view. The source id is
        // not consulted, since this row has one callback.
        if (clickedHandler != null && item != null) {
            // read item.getWorks()
            com.talderex.book.reader.entity.ChartWorksEntity.Works itemWorks = item.getWorks();
            if (itemWorks != null) {
                clickedHandler.performClick(itemWorks.getIdentities(), itemWorks.getId(), callbackArg_0);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): clickedHandler
        flag 2 (0x4L): null
    flag mapping end*/
}
