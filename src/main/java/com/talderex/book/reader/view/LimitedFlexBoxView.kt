/*
 * Measures each item up front, then packs the items in order into at most lineLimit lines, each as
 * wide as the parent's measured width (or this view's own width) minus padding. With autoFillWidth
 * set, leftover items are slotted into the gaps still open on the packed lines. Only the packed
 * views are added as children, in line order, so items that fit nowhere are dropped.
 */
package com.talderex.book.reader.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import com.talderex.book.reader.extension.dp
import com.talderex.book.reader.extension.measureBeforeRender
import com.google.android.flexbox.FlexboxLayout

/**
 * Flexbox layout whose [addItems] fills at most [lineLimit] lines
 * (no limit when [lineLimit] is 0 or less).
 */
open class LimitedFlexBoxView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : FlexboxLayout(context, attrs, defStyle) {
    var lineLimit: Int = 0

    var horizontalSpace: Int = DEFAULT_HORIZONTAL_SPACE

    // Fill the space left on each line with items that overflowed
    var autoFillWidth: Boolean = false

    fun addItems(itemViewList: List<View>) {
        if (lineLimit <= 0) {
            itemViewList.forEach { addView(it) }
            return
        }

        // Widths must be known before packing, because the view is not laid out yet.
        itemViewList.forEach { it.measureBeforeRender() }

        var availWidth: Int = space
        val flowItemsList = itemViewList.toMutableList()
        val lines = mutableListOf<MutableList<View>>()
        var currentLineItems = mutableListOf<View>()
        var currentView: View? = flowItemsList.removeFirstOrNull()
        for (i in 0 until lineLimit) {
            while (currentView != null) {
                // The strict comparison needs at least one pixel left over: with space 100 and
                // spacing 5, an item 90 wide fits (5 left) but one 95 wide does not (0 left).
                if (availWidth - currentView.measuredWidth - horizontalSpace > 0) {
                    currentLineItems.add(currentView)
                    availWidth -= (currentView.measuredWidth + horizontalSpace)
                    currentView = flowItemsList.removeFirstOrNull()
                    if (currentView == null) {
                        // Records the last, partly filled line, because the break branch below
                        // never runs once the list runs out.
                        lines.add(currentLineItems.toMutableList())
                    }
                } else {
                    lines.add(currentLineItems.toMutableList())
                    if (i == lineLimit - 1) {
                        // On the final line the rejected item goes back to the front of the
                        // leftovers, so auto-fill can still place it.
                        flowItemsList.add(0, currentView)
                    }
                    currentLineItems.clear()
                    availWidth = space
                    break
                }
            }
        }

        if (autoFillWidth) {
            lines.forEach {
                // Recomputes each line's free width from its items.
                var remainingWidth = space - it.map {
                    it.measureBeforeRender()
                    it.measuredWidth + horizontalSpace
                }.sum()
                val addedViews = mutableListOf<View>()
                flowItemsList.forEach {
                    val measuredWidth = it.measuredWidth + horizontalSpace
                    // Uses <=, so a leftover item may fill a gap exactly.
                    if (measuredWidth <= remainingWidth) {
                        addedViews.add(it)
                        remainingWidth -= it.measuredWidth + horizontalSpace
                    }
                }
                if (addedViews.isNotEmpty()) {
                    it.addAll(addedViews)
                    flowItemsList.removeAll(addedViews)
                }
            }
        }

        lines.flatten().forEach { addView(it) }
    }

    protected val space
        get() = if (parent is ViewGroup) {
            (parent as ViewGroup).measuredWidth - paddingLeft - paddingRight
        } else {
            width - paddingLeft - paddingRight
        }

    companion object {
        val DEFAULT_HORIZONTAL_SPACE = 5.dp
    }
}
