package com.talderex.book.reader.drawable

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.Gravity
import androidx.annotation.ArrayRes
import androidx.annotation.DrawableRes
import com.talderex.book.reader.util.Res

/**
 * An icon in the colour of a themed colour array, with a badge (a red dot unless setBadge gives
 * another drawable) at one corner while showBadge is on. The badge is a quarter of the icon's
 * width, placed by gravity and moved by the offsets, which are shares of the icon's size.
 */
class BadgeDrawable(@DrawableRes iconRes: Int, @ArrayRes colorArrayRes: Int) : Drawable() {

    private val icon: Drawable = Res.getDrawable(iconRes).mutate().apply {
        colorFilter = PorterDuffColorFilter(Res.getThemedArrayColor(colorArrayRes), PorterDuff.Mode.SRC_IN)
    }
    private var badge: Drawable? = null
    private var showBadge = false
    private var gravity = Gravity.TOP or Gravity.RIGHT
    private var horizontalOffset = 0f
    private var verticalOffset = 0f
    private val dotPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.RED }

    fun setBadge(@DrawableRes badgeRes: Int) = apply { badge = Res.getDrawable(badgeRes).mutate() }

    fun showBadge(show: Boolean) = apply {
        showBadge = show
        invalidateSelf()
    }

    fun gravity(gravity: Int) = apply { this.gravity = gravity }

    /** Moves the badge both ways by the share of the icon's size. */
    fun offset(ratio: Float) = apply {
        horizontalOffset = ratio
        verticalOffset = ratio
    }

    fun badgeHorizontalOffset(ratio: Float) = apply { horizontalOffset = ratio }

    fun badgeVerticalOffset(ratio: Float) = apply { verticalOffset = ratio }

    override fun getIntrinsicWidth(): Int = icon.intrinsicWidth

    override fun getIntrinsicHeight(): Int = icon.intrinsicHeight

    override fun onBoundsChange(bounds: Rect) {
        icon.bounds = bounds
    }

    override fun draw(canvas: Canvas) {
        icon.draw(canvas)
        if (!showBadge) return
        val b = bounds
        val size = b.width() / 4
        val left = when (gravity and Gravity.HORIZONTAL_GRAVITY_MASK) {
            Gravity.LEFT -> b.left
            Gravity.CENTER_HORIZONTAL -> b.centerX() - size / 2
            else -> b.right - size
        } + (b.width() * horizontalOffset).toInt()
        val top = when (gravity and Gravity.VERTICAL_GRAVITY_MASK) {
            Gravity.BOTTOM -> b.bottom - size
            Gravity.CENTER_VERTICAL -> b.centerY() - size / 2
            else -> b.top
        } + (b.height() * verticalOffset).toInt()
        val badgeDrawable = badge
        if (badgeDrawable != null) {
            badgeDrawable.setBounds(left, top, left + size, top + size)
            badgeDrawable.alpha = dotPaint.alpha
            badgeDrawable.draw(canvas)
        } else {
            canvas.drawCircle(left + size / 2f, top + size / 2f, size / 2f, dotPaint)
        }
    }

    override fun setAlpha(alpha: Int) {
        icon.alpha = alpha
        dotPaint.alpha = alpha
        invalidateSelf()
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        icon.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
