/*
 * Makes the horizontal ViewPager page vertically by remapping touches and moving pages with a
 * transformer. Each touch is passed through swapXY before the superclass sees it, so a vertical
 * drag reaches the base pager as a horizontal one. The transformer cancels the pager's horizontal
 * slide and replaces it with an equal vertical one. While input is disabled, every touch is
 * consumed without paging, and each finger lift is reported through onUserClick.
 */
package com.talderex.book.reader.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.viewpager.widget.ViewPager

/**
 * Vertically scrolling ViewPager.
 */
class VerticalViewPager : ViewPager {

    /**
     * When true, both touch handlers consume every event and the pager never scrolls from touch.
     */
    private var disableUserInput = false

    /**
     * Runs on each ACTION_UP received while input is disabled; it defaults to doing nothing.
     */
    var onUserClick: () -> Unit = {}

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    private fun init() {
        // Both constructors call this, so every instance gets the vertical transformer and no
        // over-scroll effect.
        setPageTransformer(true, VerticalPageTransformer())
        overScrollMode = OVER_SCROLL_NEVER
    }

    fun getDisableUserInput() = disableUserInput

    fun setDisableUserInput(disableUserInput: Boolean) {
        this.disableUserInput = disableUserInput
    }

    private inner class VerticalPageTransformer : ViewPager.PageTransformer {

        override fun transformPage(view: View, position: Float) {
            when {
                // Pages more than one page away on either side are hidden.
                position < -1f -> view.alpha = 0f
                position <= 1f -> {
                    view.alpha = 1f
                    // Cancels the base pager's sideways offset, then shifts by the same fraction
                    // of height: at position 0.5 on a 2000 px tall page, translationY is 1000,
                    // half a page down.
                    view.translationX = view.width * -position
                    val yPosition = position * view.height
                    view.translationY = yPosition
                }
                else -> view.alpha = 0f
            }
        }

    }

    /**
     * Swaps the X and Y coordinates of your touch event.
     */
    private fun swapXY(ev: MotionEvent): MotionEvent {
        // The event is changed in place and also returned. Example: on a 1080x1920 view, a touch
        // at (0, 960) becomes (540, 0). Applying it twice gives back the original coordinates, up
        // to float rounding.
        val width = width.toFloat()
        val height = height.toFloat()

        val newX = ev.y / height * width
        val newY = ev.x / width * height

        ev.setLocation(newX, newY)

        return ev
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // Returning true intercepts, so child views never receive touches and onTouchEvent handles
        // them instead.
        if (disableUserInput) {
            return true
        }

        val intercepted = super.onInterceptTouchEvent(swapXY(ev))
        // The same event object continues to be dispatched when it is not intercepted, so its
        // coordinates must be restored first.
        swapXY(ev) // swap back to the original coordinates
        return intercepted
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        if (disableUserInput) {
            if (ev.actionMasked == MotionEvent.ACTION_UP) {
                onUserClick.invoke()
            }
            return true
        }

        return super.onTouchEvent(swapXY(ev))
    }

}
