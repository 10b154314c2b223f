package com.talderex.book.reader.view.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Offsets an item of a [GridLayoutManager] that takes fewer spans than the row so the columns
 * stand [space] pixels apart, each keeping the same width, with [edge] pixels at the row's ends.
 * Returns false for a full-width item, which it leaves alone.
 */
internal fun spaceGridColumns(outRect: Rect, view: View, parent: RecyclerView, space: Int, edge: Int): Boolean {
    val manager = parent.layoutManager as? GridLayoutManager ?: return false
    val params = view.layoutParams as? GridLayoutManager.LayoutParams ?: return false
    val spanCount = manager.spanCount
    if (params.spanSize >= spanCount) {
        return false
    }
    val columns = spanCount / params.spanSize
    val column = params.spanIndex / params.spanSize
    // Every column gives up the same total width: 2 * edge + (columns - 1) * space over columns.
    val total = 2 * edge + (columns - 1) * space
    val left = edge + column * space - column * total / columns
    val right = total / columns - left
    if (parent.layoutDirection == View.LAYOUT_DIRECTION_RTL) outRect.set(right, 0, left, 0) else outRect.set(left, 0, right, 0)
    return true
}
