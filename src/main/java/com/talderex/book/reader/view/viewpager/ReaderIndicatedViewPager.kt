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
 * The reader's panels of several pages (the setting panel...): the pages side by side in a list
 * that snaps a page at a time, with the dots of the pages below and the panel's shadow. A subclass
 * registers its pages' binders on [adapter], fills its items and calls [setup].
 */
open class ReaderIndicatedViewPager @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    protected val binding = ViewReaderIndicatedPagerBinding.inflate(LayoutInflater.from(context), this, true)

    protected val adapter = MultiTypeAdapter()

    private val snapHelper = PagerSnapHelper()

    open fun getPageCount(): Int = adapter.items.size

    open fun setup() {
        val pager = binding.indicatedPager
        if (pager.adapter !== adapter) {
            pager.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            pager.adapter = adapter
            snapHelper.attachToRecyclerView(pager)
            pager.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    if (newState != RecyclerView.SCROLL_STATE_IDLE) return
                    val page = snapHelper.findSnapView(recyclerView.layoutManager)?.let { recyclerView.getChildAdapterPosition(it) }
                    if (page != null && page >= 0) binding.indicator.currentIndex = page
                }
            })
        }
        binding.indicator.indicatorCount = getPageCount()
        binding.indicator.currentIndex = 0
        pager.scrollToPosition(0)
    }
}
