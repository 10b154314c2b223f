/*
 * Renders a horizontally scrolling strip of store cards: chart lists, biggie lists and biggie
 * recommendation lists, each drawn by its own binder through one MultiTypeAdapter per holder. The
 * layout manager is set while inflating. The holder's init then adds snapping, spacing, view
 * caching, binder registration and item tracking to the same list. Binding swaps the holder's item
 * list for the entity's data and redraws all of it, and the chart binder reads this same adapter's
 * items to decide its card width.
 */
package com.talderex.book.reader.viewbinder.store

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.R
import com.talderex.book.reader.delegate.WidgetItemTrackingDelegate
import com.talderex.book.reader.entity.store.BiggieListWidgetCardEntity
import com.talderex.book.reader.entity.store.BiggieRecListWidgetCardEntity
import com.talderex.book.reader.entity.store.ChartListArrayWidgetCardEntity
import com.talderex.book.reader.entity.store.ChartListWidgetCardEntity
import com.talderex.book.reader.extension.dp
import com.talderex.book.reader.view.ChartWidgetSnapHelper
import com.talderex.book.reader.view.decoration.SpacesItemDecoration
import com.drakeet.multitype.ItemViewBinder
import com.drakeet.multitype.MultiTypeAdapter

class ChartListWidgetCardViewBinder : ItemViewBinder<ChartListArrayWidgetCardEntity, ChartListWidgetCardViewBinder.ChartListWidgetCardViewHolder>() {

    override fun onCreateViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup): ChartListWidgetCardViewHolder {
        return run {
            val view = layoutInflater.inflate(R.layout.card_chart_list_widget, parent, false)
            // Prefetching a single item suits a list nested inside another scrolling list,
            // limiting work done before the strip comes on screen.
            view.findViewById<RecyclerView>(android.R.id.list).layoutManager = LinearLayoutManager(parent.context, RecyclerView.HORIZONTAL, false).apply {
                initialPrefetchItemCount = 1
            }
            ChartListWidgetCardViewHolder(view)
        }
    }

    override fun onBindViewHolder(holder: ChartListWidgetCardViewHolder, item: ChartListArrayWidgetCardEntity) {
        holder.bindChartListData(item)
    }

    inner class ChartListWidgetCardViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private lateinit var list: RecyclerView
        private val adapter by lazy {
            MultiTypeAdapter()
        }
        private val items = ArrayList<Any>()
        private val scrollStateDelegate = WidgetItemTrackingDelegate()
        init {
            list= view.findViewById(android.R.id.list)
            val chartWidgetSnapHelper = ChartWidgetSnapHelper().apply {
                align = 0
            }
            chartWidgetSnapHelper.attachToRecyclerView(list)
            with(list) {
                setItemViewCacheSize(10)
                addItemDecoration(SpacesItemDecoration(10.dp, 0, false))
                this.adapter = this@ChartListWidgetCardViewHolder.adapter
                with(this@ChartListWidgetCardViewHolder.adapter) {
                    register(ChartListWidgetCardEntity::class.java, ChartListDataItemViewBinder())
                    register(BiggieListWidgetCardEntity::class.java, BiggieListDataItemViewBinder())
                    register(BiggieRecListWidgetCardEntity::class.java, BiggieRecListItemViewBinder())
                    }
                }
            // Attached once per holder; rebinding only replaces items, so the same list stays
            // tracked.
            scrollStateDelegate.attach(list)
        }

        fun bindChartListData(t: ChartListArrayWidgetCardEntity) {
                // The same ArrayList instance is cleared and refilled on each bind, so the adapter
                // holds this holder's list rather than the entity's data. notifyDataSetChanged
                // then redraws every card, since no diff is computed.
                items.clear()
                items.addAll(t.data)
                adapter.items = items
                adapter.notifyDataSetChanged()
        }
    }

}
