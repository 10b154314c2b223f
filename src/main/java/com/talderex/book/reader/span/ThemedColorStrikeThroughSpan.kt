/*
 * Measures as plain text but draws the text itself. It sets its own colour and stroke width on the
 * shared Paint and restores both afterwards, so the rest of the line keeps its own.
 */
package com.talderex.book.reader.span

import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.ReplacementSpan
import androidx.annotation.ColorInt

/**
 * Draws its text in textColor, struck through by a line in strikeColor at the text's middle;
 * callers pass colours of the current theme.
 */
class ThemedColorStrikeThroughSpan(@ColorInt private val strikeColor: Int, @ColorInt private val textColor: Int) : ReplacementSpan() {

    override fun getSize(paint: Paint, text: CharSequence, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        fm?.let { paint.getFontMetricsInt(it) }
        return paint.measureText(text, start, end).toInt()
    }

    override fun draw(canvas: Canvas, text: CharSequence, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        val oldColor = paint.color
        val oldWidth = paint.strokeWidth
        paint.color = textColor
        canvas.drawText(text, start, end, x, y.toFloat(), paint)
        val width = paint.measureText(text, start, end)
        // Ascent is negative, so this is midway between the text's top and bottom: y=100, ascent
        // -30 and descent 10 give 90.
        val middle = y + (paint.ascent() + paint.descent()) / 2
        paint.color = strikeColor
        // A sixteenth of the text size, at least 1px: 32px text gives a 2px line.
        paint.strokeWidth = (paint.textSize / 16).coerceAtLeast(1f)
        canvas.drawLine(x, middle, x + width, middle, paint)
        paint.color = oldColor
        paint.strokeWidth = oldWidth
    }
}
