/*
 * Draws this layout and its children into an offscreen layer whose paint carries a zero-saturation
 * color matrix filter when enableBlackWhiteStyle is true, so the whole subtree, background
 * included, appears in grayscale. The setter only swaps the paint's filter and does not
 * invalidate, so a change shows on the next redraw.
 */
package com.talderex.book.reader.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.util.AttributeSet
import android.widget.FrameLayout

class GrayFrameLayout(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {
    var enableBlackWhiteStyle: Boolean = false
        set(value) {
            field = value
            // Setting false clears the filter from the paint, so turning the flag off restores
            // color.
            if (value) {
                mPaint.colorFilter = ColorMatrix().apply { setSaturation(0f) }.let {
                    ColorMatrixColorFilter(it)
                }
            } else {
                mPaint.colorFilter = null
            }
        }

    private val mPaint = Paint()

    override fun dispatchDraw(canvas: Canvas) {
        // A null bounds layer covers the whole canvas; restore composites it through mPaint's
        // filter.
        canvas.saveLayer(null, mPaint, Canvas.ALL_SAVE_FLAG)
        super.dispatchDraw(canvas)
        canvas.restore()
    }

    override fun draw(canvas: Canvas) {
        canvas.saveLayer(null, mPaint, Canvas.ALL_SAVE_FLAG)
        super.draw(canvas)
        canvas.restore()
    }
}
