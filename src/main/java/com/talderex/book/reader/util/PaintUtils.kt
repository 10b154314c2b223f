package com.talderex.book.reader.util

import android.graphics.Color
import android.graphics.Paint
import android.graphics.PaintFlagsDrawFilter
import androidx.core.graphics.ColorUtils
import java.util.ArrayDeque

/**
 * A pool of anti-aliased paints for drawing code: each obtainPaint is handed back with
 * recyclePaint, which resets the paint for its next user.
 */
object PaintUtils {
    private const val POOL_SIZE = 16
    private val pool = ArrayDeque<Paint>()

    @JvmField
    val sDrawFilter = PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)

    @JvmStatic
    fun obtainPaint(): Paint {
        val paint = synchronized(pool) { pool.pollFirst() } ?: Paint()
        paint.isAntiAlias = true
        return paint
    }

    @JvmStatic
    fun obtainPaint(textSize: Float): Paint = obtainPaint().apply { this.textSize = textSize }

    /** A paint of the size in the style of a text run (its bold and italic bits, as TextRun gives them). */
    @JvmStatic
    fun obtainPaint(textSize: Float, style: Int): Paint = obtainPaint(textSize).apply {
        typeface = android.graphics.Typeface.defaultFromStyle(
            (if (style and 1 != 0) android.graphics.Typeface.BOLD else 0) or (if (style and 2 != 0) android.graphics.Typeface.ITALIC else 0))
    }

    @JvmStatic
    fun obtainStrokePaint(color: Int, width: Int): Paint = obtainStrokePaint(color, width.toFloat())

    @JvmStatic
    @JvmOverloads
    fun obtainStrokePaint(color: Int, width: Float = 1f): Paint = obtainPaint().apply {
        style = Paint.Style.STROKE
        this.color = color
        strokeWidth = width
    }

    @JvmStatic
    fun recyclePaint(paint: Paint?) {
        paint ?: return
        paint.reset()
        synchronized(pool) {
            if (pool.size < POOL_SIZE && !pool.contains(paint)) pool.addFirst(paint)
        }
    }

    /**
     * How many characters of [text] fit in [maxWidth].
     */
    @JvmStatic
    fun breakText(paint: Paint, text: CharSequence?, maxWidth: Float): Int {
        if (text.isNullOrEmpty()) return 0
        return paint.breakText(text, 0, text.length, true, maxWidth, null)
    }

    @JvmStatic
    fun breakText(paint: Paint, text: CharSequence?, maxWidth: Int): Int = breakText(paint, text, maxWidth.toFloat())

    /**
     * Darkens the paint's colour on night pages.
     */
    @JvmStatic
    fun applyNightModeMaskIfNeeded(paint: Paint) {
        if (ThemedUtils.isUsingDarkMode()) {
            paint.color = ColorUtils.blendARGB(paint.color, Color.BLACK, 0.3f)
        }
    }
}
