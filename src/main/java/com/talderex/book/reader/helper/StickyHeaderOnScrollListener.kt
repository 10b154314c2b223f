/*
 * Keeps a pinned header view in step with a RecyclerView's scroll position. On each scroll,
 * findCurrentHeaderData maps the first visible position to header data, and the header is hidden
 * when there is none. onHeaderDataChanged fires when that data's index in the MultiTypeAdapter
 * items changes. When the next header is the row right after the first visible one, the header's
 * height shrinks so it leaves together with that row; otherwise its original height is restored.
 */
package com.talderex.book.reader.helper

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.extension.showIf
import com.drakeet.multitype.MultiTypeAdapter
import kotlin.math.min

class StickyHeaderOnScrollListener<T>(
    val headerView: View,
    val findCurrentHeaderData: (firstVisibleItemPosition: Int) -> T?,
    val findNextHeaderPosition: (currentHeaderData: T, currentHeaderDataPosition: Int) -> Int,
    val onHeaderDataChanged: (currentHeaderData: T) -> Unit,
    val canShowEmptyString: Boolean = true
) : RecyclerView.OnScrollListener() {
    /**
     * Read in a posted runnable rather than at construction, when the view may not be laid out
     * yet.
     */
    private var headerViewOriginHeight = 0

    /**
     * Starts at 0, so a first header found at items index 0 does not trigger onHeaderDataChanged.
     */
    private var lastHeaderDataIndex = 0

    init {
        headerView.post {
            headerViewOriginHeight = headerView.height
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)

        // Any other layout manager or adapter type makes the listener do nothing.
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
        val adapter = recyclerView.adapter as? MultiTypeAdapter ?: return
        val items = adapter.items ?: return

        val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
        // A negative value means no item is visible, such as when the list is empty.
        if (firstVisibleItemPosition < 0) return

        val currentHeaderData = findCurrentHeaderData(firstVisibleItemPosition)
        headerView.showIf(currentHeaderData != null)

        if (!canShowEmptyString) {
            headerView.showIf(currentHeaderData != "")
        }

        // When there is no data to show, the height is left as it was.
        if (currentHeaderData == null || (!canShowEmptyString && currentHeaderData == "")) return

        // Matched by equals against the adapter items, giving -1 when the data is not in the list.
        val currentHeaderDataIndex = items.indexOf(currentHeaderData)

        if (currentHeaderDataIndex != lastHeaderDataIndex) {
            onHeaderDataChanged(currentHeaderData)
            lastHeaderDataIndex = currentHeaderDataIndex
        }

        if (currentHeaderDataIndex >= items.size) return

        val nextHeaderPosition = findNextHeaderPosition(currentHeaderData, firstVisibleItemPosition)

        val params = headerView.layoutParams

        if (nextHeaderPosition == firstVisibleItemPosition + 1) {
            val firstVisibleItemView = layoutManager.findViewByPosition(firstVisibleItemPosition)!!
            // Next header follows right after the first visible item: shrink the header
            // so it scrolls out together with that item
            val headerViewHeight = min(firstVisibleItemView.bottom, headerViewOriginHeight)
            params.height = headerViewHeight
        } else {
            params.height = headerViewOriginHeight
        }

        // Reassigning the params makes the view lay out again with the new height.
        headerView.layoutParams = params
    }
}
