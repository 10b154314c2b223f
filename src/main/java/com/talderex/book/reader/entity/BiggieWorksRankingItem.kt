/*
 * One ranked work with its review and lastRank; its id is the data-class hash over review, works
 * and lastRank, so changing any of them changes the id.
 */
package com.talderex.book.reader.entity

import com.talderex.book.reader.entity.store.chart.ChartWorks
import com.talderex.book.reader.manager.cache.Identifiable

/**
 * 大神榜单作品
 */
data class BiggieWorksRankingItem(
        val review: Review,
        val works: ChartWorks,
        val lastRank: Int
) : Identifiable {

    override val id: Any get() = hashCode()

    data class Review(
            val rating: String,
            val text: String
    )
}
