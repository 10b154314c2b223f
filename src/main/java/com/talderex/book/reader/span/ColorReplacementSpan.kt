package com.talderex.book.reader.span

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.text.style.ReplacementSpan
import androidx.annotation.ColorInt

/**
 * A loading placeholder: takes the room of its text but draws, in its place, a rounded bar of
 * the given colour (a faint gray by default) as tall as the text.
 */
class ColorReplacementSpan @JvmOverloads constructor(@ColorInt private val color: Int = PLACEHOLDER_GRAY) : ReplacementSpan() {

    override fun getSize(paint: Paint, text: CharSequence, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        fm?.let { paint.getFontMetricsInt(it) }
        return paint.measureText(text, start, end).toInt()
    }

    override fun draw(canvas: Canvas, text: CharSequence, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        val oldColor = paint.color
        val oldStyle = paint.style
        paint.color = color
        paint.style = Paint.Style.FILL
        val bar = RectF(x, y + paint.ascent(), x + paint.measureText(text, start, end), y + paint.descent())
        val radius = bar.height() / 4
        canvas.drawRoundRect(bar, radius, radius, paint)
        paint.color = oldColor
        paint.style = oldStyle
    }

    private companion object {
        const val PLACEHOLDER_GRAY = 0x1F000000
    }
}
