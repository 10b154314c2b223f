/*
 * Fills each given rect in yellow at 20% alpha as a highlight, using a pooled paint that is handed
 * back after drawing.
 */
package com.talderex.book.reader.helper.reader

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import com.talderex.book.reader.R
import com.talderex.book.reader.util.PaintUtils
import com.talderex.book.reader.util.Res

class HighLightUnderlineDrawer : UnderLineHelper.UnderLineDrawer {

    override fun drawUnderline(canvas: Canvas, rectList: List<RectF>) {
        val p = PaintUtils.obtainPaint()

        p.style = Paint.Style.FILL
        p.color = COLOR
        // Whatever stroke width the obtained paint carries is used as an inset, shrinking each
        // filled area by that much at top and bottom.
        val inset = p.strokeWidth

        rectList.forEach {
            canvas.drawRect(it.left, it.top + inset, it.right, it.bottom - inset, p)
        }
        PaintUtils.recyclePaint(p)
    }

    companion object {
        private val COLOR = Res.getColorOverridingAlpha(R.color.yellow, 0.2f)
    }
}
