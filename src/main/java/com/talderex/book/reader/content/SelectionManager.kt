package com.talderex.book.reader.content

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.ViewGroup
import androidx.core.view.descendants
import com.talderex.book.reader.R
import com.talderex.book.reader.content.page.Range
import com.talderex.book.reader.event.EventBusUtils
import com.talderex.book.reader.event.SelectionUpdatedEvent
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.util.Utils
import com.talderex.book.reader.view.page.AbsPageView

/**
 * The text the reader has selected on the pages (`SelectionRepo`): one range at a time, shared by
 * the pages that draw it, the pins and the popup menu that acts on it.
 */
object SelectionManager {
    private var selectionRange: Range = Range.EMPTY

    val isTextSelected: Boolean
        get() = selectionRange.isValid

    /** The selected range, or [Range.EMPTY] when nothing is selected. */
    fun getSelectionRange(): Range = selectionRange

    fun select(range: Range) {
        selectionRange = Range(range)
        EventBusUtils.post(SelectionUpdatedEvent())
    }

    /** Draws a pin under the start and the end of the selection, on the pages of [pages] that show them. */
    fun drawPins(canvas: Canvas, pages: ViewGroup, book: Book?) {
        if (book == null || !isTextSelected) return
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Res.getReaderColor(R.array.theme_blue_n) }
        val radius = Utils.dp2pixel(6f).toFloat()
        val rect = Rect()
        pages.descendants.filterIsInstance<AbsPageView>().forEach { page ->
            for (position in arrayOf(selectionRange.startPosition, selectionRange.endPosition)) {
                val point = page.pointOf(position) ?: continue
                rect.set(point.x.toInt(), point.y.toInt(), point.x.toInt(), point.y.toInt())
                pages.offsetDescendantRectToMyCoords(page, rect)
                canvas.drawCircle(rect.left.toFloat(), rect.top + radius, radius, paint)
            }
        }
    }

    fun clear() {
        if (selectionRange === Range.EMPTY) return
        selectionRange = Range.EMPTY
        EventBusUtils.post(SelectionUpdatedEvent())
    }
}
