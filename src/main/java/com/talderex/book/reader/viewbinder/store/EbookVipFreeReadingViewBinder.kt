/*
 * Renders a VIP free-reading card as a vertical nested list holding an optional title followed by
 * an optional list widget. onCreateViewHolder inflates card_list_view_with_vip_image and gives its
 * android.R.id.list a vertical LinearLayoutManager. The holder attaches a
 * WidgetItemTrackingDelegate to that list once. On each bind it rebuilds the item list it shares
 * with the adapter from the entity, then refreshes the adapter.
 */
package com.talderex.book.reader.viewbinder.store

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.R
import com.talderex.book.reader.delegate.WidgetItemTrackingDelegate
import com.talderex.book.reader.entity.store.OriginalListWidgetCardEntity
import com.talderex.book.reader.entity.store.TitleWidgetCardEntity
import com.talderex.book.reader.entity.store.VipFreeReadingCardEntity
import com.drakeet.multitype.ItemViewBinder
import com.drakeet.multitype.MultiTypeAdapter
import org.jetbrains.anko.find

class EbookVipFreeReadingViewBinder : ItemViewBinder<VipFreeReadingCardEntity,
        EbookVipFreeReadingViewBinder.OriginalListWidgetViewHolder>() {

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): OriginalListWidgetViewHolder {
        val view = inflater.inflate(R.layout.card_list_view_with_vip_image, parent, false)
        view.find<RecyclerView>(android.R.id.list).layoutManager =
            LinearLayoutManager(parent.context, RecyclerView.VERTICAL, false)
        return OriginalListWidgetViewHolder(view)
    }

    inner class OriginalListWidgetViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        /**
         * This list is the adapter's backing list. It is cleared and refilled on every bind, so it
         * holds at most two entries, always title before data.
         */
        private val items = mutableListOf<Any>()
        private val scrollStateDelegate = WidgetItemTrackingDelegate()
        private val adapter by lazy {
            MultiTypeAdapter(items)
                .apply {
                    register(
                        OriginalListWidgetCardEntity::class.java, OriginalListWidgetCardItemsViewBinder(
                            2, true
                        )
                    )
                    register(TitleWidgetCardEntity::class.java, TitleWidgetCardViewBinder(true))
                }
        }
        private val list = itemView.find<RecyclerView>(android.R.id.list)

        init {
            // Runs once per holder because the list view lives as long as the holder; later binds
            // only swap the list's contents.
            scrollStateDelegate.attach(list)
        }
        fun bindList(item: VipFreeReadingCardEntity) {
            list.adapter = adapter
            items.clear()
            item.title?.also {
                // This changes the title entity itself before it is added, so every title in this
                // card uses the extra-small bottom spacing.
                it.data.specialBottomPadding = TitleWidgetCardEntity.X_SMALL_BOTTOM_SPACING
                items.add(it)
            }
            // When both title and data are null, the list ends up empty and the card shows no
            // rows.
            item.data?.also {
                items.add(it)
            }
            // The same list object is assigned again, and a full refresh follows because entries
            // may have been added or removed since the last bind.
            adapter.items = items
            adapter.notifyDataSetChanged()
        }
    }

    override fun onBindViewHolder(
        holder: OriginalListWidgetViewHolder,
        item: VipFreeReadingCardEntity
    ) {
        holder.bindList(item)
    }
}
