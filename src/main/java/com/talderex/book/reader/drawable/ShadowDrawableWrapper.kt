/*
 * Draws a white rounded rectangle with a shadow layer, then the wrapped drawable over it.
 * onBoundsChange shrinks the wrapped drawable by shadowRadius on each side, draw paints the
 * rectangle at those inner bounds, and getPadding widens the wrapped padding by the same margin. A
 * null drawable makes the wrapper draw nothing.
 */
package com.talderex.book.reader.drawable

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import androidx.annotation.Px

/**
 * Draws the wrapped drawable with a soft shadow under it: the shadow is blurred by shadowRadius
 * and moved by dx/dy, and the drawable is inset so the shadow stays inside the bounds.
 */
class ShadowDrawableWrapper(
    context: Context,
    private val drawable: Drawable?,
    @Px private val shadowRadius: Int,
    @Px private val dx: Int,
    @Px private val dy: Int,
) : Drawable() {

    private val shadowPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        // SHADOW_COLOR is black at alpha 0x33. The white rectangle casts the shadow, and the
        // wrapped drawable is drawn over it.
        setShadowLayer(shadowRadius.toFloat(), dx.toFloat(), dy.toFloat(), SHADOW_COLOR)
    }
    /**
     * The corner radius is 4dp in pixels, for example 12px at density 3.
     */
    private val radius = context.resources.displayMetrics.density * CORNER_DP

    override fun onBoundsChange(bounds: Rect) {
        // For example, bounds (0,0,100,60) with shadowRadius 8 give (8,8,92,52). dx and dy do not
        // change the inset.
        drawable?.setBounds(
            bounds.left + shadowRadius, bounds.top + shadowRadius,
            bounds.right - shadowRadius, bounds.bottom - shadowRadius
        )
    }

    override fun draw(canvas: Canvas) {
        val inner = drawable?.bounds ?: return
        // The rectangle matches the drawable's inset bounds, so the shadow spreads into the margin
        // around it.
        canvas.drawRoundRect(RectF(inner), radius, radius, shadowPaint)
        drawable.draw(canvas)
    }

    override fun getPadding(padding: Rect): Boolean {
        drawable?.getPadding(padding)
        padding.left += shadowRadius
        padding.top += shadowRadius
        padding.right += shadowRadius
        padding.bottom += shadowRadius
        // Returning true makes the view use this padding. For example, wrapped padding 4 plus
        // shadowRadius 8 gives 12 per side.
        return true
    }

    override fun setAlpha(alpha: Int) {
        drawable?.alpha = alpha
        // The alpha applies to both layers, so the shadow fades together with the drawable.
        shadowPaint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        // Only the wrapped drawable is filtered, and the shadow keeps its colour.
        drawable?.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    private companion object {
        const val SHADOW_COLOR = 0x33000000
        const val CORNER_DP = 4f
    }
}
