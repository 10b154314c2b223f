/*
 * Shows a list of chart rankings as a nested grid inside one multitype row. onCreateViewHolder
 * picks the grid orientation and the span and column counts from the screen width, and stores the
 * counts in binder fields. Because the holder is an inner class, its bind reads those fields as
 * left by the most recent create. bind trims the list to rankSize and stamps each copy with its
 * position and the list size for the item binder. On narrow screens it then reorders the entries
 * into two top-to-bottom columns.
 */
package com.talderex.book.reader.viewbinder.store

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.databinding.ViewChartV2ListBinding
import com.talderex.book.reader.entity.store.chart.ChartRanking
import com.talderex.book.reader.extension.visible
import com.talderex.book.reader.flavordelegate.WidgetRegisterDelegate
import com.talderex.book.reader.util.Res
import com.drakeet.multitype.ItemViewBinder
import com.drakeet.multitype.MultiTypeAdapter

class ChartV2ListBinder : ItemViewBinder<List<ChartRanking>, ChartV2ListBinder.ViewHolder>() {
    /**
     * Both counts stay zero until the first holder is created.
     */
    var columnCount = 0
    var spanCount = 0
    /**
     * The screen width is read once, when the binder is constructed.
     */
    val currentScreenWidth = Res.get().configuration.screenWidthDp
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val binding = ViewChartV2ListBinding.inflate(inflater, parent, false)
        binding.list.apply {
            layoutManager = when {
                currentScreenWidth > 1000 -> {
                    spanCount = 3
                    columnCount = 4
                    GridLayoutManager(parent.context, spanCount, GridLayoutManager.HORIZONTAL, false)
                }
                currentScreenWidth > 600 -> {
                    spanCount = 4
                    columnCount = 3
                    GridLayoutManager(parent.context, spanCount, GridLayoutManager.HORIZONTAL, false)
                }
                else -> {
                    spanCount = 5
                    columnCount = 2
                    // On narrow screens the grid is vertical with columnCount columns; spanCount 5
                    // here is the number of rows per column used by the interleave in bind.
                    GridLayoutManager(parent.context, columnCount, GridLayoutManager.VERTICAL, false)
                }
            }
            layoutDirection = View.LAYOUT_DIRECTION_INHERIT
        }
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: List<ChartRanking>) {
        holder.bind(item)
    }

    inner class ViewHolder(val binding: ViewChartV2ListBinding) : RecyclerView.ViewHolder(binding.root) {
        private val items = mutableListOf<Any>()
        private val list = binding.list
        /**
         * Although declared lazy, the adapter is forced at once by the init block.
         */
        private val adapter: MultiTypeAdapter by lazy { MultiTypeAdapter() }

        init {
            list.adapter = adapter
            adapter.register(ChartRanking::class.java, ChartRankingItemViewBinder())
        }

        fun bind(rank: List<ChartRanking>) {
            items.clear()
            val rankingSize = WidgetRegisterDelegate.rankSize()
            if (rank.isNotEmpty()) {
                val result = mutableListOf<Any>()
                // Each copy carries its zero-based index and the trimmed size, which the item
                // binder uses for the rank number, its color and its width. trackData is carried
                // over onto each copy.
                val taken = rank.take(rankingSize)
                val data = taken.mapIndexed { index, bo ->
                    bo.copy(index = index, rankingCount = taken.size).apply {
                        trackData = bo.trackData
                    }
                }
                result.addAll(data)
                adapter.items = result
                list.visible()
            } else {
                // For an empty input the adapter is given the holder's cleared list.
                items.addAll(rank)
                adapter.items = items
            }

            // On narrow screens the grid is vertical with two columns: interleave item i with item i + 5
            // so that each column reads top to bottom, padding with hidden placeholders.
            if (currentScreenWidth <= 600 && spanCount == 5 && columnCount == 2) {
                val itemList = adapter.items
                adapter.items = mutableListOf<Any>().apply {
                    // Trace with 7 items: i=0 adds items 0 and 5, i=1 adds items 1 and 6, and i=2
                    // to 4 each pair their item with a hidden placeholder because i + 6 exceeds 7.
                    // Items past index 9 are never added.
                    val count = if (itemList.size < 5) itemList.size else 5
                    for (i in 0 until count) {
                        val secondIndex = i + 5
                        add(itemList[i])
                        if (i + 6 > itemList.size) {
                            add(ChartRanking(0, null, 0, 0).apply { show = false })
                        } else {
                            add(itemList[secondIndex])
                        }
                    }
                }
            }
            // The whole item list is replaced, so a full refresh is used.
            adapter.notifyDataSetChanged()
        }
    }
}
