/*
 * Draws a red wavy line under each rect. One wave path as wide as the screen is built once in the
 * companion object, starting near y 0. For each rect a copy is shifted down to the rect's bottom
 * and drawn with the canvas clipped to that rect, so only the part inside the rect shows.
 */
package com.talderex.book.reader.helper.reader

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import com.talderex.book.reader.R
import com.talderex.book.reader.constant.screenWidthPX
import com.talderex.book.reader.extension.dp
import com.talderex.book.reader.extension.dpF
import com.talderex.book.reader.util.PaintUtils
import com.talderex.book.reader.util.Res

class WavyUnderlineDrawer : UnderLineHelper.UnderLineDrawer {
    override fun drawUnderline(canvas: Canvas, rectList: List<RectF>) {
        val p = PaintUtils.obtainPaint()
        p.strokeWidth = DEF_STROKE_WIDTH
        p.style = Paint.Style.STROKE
        p.color = COLOR

        for (rect in rectList) {
            // The mean of bottom minus A and bottom minus 2A, with amplitude A, which is bottom
            // minus 1.5A. For example, with A at 4 px and bottom at 100 it gives 94.
            val offset = (rect.bottom - DEF_AMPLITUDE + (rect.bottom - DEF_AMPLITUDE * 2)) / 2
            // Copied so the shared PATH keeps its origin for the following rects.
            val path = Path(PATH)
            path.offset(0f, offset.toFloat())

            canvas.save()
            // The clip trims the full-width wave to this rect, and the save/restore pair drops the
            // clip before the next rect.
            canvas.clipRect(rect)
            canvas.drawPath(path, p)
            canvas.restore()
        }

        PaintUtils.recyclePaint(p)
    }

    companion object {
        private val DEF_AMPLITUDE = 2.dp
        private val DEF_STROKE_WIDTH = 1.dpF
        private val DEF_A_QUARTER_WAVE_WIDTH = 2.dpF
        private val COLOR = Res.getColor(R.color.red_n)

        // One wave line across the whole screen width, shifted per rect when drawing
        private val PATH = Path().apply {
            val middle = DEF_AMPLITUDE / 2f

            val top = 0f
            val bottom = middle * 2
            moveTo(0f, middle)

            val waveWidth = DEF_A_QUARTER_WAVE_WIDTH * 2

            var up = true
            var x = 0f
            // Each pass adds half a wave from two quarter-wave curves, alternating above and below
            // the middle line. The loop runs until x passes the screen width, so the path spans
            // any rect on screen.
            while (x <= screenWidthPX) {
                if (up) {
                    quadTo(
                        x + DEF_A_QUARTER_WAVE_WIDTH * 0.5f,
                        (top - middle) * 0.5f,
                        x + DEF_A_QUARTER_WAVE_WIDTH,
                        top
                    )
                    quadTo(
                        x + DEF_A_QUARTER_WAVE_WIDTH * (1 + 0.5f),
                        (top - middle) * 0.5f,
                        x + waveWidth,
                        middle
                    )
                } else {
                    quadTo(
                        x + DEF_A_QUARTER_WAVE_WIDTH * 0.5f,
                        (bottom + middle) * 0.5f + middle,
                        x + DEF_A_QUARTER_WAVE_WIDTH,
                        bottom
                    )
                    quadTo(
                        x + DEF_A_QUARTER_WAVE_WIDTH * (1 + 0.5f),
                        (bottom + middle) * 0.5f + middle,
                        x + waveWidth,
                        middle
                    )
                }

                x += waveWidth
                up = !up
            }
        }
    }
}
