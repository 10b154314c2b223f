package com.talderex.book.reader.view

import android.content.Context
import android.util.AttributeSet
import android.widget.HorizontalScrollView

/**
 * A horizontal scroll view that tells its [OnScrollListener] of each scroll and of the moment
 * the scrolling stops.
 */
class ObservableHorizontalScrollView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : HorizontalScrollView(context, attrs, defStyle) {

    interface OnScrollListener {
        fun onScrollChanged(view: ObservableHorizontalScrollView, l: Int, t: Int, oldl: Int, oldt: Int)
        fun onEndScroll(view: ObservableHorizontalScrollView)
    }

    private var listener: OnScrollListener? = null
    private val endScroll = Runnable { listener?.onEndScroll(this) }

    fun setOnScrollListener(listener: OnScrollListener?) {
        this.listener = listener
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        listener?.onScrollChanged(this, l, t, oldl, oldt)
        // The scrolling has stopped once no scroll came for a little while.
        removeCallbacks(endScroll)
        postDelayed(endScroll, END_DELAY)
    }

    companion object {
        private const val END_DELAY = 100L
    }
}
