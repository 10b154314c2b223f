/*
 * A LinearLayout that paints a column of short vertical bars along its left edge. Above them it
 * draws its normal content. dashCount and dashHeight decide how the bars are laid out. The color
 * array resource is resolved through Res.getColor on every draw. handlerText is a block-quote
 * ParagraphView. The write-only expandedHint property forwards its text to it.
 */
package com.talderex.book.reader.view

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.annotation.ArrayRes
import com.talderex.book.reader.R
import com.talderex.book.reader.constant.textSizeMedium
import com.talderex.book.reader.constant.verticalPaddingLarge
import com.talderex.book.reader.extension.fontSize
import com.talderex.book.reader.extension.params
import com.talderex.book.reader.extension.textColorArray
import com.talderex.book.reader.extension.viewFactory
import com.talderex.book.reader.libs.dipF
import com.talderex.book.reader.util.PaintUtils
import com.talderex.book.reader.util.Res
import org.jetbrains.anko.dip
import org.jetbrains.anko.topPadding

class QuoteExpandHandler : LinearLayout {
    var handlerText: ParagraphView
    /**
     * The width of each bar. Every bar starts at x = 0.
     */
    val LINE_WIDTH = dipF(2)
    val DEFAULT_DASH_TOTAL_HEIGHT = context.dip(20)
    var HEIGHT = DEFAULT_DASH_TOTAL_HEIGHT.toFloat()
    var dashCount = 3
    var color = R.array.dark_green

    /**
     * Write-only. Reading it always throws.
     */
    var expandedHint: CharSequence
        get() = throw UnsupportedOperationException("get method for expandedHint is not supported here");
        set(value) {
            this@QuoteExpandHandler.handlerText.paragraphText = value
        }

    /**
     * The total height the bars are spread over, not the height of one bar.
     */
    var dashHeight: Float
        get() = HEIGHT
        set(value) {
            HEIGHT = value
        }

    fun getDashNum(): Int {
        return dashCount
    }

    fun setDashNum(dashNum: Int) {
        this.dashCount = dashNum
    }

    fun getDashColor(): Int {
        return color
    }

    fun setDashColor(@ArrayRes dashColor: Int) {
        this.color = dashColor
    }

    init {
        // A ViewGroup skips onDraw by default. Without this call, no bars would appear.
        this.setWillNotDraw(false)
        handlerText = viewFactory({ ParagraphView(context) }) {
            params {
                widthMatchParent()
                heightWrapContent()
            }
            topPadding = verticalPaddingLarge
            textColorArray = R.array.green
            fontSize = textSizeMedium
            firstLineIndent = ParagraphView.Indent.NONE
            isBlockQuote = true
            setBlockQuoteLineColor(R.array.dark_green)
        }
    }

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)

    override fun onDraw(canvas: Canvas) {
        val paint = PaintUtils.obtainPaint()
        paint.color = Res.getColor(getDashColor())
        // dash height
        val lineHeight = dashHeight / (2 * dashCount + 1)
        for (i in 0..getDashNum() - 1) {
            val top = lineHeight * (2 * i + 1)
            val bottom = top + lineHeight
            canvas.drawRect(0f, top, LINE_WIDTH, bottom, paint)
        }
        PaintUtils.recyclePaint(paint)
        // Called after the bars, so the children draw on top of them.
        super.onDraw(canvas)
    }

}
