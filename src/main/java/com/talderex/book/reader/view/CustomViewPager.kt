/*
 * A ViewPager whose swiping can be turned off: while isPagingEnabled is false, both touch handlers
 * return false, so the pager neither consumes touches nor intercepts them from its children.
 */
package com.talderex.book.reader.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

class CustomViewPager : ViewPager {

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attr: AttributeSet?) : super(context, attr)

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        return if (isPagingEnabled) {
            super.onTouchEvent(event)
        } else false
    }

    override fun onInterceptTouchEvent(event: MotionEvent?): Boolean {
        return if (isPagingEnabled) {
            super.onInterceptTouchEvent(event)
        } else false
    }

    /**
     * Defaults to true. It gates touch handling only, so changing pages from code is unaffected.
     */
    private var isPagingEnabled = true

    fun setPagingEnabled(pagingEnabled: Boolean) {
        this.isPagingEnabled = pagingEnabled
    }
}
