/*
 * A chart entry with its rank change, optional works and badges; every instance reports id 0.
 */
package com.talderex.book.reader.entity.store.chart

import com.talderex.book.reader.manager.cache.Identifiable

data class RecentlyAutoPriceChart(
        val rank_diff: Int,
        val works: ChartWorks? = null,
        val badges: List<Badges>?
) : Identifiable {
    override val id: Any
        get() = 0
}
