/*
 * Draws seven red dots on a circle around the centre, placing and sizing them from one progress
 * value that an animator sets. Each set repaints the view.
 */
package com.talderex.book.reader.view

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View
import com.talderex.book.reader.R
import com.talderex.book.reader.util.PaintUtils
import com.talderex.book.reader.util.Res
import kotlin.math.cos
import kotlin.math.sin

/**
 * The dots a like throws out around the heart; [currentProgress] from 0 to 1 moves them outwards
 * and shrinks them away.
 */
class LikeDotsView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    View(context, attrs, defStyle) {

    var currentProgress = 0f
        set(value) {
            field = value
            invalidate()
        }

    override fun onDraw(canvas: Canvas) {
        // Nothing is drawn at 0, or at 1 and beyond, so the dots appear only while the animation
        // runs.
        if (currentProgress <= 0f || currentProgress >= 1f) return
        val max = minOf(width, height) / 2f
        // The dots travel from half to nine tenths of the half-side and shrink from a twelfth of
        // it to nothing. With a half-side of 60 and progress 0.5, the distance is 42 and the dot
        // radius 2.5.
        val distance = max * (0.5f + 0.4f * currentProgress)
        val dot = max / 12f * (1f - currentProgress)
        val paint = PaintUtils.obtainPaint().apply {
            isAntiAlias = true
            color = Res.getColor(R.color.red_n)
        }
        for (i in 0 until DOTS) {
            // Angles step by a seventh of a turn from 0, so the first dot sits straight right of
            // the centre.
            val angle = Math.PI * 2 * i / DOTS
            canvas.drawCircle(width / 2f + (distance * cos(angle)).toFloat(),
                height / 2f + (distance * sin(angle)).toFloat(), dot, paint)
        }
        PaintUtils.recyclePaint(paint)
    }

    companion object {
        private const val DOTS = 7
    }
}
