/*
 * A ViewPager arranged as a carousel, with each page passed through a CarouselTransformer built
 * from a fixed scale argument, itemMargin and a 10dp value. Drawing order is changed so the
 * current page is drawn after the pages at higher child indices. A tap that ends near the left or
 * right edge moves one page back or forward.
 */
package com.talderex.book.reader.view.viewpager

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.viewpager.widget.ViewPager

import com.talderex.book.reader.util.Utils
import com.talderex.book.reader.view.transformer.CarouselTransformer

class CarouselViewPager : ViewPager {
    /**
     * The tap zone is twice this width; a later change does not affect the transformer, which was
     * built during construction.
     */
    var nextVisibleItemWidth = Utils.dp2pixel(20f)
    var itemMargin = Utils.dp2pixel(50f).toFloat()

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    private fun init() {
        setChildrenDrawingOrderEnabled(true)
        // Keeps up to five pages on each side attached, so neighbouring pages stay drawable.
        offscreenPageLimit = 5
        setPageTransformer(
            true,
            CarouselTransformer(0.83f, itemMargin, Utils.dp2pixel(10f))
        )
    }

    /**
     * Children below currentItem keep the default order, and the rest are reversed: with 5
     * children and position 1, index 4 maps to child 1, so the current child is drawn last.
     */
    override fun getChildDrawingOrder(childCount: Int, i: Int): Int {
        val position = currentItem

        return if (i < position) {
            super.getChildDrawingOrder(childCount, i)
        } else {
            position + (childCount - 1 - i)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        val x = ev?.x ?: 0f
        ev?.y
        when (ev?.action) {
            // With the default 20dp width, an ACTION_UP within 40dp of the right edge goes forward
            // and one within 40dp of the left edge goes back. In both cases the event still
            // reaches the ViewPager.
            MotionEvent.ACTION_UP -> if (x >= width - nextVisibleItemWidth * 2) {
                setCurrentItem(nextItem())
            } else if (x <= nextVisibleItemWidth * 2) {
                setCurrentItem(prevItem())
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    private fun nextItem(): Int {
        // Returns currentItem + 1 unless that is greater than the adapter count; with no adapter
        // the count is taken as 0.
        return if (currentItem + 1 > adapter?.count ?: 0) {
            adapter?.count ?: 0
        } else {
            currentItem + 1
        }
    }

    private fun prevItem(): Int {
        // The previous page is clamped at 0.
        return if (currentItem - 1 < 0) {
            0
        } else {
            currentItem - 1
        }
    }
}
