/*
 * Draws a pill-shaped count badge with centred text. showFor stores the colour and text and
 * requests layout. onMeasure then fixes the height at 16dp and, unless the width is exact, sizes
 * the width to the padded text. onDraw fills a rounded rectangle of that width and centres the
 * text in it, and an empty label measures and draws as nothing.
 */
package com.talderex.book.reader.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import com.talderex.book.reader.R
import com.talderex.book.reader.libs.dipF
import com.talderex.book.reader.libs.getColor
import com.talderex.book.reader.util.CanvasUtils
import com.talderex.book.reader.util.Font
import com.talderex.book.reader.util.PaintUtils
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.util.StringUtils
import org.jetbrains.anko.dimen
import org.jetbrains.anko.dip

class CountLabelView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : BaseThemedView(context, attrs, defStyle) {
    private val HEIGHT = dip(16)
    private val LABEL_TEXT_SIZE = dimen(R.dimen.general_font_size_tiny).toFloat()

    /**
     * This is half of the 16dp height, so the badge ends are full semicircles.
     */
    private val RADIUS = dipF(8)

    private var labelColor: Int = 0
    private var labelString: String = ""


    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // The height is 16dp whatever the height spec asks for.
        val height = HEIGHT
        val width: Int
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)

        if (widthMode == MeasureSpec.EXACTLY) {
            width = measuredWidth
        } else {
            // The width follows the label text alone, so the badge can shrink.
            val labelWidth = measureLabelWidth()
            width = Math.round(labelWidth)
        }

        setMeasuredDimension(width, height)
    }

    override fun onDraw(canvas: Canvas) {
        val top = 0f
        val left = 0f
        val bottom = top + height
        val vCenter = (top + bottom) * 0.5f

        val paint = PaintUtils.obtainPaint()
        paint.setTextSize(LABEL_TEXT_SIZE)
        paint.setTypeface(Font.Typeface_SANS_SERIF_BOLD)

        val labelWidth = this.labelWidth
        if (labelWidth > 0) {
            paint.setColor(labelColor)
            paint.setStyle(Paint.Style.FILL_AND_STROKE)
            val rect = RectF(left, top, left + labelWidth, bottom)
            canvas.drawRoundRect(rect, RADIUS, RADIUS, paint)

            paint.setColor(Res.getColor(R.array.white_arr))
            CanvasUtils.drawTextCenteredOnPoint(canvas, paint, left + labelWidth * 0.5f, vCenter, labelString)
        }
        PaintUtils.recyclePaint(paint)
    }

    /**
     * Padded text width, never narrower than the measured width, so an exactly sized view is
     * filled edge to edge; it is 0 for an empty label, which skips drawing.
     */
    private val labelWidth: Float
        get() {
            val textWidth = measureLabelWidth()
            return if (textWidth > 0) Math.max(textWidth, measuredWidth.toFloat()) else 0f
        }

    private fun measureLabelWidth(): Float {
        if (StringUtils.isEmpty(labelString)) {
            return 0f
        }

        val paint = PaintUtils.obtainPaint(Res.getDimension(R.dimen.general_font_size_tiny))
        // single characters get more padding so the label stays round
        val labelWidth = paint.measureText(labelString) + dipF(if (labelString.length > 1) 6 else 10)
        PaintUtils.recyclePaint(paint)

        return labelWidth
    }

    fun showFor(count: Int) {
        val color = R.color.red_bubble.getColor()

        // Counts above 99 are capped, so 150 shows "99" and 7 shows "7".
        val labelString = if (count > 99) "99" else count.toString()

        showFor(color, labelString)
    }

    /**
     * labelColor goes straight to paint.setColor, so it must be a colour value and not a resource
     * id. requestLayout runs onMeasure again so the width follows the new text.
     */
    fun showFor(_labelColor: Int, _labelStr: String) {
        labelColor = _labelColor
        labelString = _labelStr
        requestLayout()
    }
}
