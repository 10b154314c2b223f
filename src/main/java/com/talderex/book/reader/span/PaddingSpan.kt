package com.talderex.book.reader.span

import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.ReplacementSpan
import androidx.annotation.ColorInt

/**
 * Draws its text with extra space, in pixels, before and after it; in [colorInt] when one is set,
 * else in the text's own color.
 */
class PaddingSpan(private val paddingLeft: Int, private val paddingRight: Int) : ReplacementSpan() {

    @ColorInt
    var colorInt: Int? = null

    override fun getSize(paint: Paint, text: CharSequence, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        fm?.let { paint.getFontMetricsInt(it) }
        return paddingLeft + paint.measureText(text, start, end).toInt() + paddingRight
    }

    override fun draw(canvas: Canvas, text: CharSequence, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        val color = paint.color
        colorInt?.let { paint.color = it }
        canvas.drawText(text, start, end, x + paddingLeft, y.toFloat(), paint)
        paint.color = color
    }
}
