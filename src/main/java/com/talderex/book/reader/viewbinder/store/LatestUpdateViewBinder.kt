/*
 * Shows the latest-updates widget as a card holding a nested two-column grid of works. Each holder
 * builds its own MultiTypeAdapter once in init, with LatestUpdateItemViewBinder registered for
 * item entities. Every bind replaces the adapter's items with at most ten entries from the widget
 * entity.
 */
package com.talderex.book.reader.viewbinder.store

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.talderex.book.reader.R
import com.talderex.book.reader.constant.app
import com.talderex.book.reader.extension.dp
import com.talderex.book.reader.extension.setTrackDataAndView
import com.drakeet.multitype.ItemViewBinder
import com.drakeet.multitype.MultiTypeAdapter

class LatestUpdateViewBinder : ItemViewBinder<LatestWidgetEntity, LatestUpdateViewBinder.CardViewHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): CardViewHolder {
        val view = inflater.inflate(R.layout.card_nested_scroll_recycler_view, parent, false)
        return CardViewHolder(view)
    }

    override fun onBindViewHolder(holder: CardViewHolder, item: LatestWidgetEntity) {
        holder.itemView.setTrackDataAndView(item.trackingData)
        holder.bindChartListData(item)
    }

    class CardViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        private val adapter: MultiTypeAdapter by lazy { MultiTypeAdapter() }
        private val items = mutableListOf<Any>()
        /**
         * Found eagerly, unlike the lazily found views elsewhere, because init configures it as
         * soon as the holder is built.
         */
        private val list: RecyclerView = view.findViewById(android.R.id.list)

        init {
            list.layoutManager = GridLayoutManager(app, 2, GridLayoutManager.VERTICAL, false)
            list.adapter = adapter
            list.setPadding(8.dp,5.dp,8.dp,5.dp)
            adapter.register(LatestUpdateItemViewBinder.Entity::class.java,LatestUpdateItemViewBinder())
        }

        fun bindChartListData(t: LatestWidgetEntity) {
            items.clear()
            // Indices are assigned before take(10), so pos matches the work's place in the full
            // list; an eleventh or later work is dropped.
            adapter.items = t.data.items.mapIndexed { i, e ->
                LatestUpdateItemViewBinder.Entity(e, i)
            }.take(10)
            // A full refresh, since the whole list is swapped at once.
            adapter.notifyDataSetChanged()
        }
    }
}
