/*
 * Fills the bounds with a vertical gradient built from two colour ramps joined at a chosen
 * fraction of the height. The first ramp runs from the top to that fraction, then the colour
 * changes to the second ramp over a further hundredth of the height, and that ramp runs to the
 * bottom. Colours are kept as strings and parsed through Res on each draw.
 */
package com.talderex.book.reader.drawable

import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.ColorDrawable
import com.talderex.book.reader.util.PaintUtils
import com.talderex.book.reader.util.Res

/**
 * Colour arguments are colour strings handed to Res.parseColor; center is the fraction of the
 * height where the first ramp ends.
 */
class DoubleGradientDrawable(
        _startColor0: String = DEFAULT_START_0,
        _endColor0: String = DEFAULT_END_0,
        _startColor1: String = DEFAULT_START_1,
        _endColor1: String = DEFAULT_END_1,
        center: Float = 0.5f
) : ColorDrawable() {
    /**
     * These initializers run before the init block, which then overwrites them with the
     * constructor arguments.
     */
    private var startColor0 = DEFAULT_START_0
    private var endColor0 = DEFAULT_END_0
    private var startColor1 = DEFAULT_START_1
    private var endColor1 = DEFAULT_END_1
    private var centerPosition = 0.5f

    /**
     * Reused between draws so that no rectangle is allocated per frame.
     */
    private val area = RectF()

    override fun draw(canvas: Canvas) {
        val w = bounds.width().toFloat()
        val h = bounds.height().toFloat()
        // The gradient line runs straight down the horizontal centre, so the colour varies only
        // with y.
        val cx = w / 2
        val paint = PaintUtils.obtainPaint()

        area.set(0f, 0f, w, h)
        val colors = intArrayOf(
                Res.parseColor(startColor0), Res.parseColor(endColor0),
                Res.parseColor(startColor1), Res.parseColor(endColor1)
        )
        // With center 0.5 and h 400 the stops sit at 0, 200, 204 and 400 px, so the second ramp
        // starts 4 px below the first ramp's end.
        val stops = floatArrayOf(0f, centerPosition, centerPosition + 0.01f, 1f)
        paint.shader = LinearGradient(cx, 0f, cx, h, colors, stops, Shader.TileMode.CLAMP)
        canvas.drawRect(area, paint)

        PaintUtils.recyclePaint(paint)
    }

    companion object {
        const val DEFAULT_START_0 = "#80000000"
        const val DEFAULT_END_0 = "#00000000"

        const val DEFAULT_START_1 = "#00FFFFFF"
        const val DEFAULT_END_1 = "#FFFFFFFF"
    }

    /**
     * Copies the constructor arguments into the fields that draw reads.
     */
    init {
        this.startColor0 = _startColor0
        this.endColor0 = _endColor0
        this.startColor1 = _startColor1
        this.endColor1 = _endColor1
        this.centerPosition = center
    }
}
