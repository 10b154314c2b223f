/*
 * Keeps each page's content fixed on screen while ViewPager2 slides the page frame, so pages are
 * revealed in place rather than moving sideways.
 */
package com.talderex.book.reader.view.eink

import android.view.View

import androidx.viewpager2.widget.ViewPager2

/**
 * 取消 ViewPager 切页的额外动画（左右偏移）
 */
class NoPageTransformer : ViewPager2.PageTransformer {
    override fun transformPage(view: View, position: Float) {
        when {
            position < 0 -> {

                view.scrollX = (view.width * position).toInt()
            }
            position > 0 -> {
                // Both branches give width × position; at position 0.5 with width 1000, scrollX is
                // 500, which cancels the frame's 500 px offset.
                view.scrollX = -(view.width * -position).toInt()
            }
            else -> {
                view.scrollX = 0
            }
        }
    }

}
