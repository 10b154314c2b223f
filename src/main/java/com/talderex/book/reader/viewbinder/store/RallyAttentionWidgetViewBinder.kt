/*
 * Shows a watchlist widget as a horizontally scrolling list whose pages each hold up to three
 * works. onBindViewHolder attaches the widget's tracking data, then bind regroups the widget's
 * items into RallyAttentionWorksListEntity chunks. These chunks go to a MultiTypeAdapter whose
 * only registered binder, RallyAttentionListViewBinder, draws each one.
 */
package com.talderex.book.reader.viewbinder.store

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.constant.app
import com.talderex.book.reader.databinding.ViewRallyAttentionWorksBinding
import com.talderex.book.reader.entity.store.RallyAttentionWorksWidgetEntity
import com.talderex.book.reader.extension.setTrackDataAndView
import com.talderex.book.reader.view.ChartWidgetSnapHelper
import com.drakeet.multitype.ItemViewBinder
import com.drakeet.multitype.MultiTypeAdapter

class RallyAttentionWidgetViewBinder :
    ItemViewBinder<RallyAttentionWorksWidgetEntity.RallyWatchlist, RallyAttentionWidgetViewBinder.Holder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): Holder {
        return Holder(ViewRallyAttentionWorksBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: Holder, item: RallyAttentionWorksWidgetEntity.RallyWatchlist) {
        holder.itemView.setTrackDataAndView(item.trackingData)

        holder.bind(item)
    }

    inner class Holder(private var binding: ViewRallyAttentionWorksBinding) :

        RecyclerView.ViewHolder(binding.root) {

        /**
         * Created on first access, which happens in the setup of list below, before init registers
         * the chunk binder.
         */
        private val adapter by lazy {
            MultiTypeAdapter()
        }

        /**
         * Reused across binds: bind clears it, and the adapter is given this same list instance.
         */
        private val items = mutableListOf<Any>()
        private val list = binding.rallyAttentionWorksList.apply {
            ChartWidgetSnapHelper().attachToRecyclerView(this)
            layoutManager = LinearLayoutManager(app, LinearLayoutManager.HORIZONTAL, false)
            adapter = this@Holder.adapter
        }

        init {

            adapter.register(
                RallyAttentionWorksWidgetEntity.RallyAttentionWorksListEntity::class.java, RallyAttentionListViewBinder()
            )
        }

        fun bind(widgetEntity: RallyAttentionWorksWidgetEntity.RallyWatchlist) {
            items.clear()
            val workList = widgetEntity.data.items
            var workTempList = mutableListOf<RallyAttentionWorksWidgetEntity.RallyAttentionWorksItemEntity>()
            // A chunk is flushed when it already holds 3 works, before the next work is added, so
            // 7 works give chunks of 3, 3 and 1. The last constructor flag is true only when the
            // whole list has 3 works or fewer, meaning a single chunk.
            workList.forEach {
                if (workTempList.size >= 3) {
                    items.add(
                        RallyAttentionWorksWidgetEntity.RallyAttentionWorksListEntity(
                            workTempList, widgetEntity.data.type, workList.size <= 3
                        )
                    )
                    workTempList = mutableListOf()
                }
                workTempList.add(it)
            }
            // Adds the trailing chunk, which may hold 1 to 3 works. An empty item list yields no
            // chunks, and the adapter gets an empty list.
            if (workTempList.size > 0) {
                items.add(
                    RallyAttentionWorksWidgetEntity.RallyAttentionWorksListEntity(
                        workTempList, widgetEntity.data.type, workList.size <= 3
                    )
                )
            }


            // Every page is redrawn because the chunk count can differ from the previously bound
            // widget's.
            adapter.items = items
            adapter.notifyDataSetChanged()
        }
    }
}
