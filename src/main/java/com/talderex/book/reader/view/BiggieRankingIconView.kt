/*
 * Draws a small square badge showing how an entry's ranking moved: up, down, unchanged or new.
 * onMeasure sizes the view and places a fixed-size frame and a smaller icon area at the centre of
 * the padded content. onDraw paints the frame and icon for the current status into those rects,
 * and bindStatus sets the status that the next draw uses.
 */
package com.talderex.book.reader.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

import com.talderex.book.reader.R
import com.talderex.book.reader.libs.dipF
import com.talderex.book.reader.util.CanvasUtils
import com.talderex.book.reader.util.Font
import com.talderex.book.reader.util.PaintUtils
import com.talderex.book.reader.util.Res

import org.jetbrains.anko.dip

class BiggieRankingIconView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : View(context, attrs, defStyle) {
    enum class Status {
        UP, // 上升
        DOWN, // 下降
        STAY, // 持平
        NEW // 新上榜
    }

    /**
     * Side of the square frame; the frame keeps this size however much space the view gets.
     */
    private val CONTENT_SIZE = context.dip(12)

    /**
     * Rounded outer frame, set in onMeasure and reused by every draw.
     */
    private val viewArea = RectF()
    /**
     * Centred square, 70% of the frame's side, that holds the arrow icon or the N.
     */
    private val iconArea = RectF()
    /**
     * Stays UP until bindStatus is called.
     */
    private var status = Status.UP

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        var width = measuredWidth
        var height = measuredHeight

        // With no limit from the parent, the view wraps the frame plus padding; otherwise it keeps
        // the size super measured.
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            width = CONTENT_SIZE + paddingLeft + paddingRight
        }

        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            height = CONTENT_SIZE + paddingTop + paddingBottom
        }

        val contentWidth = width - paddingLeft - paddingRight
        val contentHeight = height - paddingTop - paddingBottom
        // Centre of the padded content; both rects are centred here even when the view is larger
        // than the frame.
        val centerX = paddingLeft + contentWidth / 2f
        val centerY = paddingTop + contentHeight / 2f
        // Example: a 24 px frame gives a half size of 12, so the icon area spans 8.4 px on each
        // side of the centre, 16.8 px across.
        val halfContentSize = CONTENT_SIZE / 2f
        // 外框
        viewArea.set(centerX - halfContentSize, centerY - halfContentSize, centerX + halfContentSize, centerY + halfContentSize)
        // 内部图标区域
        iconArea.set(centerX - halfContentSize * 0.7F, centerY - halfContentSize * 0.7F, centerX + halfContentSize * 0.7F, centerY + halfContentSize * 0.7F)

        setMeasuredDimension(width, height)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Each branch fills the frame, then traces it or writes on it with a second paint, then
        // puts an icon or letter in the icon area.
        when (status) {
            Status.UP -> {
                val paint = PaintUtils.obtainPaint().apply {
                    style = Paint.Style.FILL
                    color = Res.getColor(R.color.red_5)
                }
                // Corner radius of 2 dip on both axes.
                canvas.drawRoundRect(viewArea, dipF(2), dipF(2), paint)

                // The outline reuses the same rect and radius, so it lies exactly over the fill.
                val paint1 = PaintUtils.obtainPaint().apply {
                    color = Res.getColor(R.color.red_n)
                    style = Paint.Style.STROKE
                }.also {
                    canvas.drawRoundRect(viewArea, dipF(2), dipF(2), it)
                }
                CanvasUtils.drawDrawableCenteredInArea(canvas, Res.getDrawable(R.drawable.v_rise), iconArea)

                // Each paint from obtainPaint is handed back with recyclePaint after its last use.
                PaintUtils.recyclePaint(paint)
                PaintUtils.recyclePaint(paint1)
            }

            Status.DOWN -> {
                val paint = PaintUtils.obtainPaint().apply {
                    style = Paint.Style.FILL
                    color = Res.getColor(R.color.blue_15)
                }
                canvas.drawRoundRect(viewArea, dipF(2), dipF(2), paint)

                val paint1 = PaintUtils.obtainPaint().apply {
                    color = Res.getColor(R.color.blue_50)
                    style = Paint.Style.STROKE
                }.also {
                    canvas.drawRoundRect(viewArea, dipF(2), dipF(2), it)
                }
                // The down and stay icons are tinted to their outline colour; the up icon keeps
                // its own colours.
                CanvasUtils.drawDrawableCenteredInArea(canvas, Res.getDrawableWithTint(R.drawable.v_decline, R.color.blue_50), iconArea)

                PaintUtils.recyclePaint(paint)
                PaintUtils.recyclePaint(paint1)
            }

            Status.STAY -> {
                val paint = PaintUtils.obtainPaint().apply {
                    style = Paint.Style.FILL
                    color = Res.getColor(R.color.yellow_50)
                }
                canvas.drawRoundRect(viewArea, dipF(2), dipF(2), paint)

                val paint1 = PaintUtils.obtainPaint().apply {
                    color = Res.getColor(R.color.yellow)
                    style = Paint.Style.STROKE
                }.also {
                    canvas.drawRoundRect(viewArea, dipF(2), dipF(2), it)
                }
                CanvasUtils.drawDrawableCenteredInArea(canvas, Res.getDrawableWithTint(R.drawable.v_stay, R.color.yellow), iconArea)

                PaintUtils.recyclePaint(paint)
                PaintUtils.recyclePaint(paint1)
            }

            // New entries get no outline: a solid frame with a bold N at the icon area's centre.
            Status.NEW -> {
                val paint = PaintUtils.obtainPaint().apply {
                    style = Paint.Style.FILL
                    color = Res.getColor(R.color.red_n)
                }
                canvas.drawRoundRect(viewArea, dipF(2), dipF(2), paint)

                // Here the second paint carries only text settings and is used to draw the N.
                val paint1 = PaintUtils.obtainPaint().apply {
                    color = Res.getColor(R.color.day_text_invert)
                    typeface = Font.Typeface_SANS_SERIF_BOLD
                    textSize = Res.getDimension(R.dimen.general_font_size_tiny)
                }.also {
                    CanvasUtils.drawTextCenteredOnPoint(canvas, it, iconArea.centerX(), iconArea.centerY(), "N")
                }

                PaintUtils.recyclePaint(paint)
                PaintUtils.recyclePaint(paint1)
            }
        }
    }

    /**
     * Only stores the status and does not request a redraw, so the change shows on the next draw
     * pass.
     */
    fun bindStatus(t: Status) {
        status = t
    }

}
