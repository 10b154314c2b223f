/*
 * Draws a 1 dp blue line along the bottom of each given rect, using a pooled paint that is handed
 * back after drawing.
 */
package com.talderex.book.reader.helper.reader

import android.graphics.Canvas
import android.graphics.RectF
import com.talderex.book.reader.R
import com.talderex.book.reader.extension.dpF
import com.talderex.book.reader.util.PaintUtils
import com.talderex.book.reader.util.Res

class BlueUnderlineDrawer : UnderLineHelper.UnderLineDrawer {
    override fun drawUnderline(canvas: Canvas, rectList: List<RectF>) {
        val p = PaintUtils.obtainPaint()
        p.strokeWidth = UNDERLINE_STROKE_WIDTH
        p.color = COLOR
        // Half the stroke width, so the stroked line sits inside the rect rather than straddling
        // its bottom edge.
        val inset = p.strokeWidth / 2

        rectList.forEach {
            canvas.drawLine(it.left, it.bottom - inset, it.right, it.bottom - inset, p)
        }
        PaintUtils.recyclePaint(p)
    }

    companion object {
        private val COLOR = Res.getColor(R.color.blue_n)
        private val UNDERLINE_STROKE_WIDTH = 1.dpF
    }
}
