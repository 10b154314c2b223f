/*
 * Draws a range as bold plain text followed by a label: the characters from labelStartPosition
 * onward are drawn at 70% size, centred on a rounded rectangle filled with a color resource.
 * getSize reports the width of the whole range at the paint's size plus padding and leftMargin.
 * draw then measures each part again and places the label right after the plain part, shifted by
 * leftMargin. labelStartPosition is relative to start and must lie between 0 and end minus start,
 * or subSequence throws.
 */
package com.talderex.book.reader.span

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.text.style.ReplacementSpan
import com.talderex.book.reader.R
import com.talderex.book.reader.libs.dipF
import com.talderex.book.reader.libs.getColor
import com.talderex.book.reader.util.CanvasUtils
import com.talderex.book.reader.util.Font
import com.talderex.book.reader.util.PaintUtils

class LabelSpan2 : ReplacementSpan() {
    private val labelTextRatio = 0.7f
    private val paddingRatio = 0.25f

    private var _width = 0
    private var labelWidth = 0 // 标签文字的宽度
    private var labelIndex = 0 // 标签文字的起始位置

    // The text is split at this index into plain text and label text
    var labelStartPosition: Int
        get() = labelIndex
        set(i) {
            labelIndex = i
        }

    private var radius = dipF(1)

    private val textColorRes = R.color.day_text_invert
    private val backgroundColorRes = R.color.red_n

    private var leftMarginData = 0

    var leftMargin: Int
        get() = leftMarginData
        set(v) {
            leftMarginData = v
        }



    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        // Total for both sides; at text size 40 it is 20 px.
        val padding = (paint.textSize * paddingRatio * 2).toInt()
        _width = paint.measureText(text, start, end).toInt() + padding + leftMargin
        labelWidth = paint.measureText(text, start + labelStartPosition, end).toInt() + padding + leftMargin
        return _width
    }

    override fun draw(canvas: Canvas, text: CharSequence?, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        val labelXTransform = x
        // Line centre lifted by 1dp.
        val labelYTransform = (top + bottom) * 0.5f - dipF(1)

        // left part: plain text
        val part2Text: CharSequence? = text?.subSequence(start, labelStartPosition + start)
        val part2Width = paint.measureText(part2Text.toString())

        // This changes the caller's paint: it stays bold, and below its size is set to 70%, after
        // this returns.
        paint.typeface = Font.Typeface_SANS_SERIF_BOLD
        CanvasUtils.drawTextCenteredOnPoint(
            canvas,
            paint,
            part2Width / 2f + labelXTransform,
            labelYTransform,
            part2Text)

        // Both come from the full size before it is reduced: at 40 px the label is 40 px tall with
        // 20 px of padding around 28 px text.
        val padding = paint.textSize * paddingRatio * 2
        val labelHeight = paint.textSize * .5f

        // right part: label
        val originTextSize = paint.textSize
        paint.textSize = originTextSize * labelTextRatio
        val leftText = text?.subSequence(start + labelStartPosition, end)
        val labelWidth = paint.measureText(leftText.toString()) + padding

        val fillPaint = PaintUtils.obtainPaint()
        fillPaint.color = getColor(backgroundColorRes)
        fillPaint.style = Paint.Style.FILL_AND_STROKE

        // Starts right after the plain text plus leftMargin and is the label text width plus
        // padding wide.
        val rectF = RectF(
            labelXTransform + part2Width + leftMargin,
            labelYTransform - labelHeight,
            labelXTransform + part2Width + labelWidth + leftMargin,
            labelYTransform + labelHeight)

        canvas.drawRoundRect(
            rectF,
            radius,
            radius,
            fillPaint)

        // Label text is centered in the label background
        val labelXTransform2 = labelXTransform + part2Width + labelWidth / 2 + leftMargin
        val labelYTransform2 = labelYTransform

        // Fill and text each use their own pooled paint, and both are returned at the end.
        val textPaint = PaintUtils.obtainPaint(originTextSize * labelTextRatio)
        textPaint.typeface = Font.Typeface_SANS_SERIF
        textPaint.color = getColor(textColorRes)

        CanvasUtils.drawTextCenteredOnPoint(canvas, textPaint, labelXTransform2, labelYTransform2, leftText)

        PaintUtils.recyclePaint(fillPaint)
        PaintUtils.recyclePaint(textPaint)
    }
}
