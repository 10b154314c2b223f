/*
 * Draws a white rounded panel behind its children, with a blurred top-to-bottom theme gradient
 * showing only as a halo around it. onSizeChanged builds the gradient, the blur filter and the
 * inset bounds from the new size, and onDraw paints with them. Until the first size change the
 * shader and mask are null and the bounds are empty.
 */
package com.talderex.book.reader.view.container

import android.content.Context
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.widget.FrameLayout
import com.talderex.book.reader.R
import com.talderex.book.reader.extension.getThemedColor
import com.talderex.book.reader.util.PaintUtils
import com.talderex.book.reader.util.Utils
import com.talderex.book.reader.util.ViewUtils
import org.jetbrains.anko.leftPadding
import org.jetbrains.anko.rightPadding
import org.jetbrains.anko.topPadding

class ShadowContainer @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
): FrameLayout(context, attrs, defStyle) {
    private var mCornerShadowPaint = PaintUtils.obtainPaint()
    private var mEdgeShadowPaint = PaintUtils.obtainPaint()
    private val mCornerRadius: Float
    private val mBorderWidth: Float
    private var mShadowStartColor: Int = 0
    private var mShadowEndColor: Int = 0
    private var mContentBounds: RectF

    private var shader: LinearGradient? = null
    private var mask : BlurMaskFilter? = null

    init {
        mCornerRadius = Utils.dp2pixel(4f).toFloat()
        mBorderWidth = Utils.dp2pixel(3f).toFloat()
        mShadowStartColor = getThemedColor(R.attr.read_button_gradient_start)
        mShadowEndColor = getThemedColor(R.attr.read_button_gradient_end)

        mCornerShadowPaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG)
        mCornerShadowPaint.style = Paint.Style.FILL

        mContentBounds = RectF()

        mEdgeShadowPaint = Paint(mCornerShadowPaint)
        mEdgeShadowPaint.isAntiAlias = false
        // Top, left and right padding equal the border width so children sit inside the white
        // panel; bottom padding is left unchanged.
        topPadding = mBorderWidth.toInt()
        leftPadding = mBorderWidth.toInt()
        rightPadding = mBorderWidth.toInt()

        ViewUtils.setSoftLayerType(this)
        // FrameLayout normally skips onDraw, so this is needed for the panel and halo to appear.
        setWillNotDraw(false)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        // The gradient runs vertically along x = w/2 from y = 0 (start color) to y = h (end
        // color), and CLAMP holds the end colors beyond that span.
        shader = LinearGradient(
            w/2f, 0f,
            w/2f, h.toFloat(),
            intArrayOf(mShadowStartColor, mShadowEndColor),
            floatArrayOf(0f, 1f),
            Shader.TileMode.CLAMP
        )
        // OUTER blur draws only the 10px blur outside the shape's edge, not the shape itself.
        mask = BlurMaskFilter(10f, BlurMaskFilter.Blur.OUTER)

        // Inset the content by the border width on every side, leaving room for the blurred shadow
        mContentBounds = RectF(
            mBorderWidth + 0f,
            0f + mBorderWidth,
            w.toFloat() - mBorderWidth,
            h.toFloat() - mBorderWidth
        )
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        if (canvas != null) {
            val gradientPaint = PaintUtils.obtainPaint()
            gradientPaint.style = Paint.Style.FILL
            gradientPaint.shader = shader
            gradientPaint.maskFilter = mask
            // Drawn first so the solid panel below covers the gradient's interior and only the
            // outer blur stays visible.
            canvas.drawRoundRect(mContentBounds, mCornerRadius, mCornerRadius, gradientPaint)

            val solidPaint = PaintUtils.obtainPaint()
            solidPaint.style = Paint.Style.FILL
            // The color is read from the theme on every draw.
            solidPaint.color = getThemedColor(R.attr.white_ffffff)
            canvas.drawRoundRect(mContentBounds, mCornerRadius, mCornerRadius, solidPaint)

            // Both paints go back to the pool only after both rectangles are drawn.
            PaintUtils.recyclePaint(gradientPaint)
            PaintUtils.recyclePaint(solidPaint)
        }
    }
}
