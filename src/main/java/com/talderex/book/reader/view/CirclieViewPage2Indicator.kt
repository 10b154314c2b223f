/*
 * Draws one dot for each adapter item of a ViewPager2, filling the selected one, and redraws when
 * the pager selects a page. setViewPager moves the page callback from any earlier pager to the new
 * one and requests a layout, because the dot count may change. Measuring and drawing both read the
 * count from the pager's adapter at that moment, and with no pager or adapter the count is 0.
 */
package com.talderex.book.reader.view

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.talderex.book.reader.R
import com.talderex.book.reader.util.PaintUtils
import com.talderex.book.reader.util.Res
import org.jetbrains.anko.dip

/**
 * A row of dots under a ViewPager2, one a page, the current one filled.
 */
class CirclieViewPage2Indicator @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    View(context, attrs, defStyle) {

    private var pager: ViewPager2? = null
    private var current = 0
    private val radius = dip(3).toFloat()
    private val gap = dip(8).toFloat()

    private val callback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            current = position
            invalidate()
        }
    }

    fun setViewPager(viewPager: ViewPager2) {
        pager?.unregisterOnPageChangeCallback(callback)
        pager = viewPager
        current = viewPager.currentItem
        viewPager.registerOnPageChangeCallback(callback)
        requestLayout()
    }

    private val count: Int
        get() = pager?.adapter?.itemCount ?: 0

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The width is the dots plus the gaps between them. With 3 dots, radius 3dp and gap 8dp,
        // that is 3×6 + 2×8 = 34dp before padding.
        val width = if (count == 0) 0 else (count * radius * 2 + (count - 1) * gap).toInt()
        setMeasuredDimension(resolveSize(width + paddingLeft + paddingRight, widthMeasureSpec),
            resolveSize((radius * 2).toInt() + paddingTop + paddingBottom, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        val n = count
        if (n == 0) return
        val total = n * radius * 2 + (n - 1) * gap
        // The row is centred across the view's width, and x starts at the centre of the first dot.
        var x = (width - total) / 2 + radius
        val y = height / 2f
        // The paint is borrowed from PaintUtils and handed back after the loop.
        val paint = PaintUtils.obtainPaint().apply { isAntiAlias = true }
        for (i in 0 until n) {
            paint.color = Res.getColor(if (i == current) R.color.white else R.color.white_alpha_40)
            canvas.drawCircle(x, y, radius, paint)
            x += radius * 2 + gap
        }
        PaintUtils.recyclePaint(paint)
    }
}
