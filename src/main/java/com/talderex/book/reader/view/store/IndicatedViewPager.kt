package com.talderex.book.reader.view.store

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.viewpager.widget.PagerAdapter
import com.talderex.book.reader.databinding.ViewIndicatedPagerBinding
import com.talderex.book.reader.view.StoreViewPager
import com.viewpagerindicator.CirclePageIndicator

/**
 * A pager of [getPageCount] pages built by [getPageView], with a circle indicator below it while
 * there is more than one page. Subclasses call [populateData] when their data changes.
 */
abstract class IndicatedViewPager : RelativeLayout {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)

    private val binding = ViewIndicatedPagerBinding.inflate(LayoutInflater.from(context), this)

    val mPager: StoreViewPager = binding.pager
    val mCirclePageIndicator: CirclePageIndicator = binding.circleIndicator

    init {
        mPager.id = generateViewId()
        mPager.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        mCirclePageIndicator.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply {
            addRule(BELOW, mPager.id)
        }
    }

    abstract fun getPageCount(): Int

    abstract fun getPageView(page: Int): View

    /**
     * Builds the pages anew from the subclass's data.
     */
    open fun populateData() {
        mPager.adapter = object : PagerAdapter() {
            override fun getCount() = getPageCount()

            override fun isViewFromObject(view: View, obj: Any) = view === obj

            override fun instantiateItem(container: ViewGroup, position: Int): Any =
                getPageView(position).also { container.addView(it) }

            override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
                container.removeView(obj as View)
            }
        }
        mCirclePageIndicator.setViewPager(mPager)
        mCirclePageIndicator.visibility = if (getPageCount() > 1) View.VISIBLE else View.GONE
    }
}
