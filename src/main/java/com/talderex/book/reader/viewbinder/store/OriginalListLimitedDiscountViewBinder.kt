/*
 * Shows a limited-discount card as a vertical nested list holding an optional title row and the
 * card's data entity as a single row. Each holder keeps its own lazily built MultiTypeAdapter over
 * a mutable backing list. On every bind, bindList clears and refills that list, then refreshes the
 * adapter wholesale.
 */
package com.talderex.book.reader.viewbinder.store

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.R
import com.talderex.book.reader.delegate.WidgetItemTrackingDelegate
import com.talderex.book.reader.entity.store.LimitedDiscountCardEntity
import com.talderex.book.reader.entity.store.OriginalListWidgetCardEntity
import com.talderex.book.reader.entity.store.TitleWidgetCardEntity
import com.drakeet.multitype.ItemViewBinder
import com.drakeet.multitype.MultiTypeAdapter

class OriginalListLimitedDiscountViewBinder : ItemViewBinder<LimitedDiscountCardEntity, OriginalListLimitedDiscountViewBinder.OriginalListWidgetViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): OriginalListWidgetViewHolder {
        val view = inflater.inflate(R.layout.card_list_view_with_image, parent, false)
        view.findViewById<RecyclerView>(android.R.id.list).layoutManager = LinearLayoutManager(parent.context, RecyclerView.VERTICAL, false)
        return OriginalListWidgetViewHolder(view)
    }

    override fun onBindViewHolder(holder: OriginalListWidgetViewHolder, item: LimitedDiscountCardEntity) {
        holder.bindList(item)
    }

    inner class OriginalListWidgetViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val scrollStateDelegate = WidgetItemTrackingDelegate()
        private val adapterData = mutableListOf<Any>()

        private val adapter by lazy {
            MultiTypeAdapter(adapterData).apply {
                // The data row is drawn by OriginalListWidgetCardItemsViewBinder, built with the
                // argument 2; item.data must be an OriginalListWidgetCardEntity for this
                // registration to match.
                register(OriginalListWidgetCardEntity::class.java, OriginalListWidgetCardItemsViewBinder(2))
                register(TitleWidgetCardEntity::class.java, TitleWidgetCardViewBinder())
            }
        }

        private val list = itemView.findViewById<RecyclerView>(android.R.id.list)

        init {
            scrollStateDelegate.attach(list)
        }

        fun bindList(item: LimitedDiscountCardEntity) {
            // Reassigned on each bind; the first call also triggers construction of the lazy
            // adapter with its two registrations.
            list.adapter = adapter
            adapterData.clear()
            item.title?.let {
                // Changes the title entity itself, so the extra-small bottom spacing stays on that
                // object after this bind.
                it.data.specialBottomPadding = TitleWidgetCardEntity.X_SMALL_BOTTOM_SPACING
                adapterData.add(it)
            }
            item.data?.let {
                // No wrapping or widget-name stamping happens here; the data entity is added to
                // the backing list as it is.
                val recItems = it
                adapterData.add(recItems)
            }
            adapter.items = adapterData
            adapter.notifyDataSetChanged()
        }
    }

}
