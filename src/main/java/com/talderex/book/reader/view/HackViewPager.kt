/*
 * Wraps ViewPager so swiping can be switched off and every programmatic page change uses one
 * shared animation setting.
 */
package com.talderex.book.reader.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

class HackViewPager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewPager(context, attrs) {
    var canPaging: Boolean = true
    var showSwitchAnimation: Boolean = true

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // When canPaging is false, events are reported as unhandled, so swipes never move pages.
        return canPaging && super.onTouchEvent(event)
    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        return canPaging && super.onInterceptTouchEvent(event)
    }

    override fun setCurrentItem(item: Int) {
        super.setCurrentItem(item, showSwitchAnimation)
    }

    /**
     * The smoothScroll argument is ignored, so both overloads animate only when
     * showSwitchAnimation says so.
     */
    override fun setCurrentItem(item: Int, smoothScroll: Boolean) {
        super.setCurrentItem(item, showSwitchAnimation)
    }
}
