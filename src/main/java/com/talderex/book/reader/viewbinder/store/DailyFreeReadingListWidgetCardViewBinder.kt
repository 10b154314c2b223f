/*
 * Shows the daily free reading card as a horizontal row of lists. The outer holder's
 * MultiTypeAdapter is registered with DailyFreeReadingItemListViewBinder, which draws each Entity
 * of the card's data as one list. On bind, the card's tracking data is tagged onto the item view.
 * The entries are then copied into the holder's own items list, which becomes the adapter's items
 * before a full refresh.
 */
package com.talderex.book.reader.viewbinder.store

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.talderex.book.reader.R
import com.talderex.book.reader.entity.store.DailyFreeReadingListArrayWidgetCardEntity
import com.talderex.book.reader.extension.dp
import com.talderex.book.reader.extension.setTrackDataTag
import com.talderex.book.reader.view.decoration.SpacesItemDecoration
import com.drakeet.multitype.ItemViewBinder
import com.drakeet.multitype.MultiTypeAdapter

class DailyFreeReadingListWidgetCardViewBinder :
        ItemViewBinder<DailyFreeReadingListArrayWidgetCardEntity, DailyFreeReadingListWidgetCardViewBinder.DailyFreeReadingItemWidgetCardViewHolder>() {

    inner class DailyFreeReadingItemWidgetCardViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Although it is lazy, the init block uses the adapter at once, so it is created together
         * with the holder.
         */
        private val adapter: MultiTypeAdapter by lazy { MultiTypeAdapter() }
        private val items = ArrayList<Any>()
        private val list: RecyclerView = view.findViewById(android.R.id.list)

        init {
            // Added once in init, so the 12.dp gaps between lists do not pile up across binds.
            list.addItemDecoration(SpacesItemDecoration(12.dp, 0, false))
            adapter.register(DailyFreeReadingListArrayWidgetCardEntity.Entity::class.java, DailyFreeReadingItemListViewBinder())
            list.adapter = adapter
            list.layoutManager = LinearLayoutManager(view.context, RecyclerView.HORIZONTAL, false)
        }

        fun bindHalfWidthListData(t: DailyFreeReadingListArrayWidgetCardEntity) {

            // Clearing and refilling one list owned by the holder keeps the adapter pointed at the
            // same object instead of at the entity's own data list.
            items.clear()
            items.addAll(t.data)

            with(adapter) {
                this.items = this@DailyFreeReadingItemWidgetCardViewHolder.items
                // A full refresh with no diffing; every inner list is bound again.
                notifyDataSetChanged()
            }

        }

    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): DailyFreeReadingItemWidgetCardViewHolder {
        val layout = inflater.inflate(R.layout.card_list_view_with_image, parent, false)
                .also { it.findViewById<RecyclerView>(android.R.id.list) }
        return DailyFreeReadingItemWidgetCardViewHolder(layout)
    }

    override fun onBindViewHolder(holder: DailyFreeReadingItemWidgetCardViewHolder, item: DailyFreeReadingListArrayWidgetCardEntity) {
        // Tags the item view with this card's tracking data, so a recycled view always carries the
        // current card's data.
        holder.itemView.setTrackDataTag(item.trackingData)

        with(holder) {
            bindHalfWidthListData(item)
        }
    }
}
