package com.talderex.book.reader.span

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.text.style.ReplacementSpan
import android.view.Gravity
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.talderex.book.reader.util.Res

/**
 * Draws an icon in place of the text it covers, sized to the text: the icon's height is the text
 * size times ratio (its width follows the drawable's aspect), unless setCustomSize gives both.
 * The icon takes the text colour unless useOriginalColor, color or colorInt says otherwise. It
 * sits on the baseline, or in the middle of the line with drawOnCenter, moved down by
 * verticalOffsetRatio times the text size.
 */
class IconFontSpan private constructor(@DrawableRes private val iconRes: Int, private var icon: Drawable?) : ReplacementSpan() {

    constructor(@DrawableRes iconRes: Int) : this(iconRes, null)

    constructor(drawable: Drawable?) : this(0, drawable)

    constructor(bitmap: Bitmap?) : this(0, bitmap?.let { BitmapDrawable(Res.get(), it) })

    private var ratio = 1f
    private var verticalOffsetRatio = 0f
    private var paddingLeft = 0
    private var paddingRight = 0
    private var paddingRightRatio = 0f
    private var customWidth = 0f
    private var customHeight = 0f
    private var useOriginalColor = false
    @ColorRes
    private var colorRes = 0
    @ColorInt
    private var colorInt: Int? = null
    private var inReader = false
    private var translationX = 0f
    private var rotation = 0f
    private var flipped = false
    private var showNotification = false
    private var notificationOffsetX = 0f
    private var notificationOffsetY = 0f
    private var minWidth = 0
    private var gravity = Gravity.CENTER_HORIZONTAL

    var drawOnCenter = false

    fun ratio(ratio: Float) = apply { this.ratio = ratio }

    fun verticalOffsetRatio(ratio: Float) = apply { verticalOffsetRatio = ratio }

    fun paddingLeft(padding: Int) = apply { paddingLeft = padding }

    fun paddingRight(padding: Int) = apply { paddingRight = padding }

    /**
     * Right padding as a share of the text size, added to paddingRight.
     */
    fun paddingRightRatio(ratio: Float) = apply { paddingRightRatio = ratio }

    /**
     * The span is at least this wide; the icon sits in it by gravity (centred unless LEFT or RIGHT).
     */
    fun minWidth(width: Int) = apply { minWidth = width }

    fun gravity(gravity: Int) = apply { this.gravity = gravity }

    fun setCustomSize(width: Int, height: Int) = setCustomSize(width.toFloat(), height.toFloat())

    fun setCustomSize(width: Float, height: Float) = apply {
        customWidth = width
        customHeight = height
    }

    fun useOriginalColor(use: Boolean = true) = apply { useOriginalColor = use }

    /**
     * A colour resource (or themed colour array), read when drawn so it follows the current theme;
     * a colour already resolved (callers hand it getThemedColor's answer too) is taken as it is.
     */
    fun color(colorRes: Int): IconFontSpan = if (colorRes != 0 && runCatching { Res.get().getResourceTypeName(colorRes) }.isFailure) {
        colorInt(colorRes)
    } else apply {
        this.colorRes = colorRes
        colorInt = null
        useOriginalColor = false
    }

    fun colorInt(@ColorInt color: Int) = apply {
        colorInt = color
        colorRes = 0
        useOriginalColor = false
    }

    /**
     * Resolves color() through the reader's theme instead of the app's.
     */
    fun inReader(inReader: Boolean) = apply { this.inReader = inReader }

    @JvmName("drawOnCenter")
    fun setDrawOnCenter(center: Boolean) = apply { drawOnCenter = center }

    fun translationX(x: Number) = apply { translationX = x.toFloat() }

    fun rotation(degrees: Number) = apply { rotation = degrees.toFloat() }

    /**
     * Mirrors the icon left to right.
     */
    fun flipped() = apply { flipped = true }

    /**
     * A small red dot at the icon's top right corner, moved by setNotificationOffset.
     */
    fun showNotification(show: Boolean) = apply { showNotification = show }

    @ColorRes
    private var strikeColorRes = 0
    private var strikeWidth = 0

    /**
     * A line of the colour across the middle of the icon, as a price no longer paid.
     */
    fun addStrikeThrough(@ColorRes colorRes: Int, width: Int) = apply {
        strikeColorRes = colorRes
        strikeWidth = width
    }

    fun setNotificationOffset(x: Float, y: Float) = apply {
        notificationOffsetX = x
        notificationOffsetY = y
    }

    private fun drawable(): Drawable? {
        if (icon == null && iconRes != 0) {
            icon = Res.getDrawable(iconRes)?.mutate()
        }
        return icon
    }

    private fun iconHeight(paint: Paint): Float = if (customHeight > 0) customHeight else paint.textSize * ratio

    private fun iconWidth(paint: Paint): Float {
        if (customWidth > 0) return customWidth
        val d = drawable() ?: return 0f
        val h = iconHeight(paint)
        return if (d.intrinsicWidth > 0 && d.intrinsicHeight > 0) h * d.intrinsicWidth / d.intrinsicHeight else h
    }

    private fun contentWidth(paint: Paint): Float =
        paddingLeft + iconWidth(paint) + paddingRight + paint.textSize * paddingRightRatio

    fun getSpanWidth(paint: Paint): Float = maxOf(contentWidth(paint), minWidth.toFloat())

    private fun gravityOffset(paint: Paint): Float {
        val extra = getSpanWidth(paint) - contentWidth(paint)
        return when (gravity and Gravity.HORIZONTAL_GRAVITY_MASK) {
            Gravity.LEFT -> 0f
            Gravity.RIGHT -> extra
            else -> extra / 2
        }
    }

    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        if (fm != null) {
            paint.getFontMetricsInt(fm)
        }
        return getSpanWidth(paint).toInt()
    }

    override fun draw(
        canvas: Canvas, text: CharSequence?, start: Int, end: Int,
        x: Float, top: Int, y: Int, bottom: Int, paint: Paint
    ) {
        val d = drawable() ?: return
        val width = iconWidth(paint)
        val height = iconHeight(paint)
        d.setBounds(0, 0, width.toInt(), height.toInt())
        d.colorFilter = when {
            useOriginalColor -> null
            else -> PorterDuffColorFilter(tint(paint), PorterDuff.Mode.SRC_IN)
        }
        val iconTop = if (drawOnCenter) (top + bottom - height) / 2 else y - height
        canvas.save()
        canvas.translate(x + gravityOffset(paint) + paddingLeft + translationX, iconTop + paint.textSize * verticalOffsetRatio)
        if (rotation != 0f) canvas.rotate(rotation, width / 2, height / 2)
        if (flipped) canvas.scale(-1f, 1f, width / 2, height / 2)
        d.draw(canvas)
        if (showNotification) {
            val radius = height / 6
            val dot = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.RED }
            canvas.drawCircle(width - radius + notificationOffsetX, radius + notificationOffsetY, radius, dot)
        }
        if (strikeColorRes != 0) {
            val line = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                color = if (inReader) Res.getReaderColor(strikeColorRes) else Res.getColor(strikeColorRes)
                strokeWidth = strikeWidth.toFloat()
            }
            canvas.drawLine(0f, height / 2, width, height / 2, line)
        }
        canvas.restore()
    }

    @ColorInt
    private fun tint(paint: Paint): Int = colorInt
        ?: if (colorRes != 0) (if (inReader) Res.getReaderColor(colorRes) else Res.getColor(colorRes)) else paint.color
}
