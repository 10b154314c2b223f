package com.talderex.book.reader.lib.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatCheckBox

/**
 * A check button drawn as an icon: the button drawable while checked, uncheckDrawable (or the
 * button drawable faded) while not. The icon is DEFAULT_SIZE_DP square in the middle, or fills the
 * view with customSize; a thin ring goes round it unless setDrawStroke(false), and a check mark
 * badge shows at its corner while checked unless disableCheck.
 */
class IconCheckButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    AppCompatCheckBox(context, attrs, defStyleAttr) {

    var customSize = false
    var disableCheck = false
    var uncheckDrawable: Drawable? = null
        set(value) {
            field = value
            invalidate()
        }

    // The parent constructor may already have stored the drawable through setButtonDrawable.
    private var icon: Drawable? = storedIcon()
    private var drawStroke = true
    private val density = resources.displayMetrics.density
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    init {
        super.setButtonDrawable(null)
        background = null
    }

    override fun setButtonDrawable(drawable: Drawable?) {
        icon = drawable
        invalidate()
    }

    private fun storedIcon(): Drawable? = icon

    fun setDrawStroke(draw: Boolean) {
        drawStroke = draw
        invalidate()
    }

    override fun getSuggestedMinimumWidth(): Int = (DEFAULT_SIZE_DP * density).toInt() + paddingLeft + paddingRight

    override fun getSuggestedMinimumHeight(): Int = (DEFAULT_SIZE_DP * density).toInt() + paddingTop + paddingBottom

    override fun onDraw(canvas: Canvas) {
        val available = minOf(width - paddingLeft - paddingRight, height - paddingTop - paddingBottom)
        val size = if (customSize) available else minOf(available, (DEFAULT_SIZE_DP * density).toInt())
        val left = paddingLeft + (width - paddingLeft - paddingRight - size) / 2
        val top = paddingTop + (height - paddingTop - paddingBottom - size) / 2
        val drawable = if (isChecked) icon else uncheckDrawable ?: icon
        drawable?.let {
            it.setBounds(left, top, left + size, top + size)
            it.alpha = if (!isChecked && uncheckDrawable == null) FADED_ALPHA else 255
            it.draw(canvas)
        }
        val radius = size / 2f
        if (drawStroke) {
            paint.style = Paint.Style.STROKE
            paint.strokeWidth = density
            paint.color = currentTextColor
            canvas.drawCircle(left + radius, top + radius, radius - density / 2, paint)
        }
        if (isChecked && !disableCheck) {
            val badge = size / 6f
            val cx = left + size - badge
            val cy = top + size - badge
            paint.style = Paint.Style.FILL
            paint.color = CHECK_GREEN
            canvas.drawCircle(cx, cy, badge, paint)
            paint.style = Paint.Style.STROKE
            paint.color = Color.WHITE
            paint.strokeWidth = badge / 3
            canvas.drawLine(cx - badge / 2, cy, cx - badge / 8, cy + badge / 2.5f, paint)
            canvas.drawLine(cx - badge / 8, cy + badge / 2.5f, cx + badge / 2, cy - badge / 3, paint)
        }
    }

    private companion object {
        const val DEFAULT_SIZE_DP = 24
        const val FADED_ALPHA = 96
        const val CHECK_GREEN = 0xFF42BD56.toInt()
    }
}
