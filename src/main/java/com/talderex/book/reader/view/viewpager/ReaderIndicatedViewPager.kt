package com.talderex.book.reader.view.viewpager

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.MultiTypeAdapter
import com.talderex.book.reader.databinding.ViewReaderIndicatedPagerBinding

/**
 * A panel of the reader made of pages side by side: the pages (items of [adapter]) swipe one at
 * a time, the dots below tell which one shows, and a shadow edges the panel in the reader's
 * colours. Subclasses fill [adapter], say how many pages there are, then call [setup]; [defStyle]
 * is the style of the panel (its background).
 */
open class ReaderIndicatedViewPager @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(context, attrs, 0, defStyle) {

    val binding = ViewReaderIndicatedPagerBinding.inflate(LayoutInflater.from(context), this, true)
    val adapter = MultiTypeAdapter()

    private val layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

    init {
        binding.indicatedPager.layoutManager = layoutManager
        binding.indicatedPager.adapter = adapter
        PagerSnapHelper().attachToRecyclerView(binding.indicatedPager)
        binding.indicatedPager.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val page = layoutManager.findFirstCompletelyVisibleItemPosition()
                    if (page != RecyclerView.NO_POSITION) binding.indicator.currentIndex = page
                }
            }
        })
    }

    open fun getPageCount(): Int = adapter.itemCount

    /** Sizes the dots to the pages and goes back to the first page. */
    open fun setup() {
        binding.indicator.indicatorCount = getPageCount()
        binding.indicator.currentIndex = 0
        binding.indicatedPager.scrollToPosition(0)
    }

    /** Draws the shadow again from its entity (after the reader's colours changed). */
    fun initShadow() {
        binding.shadow.invalidateAll()
    }
}
