package com.talderex.book.reader.view.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Puts [space] pixels between the items of a linear list, along its scroll direction, and
 * [edgeSpace] before the first and after the last item. With [isSkipFirstOrLastItem] every item
 * gets [space] on both sides except the outer side of the first and the last.
 */
class SpacesItemDecoration @JvmOverloads constructor(
    private val space: Int,
    private val edgeSpace: Int,
    private val isSkipFirstOrLastItem: Boolean = false
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) {
            return
        }
        val last = state.itemCount - 1
        val before: Int
        val after: Int
        if (isSkipFirstOrLastItem) {
            before = if (position == 0) 0 else space
            after = if (position == last) 0 else space
        } else {
            before = if (position == 0) edgeSpace else space
            after = if (position == last) edgeSpace else 0
        }
        val horizontal = (parent.layoutManager as? LinearLayoutManager)?.orientation == RecyclerView.HORIZONTAL
        val rtl = parent.layoutDirection == View.LAYOUT_DIRECTION_RTL
        when {
            !horizontal -> outRect.set(0, before, 0, after)
            rtl -> outRect.set(after, 0, before, 0)
            else -> outRect.set(before, 0, after, 0)
        }
    }
}
