/*
 * A frame container that draws its children first. It then strokes a vertical line from top to
 * bottom, coloured from the theme attribute, with a pooled Paint.
 */
package com.talderex.book.reader.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.widget.FrameLayout
import com.talderex.book.reader.R
import com.talderex.book.reader.extension.dp
import com.talderex.book.reader.extension.getThemedColor
import com.talderex.book.reader.util.PaintUtils

/**
 * 负责绘制行间引用容器的左侧灰线
 */
class QuoteFrameLayout : FrameLayout {

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        // Needed because a ViewGroup otherwise skips onDraw.
        setWillNotDraw(false)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val paint = PaintUtils.obtainPaint()
        paint.color = getThemedColor(QUOTE_LINE_COLOR)
        paint.style = Paint.Style.STROKE
        // QUOTE_LINE_WIDTH sets the line's x position, not its thickness. The stroke width is not
        // set here.
        canvas.drawLine(QUOTE_LINE_WIDTH.toFloat(), 0f, QUOTE_LINE_WIDTH.toFloat(), height.toFloat(), paint)
        PaintUtils.recyclePaint(paint)
    }

    companion object {
        private val QUOTE_LINE_COLOR = R.attr.gray50_dddddd
        private val QUOTE_LINE_WIDTH = 1.dp
    }
}
