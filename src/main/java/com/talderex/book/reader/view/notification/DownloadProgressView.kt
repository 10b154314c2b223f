/*
 * A horizontal progress bar. An inner bar's width is set to the progress fraction times this
 * view's width. The width is unknown until layout, so setProcess stores the fraction and, while no
 * width is known, registers a global layout listener. That listener records the measured width,
 * and on a later pass it applies the stored fraction and unregisters itself. The companion field w
 * keeps the largest width recorded.
 */
package com.talderex.book.reader.view.notification

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.talderex.book.reader.R

class DownloadProgressView : RelativeLayout {
    private var greenLayout: LinearLayout? = null
    /**
     * The 0 to 1 fraction last passed to setProcess. It is kept so it can be applied once the
     * width is known.
     */
    private var progress = 0f
    /**
     * The last known width in pixels. A value of 0 means no width has been measured yet.
     */
    private var barWidth = 0

    /**
     * Records this view's measured width. Once a width is known, the pending progress is applied
     * and the listener is removed.
     */
    private val layoutListener = ViewTreeObserver.OnGlobalLayoutListener {

        // Progress is applied only on a pass after barWidth was recorded. The first layout pass
        // just records the width.
        if (barWidth != 0) {
            removeOb()
        }

        barWidth = measuredWidth
        w = maxOf(w, barWidth)
    }

    constructor(context: Context?) : super(context) {
        init(context)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        init(context)
    }

    private fun init(context: Context?) {
        val v = LayoutInflater.from(context).inflate(R.layout.view_download_precess, this, false)
        greenLayout = v.findViewById(R.id.download_progress)
        addView(v)
        // Registered at construction so that the first layout records a width before any progress
        // arrives.
        this.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
    }

    fun setProcess(process: Float) {
        progress = process
        // A measured width, once available, replaces the stored one, so a later size change is
        // used for the bar.
        if (measuredWidth != 0) {
            barWidth = measuredWidth
        }
        // With no width the bar can't be sized yet, so the layout listener applies the stored
        // progress later.
        if (barWidth == 0) {
            val vto = this.viewTreeObserver
            vto.addOnGlobalLayoutListener(layoutListener)
        } else {
            val params = greenLayout?.layoutParams
            // Progress is a 0 to 1 fraction: 0.5 with width 400 gives a 200 px bar.
            params?.width = (progress * barWidth).toInt()
            if (greenLayout != null) {
                greenLayout!!.requestLayout()
            }
            invalidate()
        }
    }

    private fun removeOb() {
        val params = greenLayout?.layoutParams
        params?.width = (progress * barWidth).toInt()
        if (greenLayout != null) {
            greenLayout!!.requestLayout()
        }
        this.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
    }

    companion object {
        /**
         * Shared by all instances; holds the widest width measured by any progress view.
         */
        var w = 0
    }
}
