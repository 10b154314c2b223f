package com.talderex.book.reader.libs

import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup

/**
 * Animates the view's height from fromHeight to toHeight (pixels) over duration milliseconds.
 */
fun expand(view: View, duration: Int, fromHeight: Int, toHeight: Int) {
    ValueAnimator.ofInt(fromHeight, toHeight).apply {
        this.duration = duration.toLong()
        addUpdateListener {
            view.layoutParams = view.layoutParams.apply { height = it.animatedValue as Int }
        }
        start()
    }
}

/**
 * Shows the view and grows it from no height to the height its content wants, then leaves it at
 * wrap_content.
 */
fun View.expand(duration: Int) {
    measure(
        View.MeasureSpec.makeMeasureSpec((parent as? View)?.width ?: 0, View.MeasureSpec.AT_MOST),
        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
    )
    val target = measuredHeight
    layoutParams = layoutParams.apply { height = 0 }
    visibility = View.VISIBLE
    ValueAnimator.ofInt(0, target).apply {
        this.duration = duration.toLong()
        addUpdateListener {
            layoutParams = layoutParams.apply {
                height = if (it.animatedFraction >= 1f) ViewGroup.LayoutParams.WRAP_CONTENT else it.animatedValue as Int
            }
        }
        start()
    }
}
