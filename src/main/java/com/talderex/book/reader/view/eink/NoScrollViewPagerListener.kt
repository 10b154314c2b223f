/*
 * Turns a ViewPager's drag paging into single-page jumps. A horizontal swipe longer than
 * MOVE_DISTANCE moves one page with no animation, and every other touch is consumed.
 */
package com.talderex.book.reader.view.eink

import android.view.MotionEvent
import android.view.View
import androidx.viewpager.widget.ViewPager

class NoScrollViewPagerListener(val mViewPager: ViewPager) : View.OnTouchListener {
    private val MOVE_DISTANCE = 20.0f
    var downX = 0.0f

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                return false
            }
            MotionEvent.ACTION_MOVE -> {
                // The start point comes from the first MOVE, not from DOWN, and 0 means unset, so
                // a gesture starting at x=0 is recorded at a later move.
                if (downX == 0.0f) {
                    downX = event.x
                }
                return true
            }
            MotionEvent.ACTION_UP -> {
                // For example, downX 300 and an up at 250 give 50, which is above 20, so the pager
                // advances one page.
                if (downX - event.x > MOVE_DISTANCE && mViewPager.currentItem < (mViewPager.adapter?.count ?: 0)){
                    mViewPager.setCurrentItem(mViewPager.currentItem + 1, false)
                } else if (downX - event.x < -MOVE_DISTANCE && mViewPager.currentItem > 0) {
                    mViewPager.setCurrentItem(mViewPager.currentItem - 1, false)
                }

                downX = 0.0f

                return true
            }
        }
        return true
    }

}
