package com.talderex.book.reader.view

import android.content.Context
import android.view.animation.Interpolator
import android.widget.Scroller

/**
 * A scroller whose every scroll takes [fixedDuration] milliseconds, however far it goes: a pager
 * given it flips its pages at one steady speed.
 */
class FixedSpeedScroller @JvmOverloads constructor(
    context: Context,
    interpolator: Interpolator? = null,
    var fixedDuration: Int = 1000
) : Scroller(context, interpolator) {

    override fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int, duration: Int) {
        super.startScroll(startX, startY, dx, dy, fixedDuration)
    }

    override fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int) {
        super.startScroll(startX, startY, dx, dy, fixedDuration)
    }
}
