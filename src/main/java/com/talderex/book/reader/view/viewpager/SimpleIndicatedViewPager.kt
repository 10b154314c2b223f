/*
 * Abstract frame layout that inflates a pager and a page indicator, then fills the pager with page
 * views that subclasses supply. Subclasses provide pageCount and getPageView. After construction
 * they must call setup, which installs the inner adapter, links the indicator to the pager and
 * sizes the indicator. The adapter builds a page view when the pager asks for a position and
 * removes it again when the pager discards it.
 */
package com.talderex.book.reader.view.viewpager

import androidx.viewpager.widget.ViewPager
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewpager.widget.PagerAdapter
import com.talderex.book.reader.R

abstract class SimpleIndicatedViewPager @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {
    // Views of view_simple_indicated_pager.
    private val indicated_pager: ViewPager? get() = findViewById(R.id.indicated_pager)
    private val indicator: IndicatorView? get() = findViewById(R.id.indicator)


    protected abstract fun getPageView(page: Int): View

    init {
        inflate(context, R.layout.view_simple_indicated_pager, this)
    }

    /**
     * Reads pageCount, so call it only once subclass state is ready; if either view is missing,
     * the safe calls skip that step.
     */
    fun setup() {
        indicated_pager?.adapter = InnerPagerAdapter()
        indicated_pager?.let { indicator?.attachViewPager(it) }
        indicator?.indicatorCount = pageCount
        indicator?.currentIndex = 0
    }

    protected abstract val pageCount: Int

    private inner class InnerPagerAdapter : PagerAdapter() {

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val view = getPageView(position)
            container.addView(view, 0)
            return view
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            container.removeView(`object` as View)
        }

        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            // Each page view is its own key object, so a view matches only the object it was
            // returned as.
            return `object` == view
        }

        override fun getCount(): Int {
            return pageCount
        }
    }
}
