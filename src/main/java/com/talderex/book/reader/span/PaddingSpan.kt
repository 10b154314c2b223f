package com.talderex.book.reader.span

import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.ReplacementSpan

/**
 * Draws its text unchanged with extra space, in pixels, before and after it.
 */
class PaddingSpan(private val paddingLeft: Int, private val paddingRight: Int) : ReplacementSpan() {

    override fun getSize(paint: Paint, text: CharSequence, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        fm?.let { paint.getFontMetricsInt(it) }
        return paddingLeft + paint.measureText(text, start, end).toInt() + paddingRight
    }

    override fun draw(canvas: Canvas, text: CharSequence, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        canvas.drawText(text, start, end, x + paddingLeft, y.toFloat(), paint)
    }
}
