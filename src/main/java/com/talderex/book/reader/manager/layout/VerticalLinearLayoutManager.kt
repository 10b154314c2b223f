/*
 * Linear layout manager, vertical by default, that reports it cannot scroll vertically, so
 * RecyclerView does not scroll it vertically itself.
 */
package com.talderex.book.reader.manager.layout

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class VerticalLinearLayoutManager(context: Context, orientation: Int = RecyclerView.VERTICAL, reverseLayout: Boolean = false) : LinearLayoutManager(context, orientation, reverseLayout) {
    override fun canScrollVertically(): Boolean {
        return false
    }
}
