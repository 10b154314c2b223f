/*
 * Paints a filled rectangle over the drawable's bounds, outlines it with a one-dip stroke in
 * strokeColor, then draws two short horizontal strokes at mid-height, one reaching in from each
 * side edge. All drawing uses a single paint borrowed from PaintUtils and handed back at the end.
 */
package com.talderex.book.reader.drawable

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.drawable.ColorDrawable
import com.talderex.book.reader.R
import com.talderex.book.reader.libs.dipF
import com.talderex.book.reader.libs.getColor
import com.talderex.book.reader.util.PaintUtils

class BorderDrawable(color: Int) : ColorDrawable(color) {
    /**
     * Public and mutable; it is read on every draw, so a new value shows at the next redraw.
     */
    var strokeColor = getColor(R.color.blue_15)

    override fun draw(canvas: Canvas) {
        val height = bounds.height()
        val width = bounds.width()

        val paint = PaintUtils.obtainPaint()
        // The rectangle is in local coordinates starting at 0,0, not at bounds.left/top.
        val rect = RectF(0F, 0F, width.toFloat(), height.toFloat())

        // draw fill color
        paint.color = color
        canvas.drawRect(rect, paint)

        // draw border
        paint.color = strokeColor
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = dipF(1)
        canvas.drawRect(rect, paint)

        // draw middle line segments from both edges
        val margin = width * 0.25f
        canvas.drawLine(0f, height / 2f, margin, height / 2f, paint)
        canvas.drawLine(width.toFloat(), height / 2f, width - margin, height / 2f, paint)

        PaintUtils.recyclePaint(paint)
    }
}
