/*
 * Draws a small filled label with three rounded corners and a square bottom-right corner, and
 * writes its text in white on top. The text and fill colour come from XML attributes or from the
 * chained setters. The setters that change the text call requestLayout, so onMeasure works out the
 * width from the text again. onSizeChanged rebuilds the border path for the new size, and onDraw
 * fills that path and centres the text. The height is always the fixed HEIGHT value, while the
 * width follows the text unless the parent gives an exact width.
 */
package com.talderex.book.reader.view.store.card

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.talderex.book.reader.R
import com.talderex.book.reader.extension.getThemedColor
import com.talderex.book.reader.flavordelegate.WidgetRegisterDelegate
import com.talderex.book.reader.libs.str
import com.talderex.book.reader.util.CanvasUtils
import com.talderex.book.reader.util.Font
import com.talderex.book.reader.util.PaintUtils
import com.talderex.book.reader.util.Res
import org.jetbrains.anko.dimen
import org.jetbrains.anko.dip

class WidgetLabelView : View {
    private var labelText: String = ""
    /**
     * This dimension resource is used only when measuring the text width; drawing uses
     * LABEL_TEXT_SIZE, so changing it alters the width but not the drawn text size.
     */
    private var labelTextSize = R.dimen.general_font_size_medium
    private var labelColor = R.color.sky_blue

    /**
     * Pixel size of the drawn text: three quarters of the medium font size, scaled by sizeRadio.
     */
    private var LABEL_TEXT_SIZE = dimen(R.dimen.general_font_size_medium) * 0.75f * WidgetRegisterDelegate.sizeRadio()
    /**
     * Fixed height in pixels, 16dp scaled by sizeRadio; onMeasure ignores the height spec.
     */
    private var HEIGHT = dip(16 * WidgetRegisterDelegate.sizeRadio())

    private var labelBorder: Path = Path()
    private val cornerRect = RectF()

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        context.obtainStyledAttributes(attrs, R.styleable.WidgetLabelView, defStyle, 0).apply {
            // Resource ids default to -1 and only positive ids are applied, so a missing attribute
            // keeps the sky_blue colour and the empty text.
            getResourceId(R.styleable.WidgetLabelView_label_color, -1).also {
                if (it > 0) labelColor = it
            }

            getResourceId(R.styleable.WidgetLabelView_label_text, -1).also {
                if (it > 0) labelText = str(it)
            }

            // The TypedArray must be recycled once the attributes are read.
            recycle()
        }

    }

    /**
     * Replaces the text and requests layout so the width is measured again; returns this view for
     * chaining.
     */
    fun showFor(content: String) = apply {
        labelText = content
        requestLayout()
    }

    fun showFor(stringRes: Int) = apply {
        labelText = str(stringRes)
        requestLayout()
    }

    /**
     * Stores a colour resource id, not a colour value; nothing is invalidated, so the new colour
     * appears on the next draw.
     */
    fun bgColor(colorRes: Int) = apply {
        labelColor = colorRes
    }

    /**
     * Takes a dimension resource id that feeds only measureLabelWidth.
     */
    fun textSize(size: Int) = apply {
        labelTextSize = size
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val labelWidth = measuredWidth
        val desiredHeight = HEIGHT
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)

        // EXACTLY keeps the width from super.onMeasure; any other mode rounds the text width, so
        // 40.4px gives 40 and empty text gives 0.
        val width = when (widthMode) {
            MeasureSpec.EXACTLY -> labelWidth
            else -> Math.round(measureLabelWidth())
        }

        val height = desiredHeight

        setMeasuredDimension(width, height)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        // Corner radius of 3dp, so each corner rect is a 6dp square.
        val padding = dip(3).toFloat()

        val insetLeft = paddingLeft.toFloat()
        val insetRight = w - paddingRight.toFloat()
        val insetTop = paddingTop.toFloat()
        val insetBottom = h - paddingBottom.toFloat()

        // Border with rounded corners except the bottom-right one
        labelBorder.apply {
            reset()
            // The path starts at the bottom-right corner; arcTo with forceMoveTo false draws a
            // straight line to each arc's start, which forms the side edges, and close() draws the
            // bottom edge back here.
            moveTo(insetRight, insetBottom)
            cornerRect.set(insetRight - padding * 2, insetTop, insetRight, insetTop + padding * 2)
            arcTo(cornerRect, 0f, -90.0f, false)
            cornerRect.set(insetLeft, insetTop, insetLeft + padding * 2
                    , insetTop + padding * 2)
            arcTo(cornerRect, 270.0f, -90f, false)
            cornerRect.set(insetLeft, insetBottom - padding * 2, insetLeft + padding * 2, insetBottom)
            arcTo(cornerRect, 180f, -90f, false)
            close()
        }
    }

    override fun onDraw(canvas: Canvas) {
        val textY = height / 2f
        val labelPaint = PaintUtils.obtainPaint().apply {
            typeface = Font.Typeface_SANS_SERIF
        }

        // Empty text measures 0, so nothing is drawn, but the paint is still handed back below.
        val labelWidth = measureLabelWidth()
        if (labelWidth > 0) {
            labelPaint.color = Res.getColor(labelColor)
            labelPaint.style = Paint.Style.FILL_AND_STROKE
            canvas.drawPath(labelBorder, labelPaint)

            labelPaint.textSize = LABEL_TEXT_SIZE
            labelPaint.color = getThemedColor(R.attr.white_ffffff)

            // The text is centred at half the text width from the left edge, not at the view
            // centre, which matters when an exact width is wider than the text.
            CanvasUtils.drawTextCenteredOnPoint(canvas, labelPaint, 0 + labelWidth / 2, textY, labelText)
        }

        PaintUtils.recyclePaint(labelPaint)
    }

    private fun measureLabelWidth(): Float {
        if (labelText.isEmpty()) return 0f
        val paint = PaintUtils.obtainPaint(Res.getDimension(labelTextSize))
        // Scaled by sizeRadio, so 40px of text at a ratio of 1.5 gives 60px.
        val width: Float = paint.measureText(labelText) * WidgetRegisterDelegate.sizeRadio()
        PaintUtils.recyclePaint(paint)
        return width
    }
}
