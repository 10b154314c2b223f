/*
 * Shows search charts as a horizontal, snapping list inside one card, and sends an exposure event
 * for each work in each chart that is on screen. The outer binder owns one lazily built inner
 * adapter that every holder sets on its list. It also owns the run lambda, which is replaced each
 * time a holder is created and captures that holder's list. run fires 200 ms after each bind, and
 * again when a scroll with horizontal movement settles at the end of the list. For each visible
 * chart it measures how much of the card shows and sends one event per work.
 */
package com.talderex.book.reader.viewbinder.search

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.databinding.CardSearchChartContainerBinding
import com.talderex.book.reader.entity.store.chart.SearchHotChartItem
import com.talderex.book.reader.extension.calculatePercentageInList
import com.talderex.book.reader.fragment.SearchEntranceFragment
import com.talderex.book.reader.fragment.tab.HomeFragment
import com.talderex.book.reader.util.Analysis
import com.talderex.book.reader.util.JsonUtils
import com.talderex.book.reader.view.ChartWidgetSnapHelper
import com.talderex.book.reader.view.SearchChartView
import com.drakeet.multitype.ItemViewBinder
import com.drakeet.multitype.MultiTypeAdapter

class SearchChartListViewBinder : ItemViewBinder<SearchEntranceFragment.SearchChart, SearchChartListViewBinder.SearchHotWorksItemViewHolder>() {

    /**
     * Every holder sets this same adapter on its list, so the most recent bind decides the items
     * that all of them show.
     */
    val innerAdapter by lazy {
        MultiTypeAdapter().apply {
            register(SearchHotChartItem::class.java, SearchChartListItemViewBinder())
        }
    }

    /**
     * Starts as a no-op and holds only the lambda from the latest onCreateViewHolder, so every
     * scan reads that holder's list.
     */
    private var  run: () -> Unit = {}

    /**
     * All values go out as strings in a JSON extra, and tab is read when the event is sent.
     */
    fun trackScroll(pos: String, per: String, name: String, type: String, worksId: Int) {
        val map = hashMapOf("widget_name" to name, "widget_type" to type, "works_id" to worksId.toString(), "pos" to pos, "per" to per,
                "tab" to HomeFragment.getCurrentTabName())
        Analysis.sendEventWithExtra("search_widget_works_exposure", "exposure", JsonUtils.toJson(map))
    }

    inner class SearchHotWorksItemViewHolder(val binding: CardSearchChartContainerBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(data: SearchEntranceFragment.SearchChart) {
            binding.list.adapter = innerAdapter
            innerAdapter.items = data.data
            innerAdapter.notifyDataSetChanged()
            // The scan is delayed by 200 ms because findViewHolderForAdapterPosition finds no
            // holder until the list has laid out, and the scan would then send nothing.
            binding.list.postDelayed({ run.invoke() }, 200)
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): SearchHotWorksItemViewHolder {
        val binding = CardSearchChartContainerBinding.inflate(inflater, parent, false)
        binding.list.layoutManager = LinearLayoutManager(parent.context, RecyclerView.HORIZONTAL, false)


        run = {
            val manager = binding.list.layoutManager as? LinearLayoutManager
            val start = manager?.findFirstVisibleItemPosition() ?: 0
            val end = manager?.findLastVisibleItemPosition() ?: 0
            for (index in (start..(end))) {
                val view = binding.list.findViewHolderForAdapterPosition(index)?.itemView
                if (view != null) {
                    // per is computed once for the whole chart card, so every work in that chart
                    // is sent with the same value.
                    val per = view.calculatePercentageInList(binding.list)
                    val data = innerAdapter.items.getOrNull(index) as? SearchHotChartItem

                    data?.let {
                        for ((position, item) in it.items.withIndex()) {
                            // pos is the work's index within its chart; a chart with three works
                            // sends pos 0, 1 and 2.
                            trackScroll(position.toString(), per.toString(), data.name, data.type, item.works.id)
                        }
                    }
                }
            }
        }

        binding.list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            var mScrolled = false
            // direction holds the last dx and is -1 before any scroll. canScrollHorizontally only
            // looks at the sign, so after a rightward scroll (dx > 0) it asks whether the list can
            // still move right. The scan therefore runs only when the list settles at the end it
            // was moving toward.
            var direction = -1
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                val canScrollHorizontally = recyclerView.canScrollHorizontally(direction)
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !canScrollHorizontally && mScrolled) {
                    run.invoke()
                    mScrolled = false
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                direction = dx
                // mScrolled stays true until an idle state at an end, so a fling that stops
                // mid-list does not trigger the scan.
                if (dx != 0) mScrolled = true
            }
        })

        val mSnapHelper = ChartWidgetSnapHelper().apply { align=3 }
        mSnapHelper.attachToRecyclerView(binding.list)

        return SearchHotWorksItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: SearchHotWorksItemViewHolder, item: SearchEntranceFragment.SearchChart) {
        holder.bind(item)
    }

}

/**
 * One chart card of the search page's horizontal chart list.
 */
class SearchChartListItemViewBinder : ItemViewBinder<SearchHotChartItem, SearchChartListItemViewBinder.ViewHolder>() {
    /**
     * Keeps the SearchChartView typed, so bind can be called without a cast.
     */
    class ViewHolder(val view: SearchChartView) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder =
        ViewHolder(SearchChartView(parent.context))

    override fun onBindViewHolder(holder: ViewHolder, item: SearchHotChartItem) {
        holder.view.bind(item)
    }
}
