/*
 * Splits a list of strongly-recommended items into pages of two, each shown as a vertical
 * RecyclerView in an IndicatedViewPager. Assigning data calls populateData. getPageCount and
 * getPageView supply the page count and each page's view, built from a slice of data.
 * dispatchTouchEvent decides, move by move, whether the parent may steal the gesture. It compares
 * the drag against the ACTION_DOWN point held in mLastX and mLastY.
 */
package com.talderex.book.reader.view.store.card

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.R
import com.talderex.book.reader.constant.app
import com.talderex.book.reader.entity.store.StronglyRecWidgetCardEntity
import com.talderex.book.reader.libs.intSize
import com.talderex.book.reader.view.store.IndicatedViewPager
import com.talderex.book.reader.viewbinder.store.StronglyRecItemListWidgetCardViewBinder
import com.drakeet.multitype.MultiTypeAdapter
import org.jetbrains.anko.bottomPadding
import kotlin.math.ceil

class StronglyRecWidgetContentViewPager : IndicatedViewPager {
    companion object {
        private const val ITEMS_PER_PAGE = 2
    }

    /**
     * This is the touch-down position. It is only reset on ACTION_DOWN, so move checks measure the
     * total drag since the finger went down.
     */
    private var mLastX = 0
    private var mLastY = 0

    constructor(context: Context) : super(context) {
        bottomPadding = intSize(R.dimen.general_subview_vertical_padding_normal)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        bottomPadding = intSize(R.dimen.general_subview_vertical_padding_normal)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        bottomPadding = intSize(R.dimen.general_subview_vertical_padding_normal)
    }

    /**
     * Rounds up so a half-full last page still counts, e.g. 5 items give ceil(2.5) = 3 pages, and
     * null data gives 0.
     */
    override fun getPageCount() = ceil((data?.size?.toDouble() ?: 0.0) / ITEMS_PER_PAGE).toInt()

    var data: List<StronglyRecWidgetCardEntity.StronglyRecData>? = null
        set(value) {
            field = value
            // Every assignment, including null, calls populateData right away.
            populateData()
        }

    override fun getPageView(page: Int): View {
        val layoutManager by lazy { LinearLayoutManager(app, LinearLayoutManager.VERTICAL, false) }
        var items = mutableListOf<Any>()
        val view = LayoutInflater.from(context).inflate(R.layout.card_strongly_rec_widget_items, this, false)

        val list = view.findViewById<View>(android.R.id.list) as RecyclerView

        val adapter by lazy {
            MultiTypeAdapter(items).apply {
                register(StronglyRecWidgetCardEntity.StronglyRecData::class.java, StronglyRecItemListWidgetCardViewBinder())
            }
        }

        list.layoutManager = layoutManager
        // The lazy adapter is created here while items is still the empty list. The local var is
        // reassigned on the next lines, so adapter.items must be set explicitly.
        list.adapter = adapter
        list.isNestedScrollingEnabled = false
        mPager.setInterceptScroll(false)
        items = getPageWorksList(page).toMutableList<Any>()
        adapter.items = items
        list.bottomPadding = 0
        // These reset the pager's bottom padding and the indicator's top margin to zero each time
        // a page is built.
        mPager.bottomPadding = 0
        val params = mCirclePageIndicator.layoutParams as RelativeLayout.LayoutParams
        params.topMargin = 0
        mCirclePageIndicator.layoutParams = params
        adapter.notifyDataSetChanged()
        return view
    }

    private fun getPageWorksList(current: Int): List<StronglyRecWidgetCardEntity.StronglyRecData> {
        val startIndex = ITEMS_PER_PAGE * current
        // Clamps the last page, e.g. page 2 of 5 items gives startIndex 4 and endIndex min(6, 5) =
        // 5, so one item. data must be non-null here.
        val endIndex = Math.min(startIndex + ITEMS_PER_PAGE, data!!.size)
        return data!!.subList(startIndex, endIndex)
    }

    // Keeps horizontal drags from the parent while the pager can still scroll that way.
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        val x = ev?.x?.toInt()
        val y = ev?.y?.toInt()

        when (ev?.action) {
            MotionEvent.ACTION_DOWN -> {
                mLastX = x!!
                mLastY = y!!
            }
            MotionEvent.ACTION_MOVE -> {
                // A mostly vertical drag goes to the parent, e.g. dx = 10 and dy = 40 gives 40 <=
                // 40. The method then returns false without calling super.
                if (4 * Math.abs(x!! - mLastX) <= Math.abs(y!! - mLastY)) {
                    parent.requestDisallowInterceptTouchEvent(false)
                    return false
                }

                when {
                    // A rightward drag moves toward earlier pages, so the parent is blocked only
                    // while the pager can still scroll in the negative direction.
                    x >= mLastX -> {
                        if (mPager.canScrollHorizontally(-1)) {
                            parent.requestDisallowInterceptTouchEvent(true)
                        } else {
                            parent.requestDisallowInterceptTouchEvent(false)
                        }
                    }
                    // A leftward drag moves toward later pages, so the parent is blocked only
                    // while a next page remains.
                    mPager.canScrollHorizontally(1) -> parent.requestDisallowInterceptTouchEvent(true)
                    else -> parent.requestDisallowInterceptTouchEvent(false)
                }
            }
            MotionEvent.ACTION_UP -> {
                parent.requestDisallowInterceptTouchEvent(false)
            }
            MotionEvent.ACTION_CANCEL -> {
                // Unlike the other branches, this one checks for a null parent before releasing
                // the disallow flag.
                if (parent != null) {
                    parent.requestDisallowInterceptTouchEvent(false)
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }
}
