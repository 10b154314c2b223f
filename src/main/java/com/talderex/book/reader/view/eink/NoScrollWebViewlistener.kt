/*
 * Turns WebView swipes into fixed page scrolls. MOVE events are consumed, and the first MOVE
 * records the start y. On UP, a vertical travel of more than 20 px scrolls the page by
 * SCROLL_DISTANCE, forward for an upward swipe and back for a downward one. SCROLL_DISTANCE
 * becomes 90% of the view's height once layout has run.
 */
package com.talderex.book.reader.view.eink

import android.view.MotionEvent
import android.view.View
import android.webkit.WebView

import com.talderex.book.reader.constant.screenHeight
import com.talderex.book.reader.libs.dipF

/**
 * 不可滑动 WebView 滑动事件监听器
 */
class NoScrollWebViewlistener (val view: WebView) : View.OnTouchListener {

    private val MOVE_DISTANCE = 20f

    var downY = 0F;

    private var SCROLL_DISTANCE = (screenHeight.dipF() * 0.8f).toInt();

    init {
        view.post {
            SCROLL_DISTANCE = ((view.bottom - view.top) * 0.9f).toInt()
        }
    }

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when(event.action) {
            MotionEvent.ACTION_DOWN -> {
            }
            MotionEvent.ACTION_MOVE -> {
                // Zero marks "no start recorded", so only the first MOVE of a gesture sets downY.
                if (downY == 0F) {
                    downY = event.y;
                }
                // 滑动时调用
                return true
            }
            MotionEvent.ACTION_UP -> {
                // Example: with downY 600 and an UP at 560, the difference is 40, so the page
                // scrolls down by one page.
                if (downY - event.y > MOVE_DISTANCE) {
                    view.scrollBy(0, SCROLL_DISTANCE)
                }
                else {
                    if (downY - event.y < -MOVE_DISTANCE) {
                        val move = 0-SCROLL_DISTANCE;

                        view.scrollBy(0, move)
                    }
                }
                downY = 0F;
            }
        }
        // Only MOVE is consumed; DOWN and UP still reach the WebView, so taps on links keep
        // working.
        return false
    }

}
