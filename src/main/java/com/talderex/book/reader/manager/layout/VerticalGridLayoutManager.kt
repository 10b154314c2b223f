package com.talderex.book.reader.manager.layout

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager

/**
 * The grid form of [VerticalLinearLayoutManager]: it never scrolls vertically itself, for grids
 * nested in another scrolling container.
 */
class VerticalGridLayoutManager(context: Context, spanCount: Int, orientation: Int, reverseLayout: Boolean) :
    GridLayoutManager(context, spanCount, orientation, reverseLayout) {
    override fun canScrollVertically(): Boolean {
        return false
    }
}
