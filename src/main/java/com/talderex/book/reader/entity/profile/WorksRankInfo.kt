/*
 * Wraps optional chart rank data and uses the object itself as its id.
 */
package com.talderex.book.reader.entity.profile

import com.talderex.book.reader.manager.cache.Identifiable

data class WorksRankInfo(
        val chart_rank_info: RankInfo?
) : Identifiable {
    data class RankInfo(
            val chart_rank: String,
            val icon: String,
            val uri: String?,
    )

    /**
     * Data class equality applies, so instances with equal chart_rank_info have equal ids.
     */
    override val id: Any get() = this
}
