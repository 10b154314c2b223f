package com.talderex.book.reader.view.viewpager.adapter

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter

/**
 * A pager adapter of plain views: [getPageView] builds the view of a page when the pager shows it,
 * and the view goes when the pager drops the page.
 */
abstract class BasePagerAdapter : PagerAdapter() {

    abstract fun getPageCount(): Int

    abstract fun getPageView(page: Int): View

    override fun getCount(): Int = getPageCount()

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = getPageView(position)
        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean = view === `object`
}
