/*
 * Subclasses supply a page count and page views, and this view shows them in a VerticalViewPager
 * whose adapter repeats the pages LOOPS_COUNT times, so swiping seems to go on without end. The
 * init block inflates layoutResId into this layout, and subclasses then call populateData to
 * attach the adapter and replace the pager's scroller. When mEnableAutoFlip is true, attaching to
 * the window posts mPageFlipRunnable. The runnable advances one item and reposts itself every
 * pageFlipDelay ms until detaching removes it.
 */
package com.talderex.book.reader.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.RelativeLayout

import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.talderex.book.reader.R
import com.talderex.book.reader.app.App
import com.talderex.book.reader.extension.isAttachedFragmentVisible
import com.talderex.book.reader.helper.Logger

/**
 * Show a VerticalViewPager that can switch items in a infinite loop cycle.
 */
abstract class InfiniteVerticalScrolledViewPager @JvmOverloads constructor(
        context: Context,
        attributeSet: AttributeSet? = null,
        defStyle: Int = 0,
) : RelativeLayout(context, attributeSet, defStyle) {

    open val layoutResId = R.layout.view_activity_link

    open var disableUserInput = false

    open var mEnableAutoFlip = false

    /**
     * The lookup is lazy, so it runs after init has inflated the layout; it yields null if the
     * layout has no vertical_view_pager.
     */
    protected val verticalViewPager: VerticalViewPager? by lazy {
        findViewById(R.id.vertical_view_pager)
    }

    /**
     * The interval is in milliseconds and is longer when App reports isEInkManufactur.
     */
    open val pageFlipDelay = if (App.get().isEInkManufactur) 20000 else 4500

    /**
     * This multiplies the real page count in getCount, so 3 pages give 30 adapter items.
     */
    private val LOOPS_COUNT = 10

    protected abstract fun getPageCount(): Int

    protected abstract fun getPageView(page: Int): View

    /**
     * The adapter is set before the reflective scroller swap. If the private mScroller field
     * lookup fails, the exception is logged and the adapter stays attached with the default
     * scroller.
     */
    protected fun populateData() {
        try {
            verticalViewPager?.apply {
                adapter = InnerPagerAdapter()

                // Set a scroller with adjustable speeding
                val viewpager_mScroller = ViewPager::class.java.getDeclaredField("mScroller")
                viewpager_mScroller.isAccessible = true
                val mScroller = FixedSpeedScroller(context, LinearInterpolator())
                viewpager_mScroller.set(this, mScroller)

                // The label is needed because inside apply an unqualified name would resolve
                // against the pager.
                setDisableUserInput(this@InfiniteVerticalScrolledViewPager.disableUserInput)
                onUserClick = { userClick() }
            }
        } catch (e: Exception) {
            Logger.e(e)
        }
    }

    open fun userClick() {
        // Interface for child class
    }

    private val mPageFlipRunnable = object : Runnable {
        override fun run() {
            val viewPager = verticalViewPager ?: return

            // The flip happens only while the owning fragment is visible or a subclass forces it,
            // but the runnable is rescheduled in both cases.
            if (viewPager.isAttachedFragmentVisible() || forceUpdate()) {
                var page = viewPager.currentItem + 1
                val adapter = viewPager.adapter ?: return

                // This wraps after the last item. With 3 pages there are 30 items, so from item 29
                // the next is 30, which becomes 0, and position 0 maps to page 0.
                if (page >= adapter.count) {
                    page = 0
                }

                // The jump back to 0 is never animated, which hides the long reverse scroll.
                if (page == 0) {
                    viewPager.setCurrentItem(page, false)
                } else {
                    viewPager.setCurrentItem(page, !App.get().isEInkManufactur)
                }
            }

            // Because the runnable always reposts, it keeps running until onDetachedFromWindow
            // removes it.
            postDelayed(this, pageFlipDelay.toLong())
        }
    }

    open fun forceUpdate(): Boolean {
        // Interface for child class
        return false
    }

    /**
     * Adapter to show page view of all pages
     */
    private inner class InnerPagerAdapter : PagerAdapter() {

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            // The modulo maps a looped position to a real page; for example, position 7 with 3
            // pages gives page 1.
            val pageIndex = position % getPageCount()
            val view: View = getPageView(pageIndex)

            container.addView(view, 0)

            return view
        }

        override fun getCount(): Int {
            return getPageCount() * LOOPS_COUNT
        }

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            container.removeView(obj as View)
        }

        /**
         * The page object returned by instantiateItem is the view itself, so identity is the
         * match.
         */
        override fun isViewFromObject(view: View, obj: Any): Boolean {
            return obj == view
        }
    }

    init {
        inflate(context, layoutResId, this)
    }

    override fun onDetachedFromWindow() {
        // Callbacks are removed only when the flag is set; any exception, such as a missing
        // handler, is logged and detaching continues.
        if (mEnableAutoFlip)
            try {
                handler.removeCallbacks(mPageFlipRunnable)
            } catch (e: Exception) {
                Logger.e(e)
            }
        super.onDetachedFromWindow()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (mEnableAutoFlip)
            postDelayed(mPageFlipRunnable, pageFlipDelay.toLong())
    }
}
