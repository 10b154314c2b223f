/*
 * Replaces drag scrolling of a RecyclerView with fixed page jumps. MOVE events are consumed so the
 * list never follows the finger, and the first MOVE records the gesture's start y. On UP, the
 * distance from that start picks the direction: an upward swipe scrolls forward and posts an app
 * bar event, and a downward swipe scrolls back. Two alternatives apply: a swipe within the
 * threshold does nothing, and a downward swipe at the first item also posts the opposite app bar
 * event. downY is then cleared for the next gesture.
 */
package com.talderex.book.reader.view.eink

import android.view.MotionEvent
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.talderex.book.reader.constant.screenHeight
import com.talderex.book.reader.event.AppbarEvent
import com.talderex.book.reader.event.EventBusUtils
import com.talderex.book.reader.libs.dipF

/**
 * 不可滑动 RecycylerView 滑动事件监听器
 */
class NoScrollRecyclerViewListener(val list: RecyclerView) : View.OnTouchListener {
    private val MOVE_DISTANCE = 20f

    var downY = 0F

    /**
     * This is a fallback used only until the posted task below replaces it with 90% of the list's
     * laid-out height, for example 900 for a 1000 px list.
     */
    private var SCROLL_DISTANCE = (screenHeight.dipF() * 0.8f).toInt()

    init {
        list.post {
            SCROLL_DISTANCE = ((list.bottom - list.top) * 0.9f).toInt()
        }
    }

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
            }
            MotionEvent.ACTION_MOVE -> {
                // Zero means "unset", so only the first MOVE of a gesture sets the start point.
                if (downY == 0F) {
                    downY = event.y
                }
                // 滑动时调用
                return true
            }
            MotionEvent.ACTION_UP -> {
                // A positive difference means the finger moved up; from downY 500, an UP at 450
                // (50 > 20) scrolls forward, while an UP at 490 does nothing.
                if (downY - event.y > MOVE_DISTANCE) {
                    list.scrollBy(0, SCROLL_DISTANCE)
                    EventBusUtils.post(AppbarEvent(true))
                }
                else {
                    if (downY - event.y < -MOVE_DISTANCE) {
                        val move = -SCROLL_DISTANCE
                        // The cast requires a LinearLayoutManager. The app bar event is posted
                        // before the backward scroll whenever the first item is visible.
                        if ((list.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition() == 0) {
                            EventBusUtils.post(AppbarEvent(false))
                            if (list.top < SCROLL_DISTANCE) {
                                list.top
                            }
                        }
                        list.scrollBy(0, move)
                    }
                }
                downY = 0F;
            }
        }
        // DOWN and UP are not consumed, so the list still receives them, for example for item
        // clicks.
        return false
    }

}
