/*
 * Draws a themed icon in a 24dp square centred in the bounds, with an optional badge. A small dot
 * drawable is painted near the lower right whenever the icon resolved. When count is positive,
 * pointType picks one of three markers: a red dot, a bold number, or a number on a rounded red
 * bubble. Setting count or pointType calls invalidateSelf so the host redraws. draw() moves the
 * canvas origin to the bounds centre, and each badge helper translates further from there before
 * painting.
 */
package com.talderex.book.reader.view.item

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.talderex.book.reader.R
import com.talderex.book.reader.extension.dp
import com.talderex.book.reader.extension.dpF
import com.talderex.book.reader.util.CanvasUtils
import com.talderex.book.reader.util.PaintUtils
import com.talderex.book.reader.util.Res

class CommonIconWithNotifyDrawable(
        val context: Context,
        val resId: Int = R.drawable.ic_k_cart
) : Drawable() {
    /**
     * Tinted with the theme's text colour; if this is null every drawing helper skips its work,
     * leaving an empty drawable.
     */
    private val iconDrawable = Res.getDrawableWithThemedTint(context, resId, R.attr.text_text)
    private val bluePointDrawable = Res.getDrawable(R.drawable.ic_k_dot)
    private val iconPaint by lazy { Paint() }
    /**
     * A count of zero or less hides the badge in draw.
     */
    var count: Int = 0
        set(value) {
            field = value
            invalidateSelf()
        }

    /**
     * Compared by string equality with the companion constants; any other value draws no badge,
     * though drawBluePoint's dot still appears.
     */
    var pointType: String = RED_POINT
        set(value) {
            field = value
            invalidateSelf()
        }

    /**
     * The canvas is translated to the bounds centre and restored at the end, so every helper below
     * measures its offsets from the icon centre.
     */
    override fun draw(canvas: Canvas) = canvas.run {
        val saveCount = save()
        translate(bounds.width() / 2f, bounds.height() / 2f)
        // Forces a 24dp square centred on the translated origin (-12dp to 12dp on each axis),
        // whatever the icon's intrinsic size.
        iconDrawable?.setBounds(-24.dp / 2, -24.dp / 2, 24.dp / 2, 24.dp / 2)
        // Drawn first so the icon paints over any overlap.
        drawBluePoint(canvas)
        iconDrawable?.draw(canvas)
        if (iconDrawable != null && count > 0) {
            // Each helper translates the canvas again; only one runs per frame, and restoreToCount
            // below undoes the shifts, so offsets never build up between draws.
            when (pointType) {
                RED_POINT -> drawRedPoint(this)
                BLACK_NUMBER -> drawNumber(this)
                NUMBER_WITH_REB_BG -> drawNumberWithBg(this)
            }
        }
        restoreToCount(saveCount)
        Unit
    }

    /**
     * Caps the label at "99+" for counts of 100 or more (150 shows "99+", 42 shows "42") and
     * measures it at 8dp. It moves the origin near the icon's upper right, then paints a red
     * rounded rectangle padded 4dp beside and 2dp above and below the text. For 8dp text the
     * bubble is 12dp tall with a 7dp corner radius, and the white label is centred on the same
     * origin.
     */
    fun drawNumberWithBg(canvas: Canvas) {
        canvas.run {
            iconDrawable?.let {
                if (count > 0) {
                    PaintUtils.obtainPaint().run textPaint@{
                        color = Color.WHITE
                        val count = count
                        textSize = 8.dpF
                        val textWidth = measureText(if (count < 100) count.toString() else "99+")
                        // the bubble offset uses this drawable's own intrinsic width
                        translate(it.intrinsicWidth / 2f - 3.dp + (textWidth - intrinsicWidth) / 2f, -it.intrinsicHeight / 2f + 2.dp)
                        PaintUtils.obtainPaint().run {
                            color = Res.getThemeColor(context, R.attr.red_n)
                            drawRoundRect(-textWidth / 2f - 4.dp, -this@textPaint.textSize / 2f - 2.dp, textWidth / 2 + 4.dp, this@textPaint.textSize / 2f + 2.dp, BUBBLE_RADIUS.dpF, BUBBLE_RADIUS.dpF, this)
                            val count1 = count
                            CanvasUtils.drawTextCenteredOnPoint(canvas, this@textPaint, 0f, 0f, if (count1 < 100) count1.toString() else "99+")
                            PaintUtils.recyclePaint(this)
                        }
                    }
                }
            }
            Unit
        }
    }

    /**
     * Sets the view's height to the icon's intrinsic height plus 11dp and leaves width alone;
     * assigning layoutParams back makes the view lay out again. With no icon, the params are
     * reassigned unchanged.
     */
    fun displayToView(imageView: ImageView) {
        imageView.layoutParams = imageView.layoutParams.apply {
            iconDrawable?.let {
                height = it.intrinsicHeight + 11.dp
            }
        }
        Unit
    }

    /**
     * Draws the full count with no cap, in 10dp bold themed text. The text is centred 7dp right of
     * an origin moved 2dp past the icon's right edge and 4dp below its top edge.
     */
    fun drawNumber(canvas: Canvas) = canvas.run {
        iconDrawable?.let {
            if (count > 0) {
                translate(it.intrinsicWidth / 2f + 2.dp, -it.intrinsicHeight / 2f + 4.dp)
                PaintUtils.obtainPaint().run textPaint@{
                    color = Res.getThemeColor(context, R.attr.gray_black_333333)
                    textSize = 10.dpF
                    typeface = Typeface.DEFAULT_BOLD
                    PaintUtils.obtainPaint().run {
                        color = Res.getThemeColor(context, R.attr.red_n)
                        CanvasUtils.drawTextCenteredOnPoint(canvas, this@textPaint, 7.dpF, 0f, count.toString())
                        PaintUtils.recyclePaint(this)
                    }
                }
            }
        }
        Unit
    }

    /**
     * Puts a 3dp-radius red circle 6dp right of the icon's right edge, level with its top edge;
     * the count itself is not shown.
     */
    fun drawRedPoint(canvas: Canvas) = canvas.run {
        iconDrawable?.let {
            if (count > 0) {
                translate(it.intrinsicWidth / 2f + 6.dp, -it.intrinsicHeight / 2f)
                PaintUtils.obtainPaint().run {
                    color = Res.getThemeColor(context, R.attr.white_ffffff)
                    textSize = 8.dpF
                    PaintUtils.obtainPaint().run {
                        color = Res.getThemeColor(context, R.attr.red_n)
                        drawCircle(0f, 0f, 3.dpF, this)
                        PaintUtils.recyclePaint(this)
                    }
                }
            }
        }
        Unit
    }

    /**
     * Centres the dot at (intrinsicWidth − 12dp, intrinsicHeight − 12dp) from the icon centre; for
     * a 24dp icon that is (12dp, 12dp), the lower right corner. It ignores count.
     */
    fun drawBluePoint(canvas: Canvas) {
        iconDrawable?.let {
            CanvasUtils.drawDrawableCenteredOnPoint(canvas, bluePointDrawable, it.intrinsicWidth.toFloat() - 12.dp, it.intrinsicHeight.toFloat() - 12.dp)
        }
    }

    override fun setAlpha(alpha: Int) {
        iconPaint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        iconPaint.colorFilter = colorFilter
    }

    override fun getOpacity(): Int = PixelFormat.UNKNOWN

    companion object {
        /**
         * The values pointType is matched against in draw.
         */
        const val RED_POINT = "redPoint"
        const val BLACK_NUMBER = "blackNumber"
        const val NUMBER_WITH_REB_BG = "numberWithRedBackground"

        const val BUBBLE_RADIUS = 7
        const val TEXT_PADDING_HORIZONTAL = 4
        const val TEXT_PADDING_VERTICAL = 2
    }
}
