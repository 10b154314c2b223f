/*
 * Draws a soft vertical shadow line down the left edge of the view. The line's colour comes from a
 * gradient that goes from the start colour to the end colour and back again. onSizeChanged
 * rebuilds the gradient and a small outward blur whenever the height changes, and onDraw strokes
 * the line with a pooled paint that carries both. Without a size change, the shader and mask stay
 * null and the line is drawn unshaded.
 */
package com.talderex.book.reader.view.container

import android.content.Context
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View

import com.talderex.book.reader.R
import com.talderex.book.reader.util.PaintUtils
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.util.ViewUtils

class ShadowDivider @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : View(context, attrs, defStyle) {
    private var mShadowStartColor: Int
    private var mShadowEndColor: Int

    private var shader: LinearGradient? = null

    private var mask : BlurMaskFilter? = null;
    private var path : Path? = null;


    private var mCornerShadowPaint: Paint

    private var mEdgeShadowPaint: Paint

    init {
        mCornerShadowPaint = PaintUtils.obtainPaint()
        mEdgeShadowPaint = PaintUtils.obtainPaint()

        mShadowStartColor = Res.getColor(R.color.blk_0_10);
        mShadowEndColor = Res.getColor(R.color.gray_50);

        mCornerShadowPaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG)
        mCornerShadowPaint.style = Paint.Style.FILL

        mEdgeShadowPaint = Paint(mCornerShadowPaint)
        mEdgeShadowPaint.isAntiAlias = false

        // Software rendering is required for the blur mask filter to have an effect;
        // setWillNotDraw(false) ensures onDraw is called.
        ViewUtils.setSoftLayerType(this)
        setWillNotDraw(false)
    }

    /**
     * Measuring is left entirely to View, so the divider's size comes from its layout params.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        val width = w.toFloat()
        val height = h.toFloat()

        // The start colour sits at both ends and the end colour in the middle; for a 200 px tall
        // view these are y = 0, y = 200 and y = 100.
        shader = LinearGradient(width / 2, 0f, width / 2, height, intArrayOf(mShadowStartColor, mShadowEndColor, mShadowStartColor),
                floatArrayOf(0f, 0.5f, 1.0f), Shader.TileMode.CLAMP)

        // A 2 px OUTER blur softens only the area outside the line, turning it into a faint
        // shadow.
        mask = BlurMaskFilter(2f, BlurMaskFilter.Blur.OUTER)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Borrowed on every frame and returned after drawing.
        val backgroundPaint = PaintUtils.obtainPaint()

        backgroundPaint.style = Paint.Style.FILL
        backgroundPaint.shader = shader;
        backgroundPaint.maskFilter = mask

        // vertical line along the left edge, shaded by the gradient and blurred outward
        canvas.drawLine(0F, 0F, 0F, height.toFloat(), backgroundPaint)

        PaintUtils.recyclePaint(backgroundPaint);
    }

}
