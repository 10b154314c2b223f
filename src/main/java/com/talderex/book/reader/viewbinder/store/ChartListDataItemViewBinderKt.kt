/*
 * Data-binding adapter that fills a chart card's nested list with its title followed by at most
 * rankSize() ranking entries, each copied with its position and the shown count. It replaces the
 * whole item list of the MultiTypeAdapter already attached to the RecyclerView.
 */
@file:JvmName("ChartListDataItemViewBinderKt")

package com.talderex.book.reader.viewbinder.store

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.entity.store.ChartListWidgetCardEntity
import com.talderex.book.reader.flavordelegate.WidgetRegisterDelegate
import com.drakeet.multitype.MultiTypeAdapter

@BindingAdapter("recyclerData")
fun bindRankingChartItemsForWidget(parent: RecyclerView, chart: ChartListWidgetCardEntity.ChartListsData) {
    // A null or empty ranking returns early, so the list keeps whatever items it had.
    if (!chart.ranking.isNullOrEmpty()) {
        val items = mutableListOf<Any>()
        val query = chart.ranking?.let {
            val taken = it.take(WidgetRegisterDelegate.rankSize())
            // With 8 rankings and rankSize() of 5, the copies get index 0 to 4 and rankingCount 5.
            taken.mapIndexed { index, rank ->
                rank.copy(index = index, rankingCount = taken.size).apply {
                    trackData = rank.trackData
                }
            }
        }
        items.add(chart.title)
        items.addAll(query ?: listOf())
        (parent.adapter as MultiTypeAdapter).apply {
            this.items=items
            notifyDataSetChanged()
        }
    }
}
