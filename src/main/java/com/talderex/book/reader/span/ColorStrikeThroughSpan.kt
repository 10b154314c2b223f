/*
 * Draws a replacement span whose text is centered in a padded box and crossed by a horizontal line
 * across the whole box. getSize measures the text, adds padding and stores the result in mWidth,
 * which draw then reads, so draw relies on getSize having run first for the same text. Colors are
 * resource ids resolved through Res together with the inReader flag.
 */
package com.talderex.book.reader.span

import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.ReplacementSpan
import com.talderex.book.reader.R
import com.talderex.book.reader.util.CanvasUtils
import com.talderex.book.reader.util.PaintUtils
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.util.Utils

class ColorStrikeThroughSpan @JvmOverloads constructor(strikeThroughColor: Int = R.color.gray_a6a6a6, textColor: Int = 0) : ReplacementSpan() {
    private var mStrokeColor = strikeThroughColor
    private var mTextColor = textColor

    private var width = Utils.dp2pixel(1f)

    fun setWidth(width: Int) = apply {
        this.width = width
    }

    private var inReader = false

    private var mHorizontalPadding = 0
    private var mWidth = 0



    fun setEnableNightMode(enableNightMode: Boolean) = apply {
        inReader = enableNightMode
    }

    override fun draw(canvas: Canvas, text: CharSequence, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        // Text is centered in the measured box; the strike line spans the full measured width
        val cx = x + mWidth * 0.5f
        val cy = 0.5f * (top + bottom)

        // A text color of zero or below leaves the paint's existing color in place.
        if (mTextColor > 0) {
            paint.color = Res.getColor(mTextColor, inReader)
        }

        CanvasUtils.drawTextCenteredOnPoint(canvas, paint, cx, cy, text.subSequence(start, end))

        val strikePaint = PaintUtils.obtainStrokePaint(Res.getColor(mStrokeColor, inReader), width)
        canvas.drawLine(x, cy, x + mWidth, cy, strikePaint)
        PaintUtils.recyclePaint(strikePaint)
    }

    override fun getSize(paint: Paint, text: CharSequence, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        // With textSize 40 the padding is 10; text measuring 100 gives mWidth 110, and centering
        // leaves 5 pixels on each side.
        mHorizontalPadding = Math.round(paint.textSize * 0.25f)
        mWidth = Math.round(paint.measureText(text, start, end) + mHorizontalPadding)

        return mWidth
    }
}
