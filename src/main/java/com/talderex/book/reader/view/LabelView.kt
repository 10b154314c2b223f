/*
 * LabelView draws a coloured rectangle with white text centred in it, at a fixed height of 16 dp
 * and a width fitted to the text. The colour and text come from showFor or from the label_color
 * and label_text XML attributes. Non-zero resource ids override directly set values each time the
 * view is measured or drawn. An empty label draws nothing.
 */
package com.talderex.book.reader.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet

import com.talderex.book.reader.R
import com.talderex.book.reader.entity.WorksV1
import com.talderex.book.reader.util.CanvasUtils
import com.talderex.book.reader.util.Font
import com.talderex.book.reader.util.PaintUtils
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.util.StringUtils

import org.jetbrains.anko.dip

class LabelView : BaseThemedView {

    var labelString: String = ""

    fun showFor(data: WorksV1) {
        labelColor = data.getLabelColor()
        labelString = data.getLabelStr()
        requestLayout()
    }

    fun showFor(_labelColor: Int, _labelStr: String) {
        labelColor = _labelColor
        labelString = _labelStr
        requestLayout()
    }

    @SuppressLint("DrawAllocation")
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val height = HEIGHT
        val maxWidth = measuredWidth

        // With an EXACTLY spec the parent's width is kept; otherwise the text width is rounded,
        // for example 37.6 to 38. The height spec is always ignored.
        val width: Int = when (MeasureSpec.getMode(widthMeasureSpec)) {
            MeasureSpec.EXACTLY -> maxWidth
            else -> Math.round(getLabelWidth())
        }

        setMeasuredDimension(width, height)
    }

    override fun onDraw(canvas: Canvas) {
        val top = 0.toFloat()
        val bottom = height.toFloat()
        // With top at 0, this is half the view height, the vertical centre used for the text.
        val labelTextY = top + (bottom + top) * 0.5f

        canvas.drawColor(Color.TRANSPARENT)

        val paint = PaintUtils.obtainPaint()
        paint.typeface = Font.Typeface_SANS_SERIF

        val labelWidth = getLabelWidth()

        if (labelWidth > 0) {

            // Resource ids take precedence here, so a colour passed to showFor is overwritten when
            // labelColorRes is set.
            if (labelColorRes != 0)
                labelColor = Res.getColor(labelColorRes)

            if (labelStringRes != 0)
                labelString = Res.getString(labelStringRes)

            // Draw background rectangle of label
            paint.color = labelColor
            paint.style = Paint.Style.FILL_AND_STROKE
            // The rectangle spans only the text width, so an EXACTLY-measured view that is wider
            // stays transparent past it.
            canvas.drawRect(0f, top, 0 + labelWidth, bottom, paint)

            // Draw text
            paint.textSize = LABEL_TEXT_SIZE
            paint.color = Res.getColor(R.array.white_arr)
            CanvasUtils.drawTextCenteredOnPoint(canvas, paint, 0 + labelWidth * 0.5f, labelTextY, labelString)
        }

        PaintUtils.recyclePaint(paint)

    }

    /**
     * The width is recomputed on every call, both during measure and during draw.
     */
    private fun getLabelWidth(): Float = measureLabelWidth()

    private fun measureLabelWidth(): Float {
        if (labelStringRes != 0) {
            // As a side effect, measuring replaces labelString with the resource text.
            labelString = Res.getString(labelStringRes)
        }

        if (StringUtils.isEmpty(labelString)) {
            return 0f
        }

        val labelTextSize = Res.getDimension(R.dimen.general_font_size_medium)

        val paint = PaintUtils.obtainPaint(labelTextSize)
        val width = paint.measureText(labelString)
        PaintUtils.recyclePaint(paint)

        return width
    }

    constructor(context: Context) : super(context) {
        HEIGHT = context.dip(16)
        // The text size is three quarters of 13 dp; at a density of 2, dip(13) is 26, giving 19.5
        // px.
        LABEL_TEXT_SIZE = context.dip(13) * .75f
        labelString = ""
    }

    constructor(context: Context, attrs: AttributeSet) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        HEIGHT = context.dip(16)
        LABEL_TEXT_SIZE = context.dip(13) * .75f
        labelString = ""

        // This reads the resource ids for the colour and text; missing attributes give 0, which
        // means no override.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.LabelView, defStyle, 0)

        labelColorRes = typedArray.getResourceId(R.styleable.LabelView_label_color, 0)
        labelStringRes = typedArray.getResourceId(R.styleable.LabelView_label_text, 0)

        typedArray.recycle()
    }

    /**
     * Kotlin runs property initializers before secondary constructor bodies, so these zero
     * defaults do not undo the assignments made in the constructors above.
     */
    var labelColorRes: Int = 0
    var labelStringRes: Int = 0
    var labelColor = 0

    var LABEL_TEXT_SIZE: Float = 0.0f

    var HEIGHT = 0

}
