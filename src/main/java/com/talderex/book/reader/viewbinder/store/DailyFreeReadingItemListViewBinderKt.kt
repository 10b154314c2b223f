/*
 * Data binding adapter for recyclerData: it flattens an entity into its optional title followed by
 * its data entries, then replaces the items of the RecyclerView's MultiTypeAdapter.
 */
@file:JvmName("DailyFreeReadingItemListViewBinderKt")

package com.talderex.book.reader.viewbinder.store

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView

import com.talderex.book.reader.entity.store.DailyFreeReadingListArrayWidgetCardEntity
import com.drakeet.multitype.MultiTypeAdapter

@BindingAdapter("recyclerData")
fun bindRankingChartItemsForWidget(
        parent: RecyclerView,
        entity: DailyFreeReadingListArrayWidgetCardEntity.Entity
) {
    val newValues = mutableListOf<Any>()
    entity.title?.also {
        newValues.add(it)
    }
    newValues.addAll(entity.data)

    // The cast throws if the RecyclerView's adapter is not a MultiTypeAdapter.
    with(parent.adapter as MultiTypeAdapter) {
        items = newValues
        notifyDataSetChanged()
    }
}
