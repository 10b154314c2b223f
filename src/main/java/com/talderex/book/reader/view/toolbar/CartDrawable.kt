/*
 * Draws a themed cart icon centred in its bounds and, when count is above zero, a red rounded
 * bubble holding the count near the icon's upper right corner. Assigning attachView starts a
 * repeating collection of the app view model's user info, which copies wishlistCount into count.
 * The count setter invalidates the drawable, so each new value causes draw to run again. Every
 * drawn size is multiplied by RD.sizeRadio().
 */
package com.talderex.book.reader.view.toolbar

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import android.view.View

import com.talderex.book.reader.R
import com.talderex.book.reader.app.App
import com.talderex.book.reader.extension.getDp
import com.talderex.book.reader.extension.getDpF
import com.talderex.book.reader.extension.launchOnRepeat
import com.talderex.book.reader.flavordelegate.WidgetRegisterDelegate as RD
import com.talderex.book.reader.util.CanvasUtils
import com.talderex.book.reader.util.PaintUtils
import com.talderex.book.reader.util.Res

class CartDrawable(val context: Context) : Drawable() {

    var attachView: View? = null
        set(value) {
            // Assigning null throws here, so the setter expects a non-null view.
            field = value!!
            // Through launchOnRepeat on the attached view, each emitted user info replaces count.
            value?.launchOnRepeat {
                App.get().viewModel.userInfo.collect {
                    count = it.wishlistCount
                }
            }
        }

    private val cartDrawable = Res.getDrawableWithThemedTint(
        context,
        R.drawable.ic_k_cart,
        R.attr.text_text
    )

    private val cartPaint by lazy { Paint() }
    /**
     * Each assignment requests a redraw, even when the value is unchanged.
     */
    private var count = 0
        set(value) {
            field = value
            invalidateSelf()
        }

    override fun draw(canvas: Canvas) {
        // The canvas is saved and its origin moved to the bounds centre, so the icon bounds can be
        // symmetric around zero; for example, with a ratio of 1 the 24dp icon spans -12dp to 12dp
        // on both axes.
        val saveCount = canvas.save()
        canvas.translate(bounds.width() / 2f, bounds.height() / 2f)

        cartDrawable?.setBounds(
            -24.getDp() * RD.sizeRadio() / 2,
            -24.getDp() * RD.sizeRadio() / 2,
            24.getDp() * RD.sizeRadio() / 2,
            24.getDp() * RD.sizeRadio() / 2
        )
        cartDrawable?.draw(canvas)

        cartDrawable?.let{
            if (count > 0) {
                // Moves the origin right by half the unscaled intrinsic width and up by half the
                // scaled intrinsic height, less 2dp, so the bubble centres on the icon's top
                // right.
                canvas.translate(
                    it.intrinsicWidth / 2f,
                    -it.intrinsicHeight * RD.sizeRadio() / 2f + 2.getDp()
                )

                val textPaint = PaintUtils.obtainPaint().apply {
                    color = Res.getColor(R.color.white)
                    textSize = 8.getDpF() * RD.sizeRadio()
                }

                val countWidth = textPaint.measureText(count.toString())
                val bubblePaint = PaintUtils.obtainPaint().apply {
                    color = Res.getThemeColor(context, R.attr.red_n)
                }

                // The bubble is centred on the new origin: its width is the text width plus 5dp
                // times the ratio on each side, and its height is the text size plus
                // TEXT_PADDING_VERTICAL above and below.
                canvas.drawRoundRect(
                    -TEXT_PADDING_HORIZONTAL.getDp() * RD.sizeRadio() - countWidth / 2,
                    -textPaint.textSize / 2 - TEXT_PADDING_VERTICAL,
                    TEXT_PADDING_HORIZONTAL.getDp() * RD.sizeRadio() + countWidth / 2,
                    textPaint.textSize / 2 + TEXT_PADDING_VERTICAL,
                    BUBBLE_RADIUS.getDpF(),
                    BUBBLE_RADIUS.getDpF(),
                    bubblePaint
                )

                // Writes the count centred on the bubble's centre.
                CanvasUtils.drawTextCenteredOnPoint(canvas, textPaint, 0f, 0f, count.toString())
            }
        }
        // Undoes both translations, so later drawing on this canvas is not offset.
        canvas.restoreToCount(saveCount)
    }

    override fun setAlpha(alpha: Int) {
        cartPaint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        cartPaint.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int {
        return PixelFormat.UNKNOWN
    }

    companion object {
        /**
         * Corner radius of the count bubble, in dp.
         */
        const val BUBBLE_RADIUS = 7
        const val TEXT_PADDING_HORIZONTAL = 5 // in dp
        const val TEXT_PADDING_VERTICAL = 5
    }
}
