/*
 * Draws a text run as usual, then paints a filled selection-mask rectangle over it to show a
 * highlight. The rectangle starts at the pen x and spans the run's width. It is trimmed at
 * full-width opening or closing punctuation and widened by the justification stretch. Vertically
 * it sits 4dp above the baseline.
 */
package com.talderex.book.reader.content.paragraph

import android.graphics.Canvas
import android.graphics.Paint
import com.talderex.book.reader.R
import com.talderex.book.reader.util.CanvasUtils
import com.talderex.book.reader.util.CharUtils
import com.talderex.book.reader.util.PaintUtils
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.util.Utils

/**
 * Draws highlight style
 */
class HighlightTextRun : TextRun() {
    public override fun draw(
        canvas: Canvas?,
        x: Float,
        y: Float,
        stretch: Float,
        textSize: Float,
        color: Int,
        isOutsideReader: Boolean,
        metrics: Paint.FontMetrics?
    ) {
        super.draw(canvas, x, y, stretch, textSize, color, false, metrics)

        var from = x
        var to = width + from

        // The paint comes from a pool and goes back through recyclePaint once the rectangle is
        // drawn.
        var paint = PaintUtils.obtainPaint(textSize, styles())
        paint.setColor(Res.getColor(R.color.reader_selection_mask))
        paint.setStyle(Paint.Style.FILL_AND_STROKE)

        // Full-width punctuation carries blank space in its glyph, so 0.4 text sizes are cut from
        // that side; at textSize 40 that is 16 px.
        if (CharUtils.isFullWidthStartPunctuation(firstChar())) {
            from += paint.getTextSize() * 0.4f
        }
        if (CharUtils.isFullWidthEndPunctuation(lastChar())) {
            to -= paint.getTextSize() * 0.4f
        }
        if (isStretchable()) {
            if (stretch != 0f) {
                // Adds stretch once per element the iterator yields: three stretch points at 2 px
                // widen the mask by 6 px.
                for (i in stretchIterator()) {
                    to += stretch
                }
            }
        }

        // Takes a center and two half-extents; at textSize 40 and 1dp = 2 px, the half-height is
        // 22 px.
        var bounds = CanvasUtils.rectFromCenterAndRadius(
            (from + to) / 2,
            (y - Utils.dp2pixel(4f)),
            (to - from) / 2,
            (textSize / 2 + Utils.dp2pixel(1f))
        )

        canvas?.drawRect(bounds, paint)
        PaintUtils.recyclePaint(paint)
    }
}
