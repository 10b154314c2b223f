/*
 * Shows a card whose items are split into columns of three and laid out in a horizontal, snapping
 * list. The holder's adapter renders each column through OriginalScrollListItemsViewBinder, and a
 * tracking delegate is attached to the list once in init. On bind, the card's tracking data is set
 * on the view first, then bindChartListData rebuilds the columns.
 */
package com.talderex.book.reader.viewbinder.store

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.R
import com.talderex.book.reader.delegate.WidgetItemTrackingDelegate
import com.talderex.book.reader.entity.store.OriginalScrollListEntity
import com.talderex.book.reader.extension.setTrackDataAndView
import com.talderex.book.reader.view.ChartWidgetSnapHelper
import com.drakeet.multitype.ItemViewBinder
import com.drakeet.multitype.MultiTypeAdapter

class OriginalScrollListWidgetCardViewBinder:
    ItemViewBinder<OriginalScrollListEntity, OriginalScrollListWidgetCardViewBinder.OriginalScrollListWidgetCardViewHolder>() {

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): OriginalScrollListWidgetCardViewHolder {
        val view = inflater.inflate(R.layout.card_nested_scroll_recycler_view, parent, false)
        view.findViewById<RecyclerView>(android.R.id.list).layoutManager =
            LinearLayoutManager(parent.context, LinearLayoutManager.HORIZONTAL, false)
        return OriginalScrollListWidgetCardViewHolder(view)
    }

    override fun onBindViewHolder(
        holder: OriginalScrollListWidgetCardViewHolder,
        item: OriginalScrollListEntity
    ) {
        holder.itemView.setTrackDataAndView(item.trackingData)
        holder.bindChartListData(item)
    }

    inner class OriginalScrollListWidgetCardViewHolder(val view: View) :
        RecyclerView.ViewHolder(view) {
        private val adapter: MultiTypeAdapter by lazy { MultiTypeAdapter() }
        private val items = mutableListOf<Any>()

        private var list: RecyclerView = view.findViewById<RecyclerView>(android.R.id.list).apply {
            ChartWidgetSnapHelper().attachToRecyclerView(this)
        }
        /**
         * Attached to the list in init, so it is bound once per holder rather than per bind.
         */
        private val scrollStateDelegate = WidgetItemTrackingDelegate()

        init {
            list.adapter = adapter
            scrollStateDelegate.attach(list)

            adapter.register(OriginalScrollListEntity.ChunckedData::class.java, OriginalScrollListItemsViewBinder())
        }

        fun bindChartListData(t: OriginalScrollListEntity) {
            items.clear()
            // chunked(3) groups items in order, with the last group possibly shorter: 7 items give
            // columns of 3, 3 and 1, all with fillWidth false; 2 items give one column with
            // fillWidth true; an empty list gives no columns.
            val chunkedItems = t.data.items.chunked(3)
            chunkedItems.forEach {
                items.add(OriginalScrollListEntity.ChunckedData( fillWidth = ( chunkedItems.count() == 1 ) ,items = it))
            }

            // items is cleared and refilled on each bind, and the full notify redraws every
            // column.
            adapter.items = items
            adapter.notifyDataSetChanged()
        }
    }
}
