/*
 * Draws a soft gradient glow behind a rounded content card and hosts its children inside that
 * card. Sizes and themed colours are resolved once at construction. onSizeChanged then builds the
 * vertical gradient shader, the outward blur mask and the card rectangle from the view's new size,
 * and onDraw must run after it because it reads all three. Each frame paints the rectangle twice:
 * first with the blurred gradient, then with a flat themed fill that hides the gradient inside the
 * card. Only the blur that spills past the edges stays visible.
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

class ProfileBottomShadowContainer @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : FrameLayout(context, attrs, defStyle) {
    private val mCornerRadius: Float
    private val mBorderWidth: Float

    private var mShadowStartColor: Int
    private var mShadowEndColor: Int

    private var shader: LinearGradient? = null

    private var mask : BlurMaskFilter? = null;

    private var mContentBounds: RectF

    private var mCornerShadowPaint: Paint

    private var mEdgeShadowPaint: Paint

    init {
        mCornerShadowPaint = PaintUtils.obtainPaint()
        mEdgeShadowPaint = PaintUtils.obtainPaint()

        // The border width serves twice: as the padding that keeps children inside the card and as
        // the inset of the painted rectangle from the view edges.
        mCornerRadius = Utils.dp2pixel(4f).toFloat()
        mBorderWidth = Utils.dp2pixel(3f).toFloat()

        mShadowStartColor = getThemedColor(R.attr.read_button_gradient_start)
        mShadowEndColor = getThemedColor(R.attr.read_button_gradient_end)

        mCornerShadowPaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG)
        mCornerShadowPaint.style = Paint.Style.FILL

        mContentBounds = RectF()

        mEdgeShadowPaint = Paint(mCornerShadowPaint)
        mEdgeShadowPaint.isAntiAlias = false

        // Only the top, left and right are padded, so children can reach the bottom edge of the
        // view.
        topPadding = mBorderWidth.toInt()
        leftPadding = mBorderWidth.toInt()
        rightPadding = mBorderWidth.toInt()

        // The blur mask filter set in onDraw needs software rendering to take effect, and
        // setWillNotDraw(false) is needed because a FrameLayout otherwise skips onDraw.
        ViewUtils.setSoftLayerType(this)
        setWillNotDraw(false)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        val width = w.toFloat()
        val height = h.toFloat()

        // The gradient runs straight down the horizontal centre: the start colour is at y = 0, the
        // end colour at y = height, and it is clamped beyond those.
        shader = LinearGradient(width / 2, 0f, width / 2, height, intArrayOf(mShadowStartColor, mShadowEndColor),
                floatArrayOf(0f, 1.0f), Shader.TileMode.CLAMP)

        // OUTER draws only the blur outside the shape, 10 px wide, which produces the glow ring.
        mask = BlurMaskFilter(10f, BlurMaskFilter.Blur.OUTER)

        val padding = 0
        val offset = 0
        val border = (padding + mBorderWidth)
        // With padding and offset at 0, the rectangle is inset by the border width on all four
        // sides; for a 300×100 view with a 6 px border it is (6, 6, 294, 94).
        mContentBounds = RectF(border + offset, padding.toFloat() + border, width - border, height - border)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Paints are borrowed from the pool on each frame and must be handed back at the end.
        val backgroundPaint = PaintUtils.obtainPaint()

        backgroundPaint.style = Paint.Style.FILL
        backgroundPaint.shader = shader;
        backgroundPaint.maskFilter = mask

        // draw the blurred gradient shadow around the content bounds
        canvas.drawRoundRect(
                mContentBounds,
                mCornerRadius,
                mCornerRadius, backgroundPaint
        )

        // This fill covers the gradient inside the card, so the gradient shows only where the
        // OUTER blur extends past the rectangle.
        val areaPaint = PaintUtils.obtainPaint()

        areaPaint.style = Paint.Style.FILL
        areaPaint.color = getThemedColor(R.attr.white_ffffff)

        // fill the content area
        canvas.drawRoundRect(
                mContentBounds,
                mCornerRadius,
                mCornerRadius,
                areaPaint
        )

        PaintUtils.recyclePaint(backgroundPaint);
        PaintUtils.recyclePaint(areaPaint)
    }

}
