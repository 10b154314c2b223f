package com.talderex.book.reader.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ContextMenu;
import android.widget.RelativeLayout;

/**
 * Grid cell that reports its own position in the grid through the context menu info.
 */
public class GridItemView extends RelativeLayout {
    private int mGridIndex;

    public GridItemView(Context context) {
        super(context);
    }

    public GridItemView(Context context, AttributeSet attrset) {
        super(context, attrset);
    }

    public int getGridIndex() {
        return mGridIndex;
    }

    public void setGridIndex(int gridIndex) {
        mGridIndex = gridIndex;
    }

    /**
     * Provides context menu info carrying this item's index in the GridView.
     */
    @Override
    protected ContextMenu.ContextMenuInfo getContextMenuInfo() {
        // The index must be set with setGridIndex before a context menu opens, or it reports 0.
        return new GridItemViewContextMenuInfo(getId(), getGridIndex());
    }


    /**
     * Extra menu information provided to the {@link android.view.View.OnCreateContextMenuListener#onCreateContextMenu}
     * callback when a context menu is brought up for GridView item.
     */
    public static class GridItemViewContextMenuInfo implements ContextMenu.ContextMenuInfo {

        public GridItemViewContextMenuInfo(int id, int gridIndex) {
            this.id = id;
            this.gridIndex = gridIndex;
        }

        /**
         * Child view's id.
         */
        public int id;
        /**
         * Item index in GridView.
         */
        public long gridIndex;
    }

}
