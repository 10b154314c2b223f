/*
 * Draws a 30-slot bar chart straight onto the canvas, using the base class's margins, offsets,
 * scale values, `durationData` and `bottomDrawDate`. `onSizeChanged` works out the right edge and
 * the bar baseline, and `onDraw` reads them. `onDraw` draws in this order: small bottom ticks,
 * four labelled horizontal gridlines, then per-entry strokes with TTS time stacked on top of
 * reading time, and last the large ticks with their date labels. Every paint comes from
 * `PaintUtils` and is handed back once drawing ends.
 */
package com.talderex.book.reader.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import com.talderex.book.reader.R
import com.talderex.book.reader.extension.getThemedColor
import com.talderex.book.reader.libs.dipF
import com.talderex.book.reader.util.CanvasUtils
import com.talderex.book.reader.util.PaintUtils
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.util.StringUtils
import org.jetbrains.anko.dip

class ReadingTimeChartView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
        BaseReadingTimeChartView(context, attrs, defStyle) {

    private var chartEndX: Float = 0f
    private var chartBarBottom: Float = 0f

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The right end of every gridline, recomputed whenever the view is resized.
        chartEndX = (width - chartHorizontalMarginRight).toFloat()
        // The baseline every bar grows up from; larger durations give smaller y values.
        chartBarBottom = (chartHeight - chartMargin * 2).toFloat()
    }

    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas) {
        // Paints come from a pool instead of being allocated per frame, and all four go back at
        // the end of `onDraw`, so an early return added here would leave them out of the pool.
        val paint = PaintUtils.obtainPaint()
        paint.textSize = dipF(10)
        paint.color = getThemedColor(R.attr.gray50_dddddd)
        paint.style = Paint.Style.FILL

        val ttsPaint = PaintUtils.obtainPaint().apply {
            color = COLOR_TTS_NORMAL
            style = Paint.Style.STROKE
            strokeWidth = dipF(3)
            strokeCap = Paint.Cap.ROUND
        }

        val readPaint = PaintUtils.obtainPaint().apply {
            color = Res.getColor(R.color.green_n)
            style = Paint.Style.STROKE
            strokeWidth = dipF(3)
            strokeCap = Paint.Cap.ROUND
        }

        val bottomScaleUnitPaint = PaintUtils.obtainPaint().apply {
            color = getThemedColor(R.attr.gray50_dddddd)
            style = Paint.Style.STROKE
        }

        val startX = chartHorizontalMarginLeft.toFloat()

        // Slot i sits at startX + i × offset, so tick 29 is the rightmost slot.
        for (index in 0 until 30) {
            canvas?.drawLine(startX + chartHorizontalOffset.toFloat() * index, bottomScaleTop.toFloat(),
                    startX + chartHorizontalOffset.toFloat() * index, bottomScaleTop + context.dip(5).toFloat(), paint)
        }

        paint.color = getThemedColor(R.attr.gray_a6a6a6)
        (0 until 4).forEach { index ->
            val startY: Float = (chartHorizontalMarginLeft - dipF(15)).toFloat()
            val endY: Float = chartBarBottom - (chartYAxisIncrement / 1000 * chartBarHeightUnit * (index + 1))
            // The label is the multiple of the axis unit for this line, passed through
            // `trimEndFloatZero` before drawing.
            val text = StringUtils.trimEndFloatZero(((index + 1).toFloat() * chartYAxisIncrementUnit).toString())
            CanvasUtils.drawTextCenteredOnPoint(canvas, paint, startY, endY, text)
            canvas?.drawLine(startX, endY, chartEndX, endY, bottomScaleUnitPaint)
        }

        durationData.forEachIndexed { index, readingTimeHistory ->
            val duration = readingTimeHistory.readingDuration.toFloat()

            // Entries with zero reading time draw no green stroke; their x position is still index
            // × offset.
            if (duration > 0) {
                canvas?.drawLine(startX + chartHorizontalOffset.toFloat() * index, chartBarBottom, startX + chartHorizontalOffset.toFloat() * index, chartBarBottom - duration * chartBarHeightUnit, readPaint)
            }

            val ttsTime = readingTimeHistory.ttsDuration.toFloat()

            // The TTS stroke starts where the reading stroke ended, so the two stack. With
            // duration 10 and ttsTime 5 it spans bottom − 10u to bottom − 15u, where u is
            // `chartBarHeightUnit`.
            if (ttsTime > 0) {
                canvas?.drawLine(startX + chartHorizontalOffset * index, chartBarBottom - duration * chartBarHeightUnit, startX + chartHorizontalOffset * index, chartBarBottom - (ttsTime + duration) * chartBarHeightUnit, ttsPaint)
            }
        }

        // Large ticks start one slot in and then fall every 7 slots, at slots 1, 8, 15, 22 and 29,
        // so the last one lines up with the final small tick.
        val bottomStartX = startX + chartHorizontalOffset
        // A zero stroke width is treated as 1 before it is quadrupled, so the large ticks are
        // always at least 4 pixels wide.
        paint.strokeWidth = (if (paint.strokeWidth > 0f) paint.strokeWidth else 1f) * 4

        (0 until 5).forEach { index ->
            // large bottom scale unit
            canvas?.drawLine(bottomStartX + chartHorizontalOffset * 7 * index, bottomScaleTop.toFloat(), bottomStartX + chartHorizontalOffset * 7 * index, bottomScaleTop + context.dip(10).toFloat(), paint)

            // bottom scale text; the last label is shifted left to stay inside the chart
            if (index != 4) {
                // Indices 0 to 4 are read, so `bottomDrawDate` must hold at least five labels.
                CanvasUtils.drawTextCenteredOnPoint(canvas, paint, bottomStartX + chartHorizontalOffset * 7 * index, (bottomScaleTop + context.dip(20)).toFloat(), bottomDrawDate[index])
            } else {
                CanvasUtils.drawTextCenteredOnPoint(canvas, paint, bottomStartX + chartHorizontalOffset * 7 * index - chartHorizontalOffset, (bottomScaleTop + context.dip(20)).toFloat(), bottomDrawDate[index])
            }
        }

        // The paints go back only after the last draw call, because they are used up to this
        // point.
        PaintUtils.recyclePaint(paint)
        PaintUtils.recyclePaint(ttsPaint)
        PaintUtils.recyclePaint(readPaint)
        PaintUtils.recyclePaint(bottomScaleUnitPaint)
    }

}
