// Stands in for the dictionary SDK's tab strip (com.drarovex.sdk.search.dialog, not served by any
// registry): a row of titles that scrolls sideways; the chosen one is drawn in the accent colour.
package com.drarovex.sdk.search.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView

class SlidingTabStrip @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    HorizontalScrollView(context, attrs) {

    private val row = LinearLayout(context).also { addView(it) }
    private var typeface: Typeface? = null
    private var style = Typeface.NORMAL
    private var listener: ((Int) -> Unit)? = null

    init {
        isHorizontalScrollBarEnabled = false
    }

    fun setTitles(titles: List<String>) {
        row.removeAllViews()
        titles.forEachIndexed { index, title ->
            row.addView(TextView(context).apply {
                text = title
                setTypeface(typeface, style)
                val pad = (12 * resources.displayMetrics.density).toInt()
                setPadding(pad, pad / 2, pad, pad / 2)
                setOnClickListener {
                    setTabIndex(index, true)
                    listener?.invoke(index)
                }
            })
        }
    }

    /** Marks the tab at [index] chosen and scrolls it into sight, smoothly when [smooth]. */
    fun setTabIndex(index: Int, smooth: Boolean) {
        for (i in 0 until row.childCount) {
            (row.getChildAt(i) as TextView).setTextColor(Color.parseColor(if (i == index) "#3A6DD8" else "#666666"))
        }
        val tab = row.getChildAt(index) ?: return
        if (smooth) smoothScrollTo(tab.left, 0) else scrollTo(tab.left, 0)
    }

    fun setTypeface(typeface: Typeface?, style: Int) {
        this.typeface = typeface
        this.style = style
        for (i in 0 until row.childCount) {
            (row.getChildAt(i) as TextView).setTypeface(typeface, style)
        }
    }

    fun setOnTabSelectedIndexListener(listener: (Int) -> Unit) {
        this.listener = listener
    }
}
