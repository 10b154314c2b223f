// Stand-in for ViewPagerIndicator's CirclePageIndicator (an apklib that no registry serves): a row
// of dots, one a page of the ViewPager it follows, the current page's dot filled.
package com.viewpagerindicator

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.viewpager.widget.ViewPager

class CirclePageIndicator @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    /**
     * Radius and colours are fixed and XML attributes unused, unlike ViewPagerIndicator, which
     * reads radius and fill and page colours from styled attributes.
     */
    private val radius = 3 * resources.displayMetrics.density
    private val fill = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.DKGRAY }
    private val empty = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.LTGRAY }
    private var pager: ViewPager? = null

    fun setViewPager(view: ViewPager) {
        pager = view
        view.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) = invalidate()
        })
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), (4 * radius).toInt() + paddingTop + paddingBottom)
    }

    override fun onDraw(canvas: Canvas) {
        val count = pager?.adapter?.count ?: return
        val step = 4 * radius
        var x = (width - step * (count - 1)) / 2
        for (i in 0 until count) {
            canvas.drawCircle(x, height / 2f, radius, if (i == pager?.currentItem) fill else empty)
            x += step
        }
    }
}
