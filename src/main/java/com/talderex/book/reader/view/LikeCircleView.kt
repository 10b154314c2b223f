/*
 * Draws the red ring of a like's burst as one stroked circle whose inner and outer edges follow
 * two progress values. An animator sets the values, each setter repaints, and the view keeps no
 * other state.
 */
package com.talderex.book.reader.view

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View
import com.talderex.book.reader.R
import com.talderex.book.reader.util.PaintUtils
import com.talderex.book.reader.util.Res

/**
 * The ring that bursts behind the heart of a like: [outerCircleRadiusProgress] grows the filled
 * circle, [innerCircleRadiusProgress] then hollows it out.
 */
class LikeCircleView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    View(context, attrs, defStyle) {

    var outerCircleRadiusProgress = 0f
        set(value) {
            field = value
            invalidate()
        }
    var innerCircleRadiusProgress = 0f
        set(value) {
            field = value
            invalidate()
        }

    /**
     * Half the shorter side sets the scale. For a 100 by 80 view with outer 1 and inner 0.5, the
     * edges fall at 40 and 20, so a stroke 20 wide on radius 30 covers exactly 20 to 40.
     */
    override fun onDraw(canvas: Canvas) {
        val max = minOf(width, height) / 2f
        val outer = max * outerCircleRadiusProgress
        val inner = max * innerCircleRadiusProgress
        // Once the inner edge reaches the outer one, the ring is empty and nothing is drawn.
        if (outer <= inner) return
        val paint = PaintUtils.obtainPaint().apply {
            isAntiAlias = true
            style = android.graphics.Paint.Style.STROKE
            strokeWidth = outer - inner
            color = Res.getColor(R.color.red_n)
        }
        canvas.drawCircle(width / 2f, height / 2f, (outer + inner) / 2f, paint)
        PaintUtils.recyclePaint(paint)
    }
}
