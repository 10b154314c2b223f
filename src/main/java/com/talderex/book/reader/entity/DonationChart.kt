/*
 * Ranking list plus a my_ranking entry whose donator id serves as the Identifiable id.
 */
package com.talderex.book.reader.entity

import com.talderex.book.reader.manager.cache.Identifiable

class DonationChart(
        val rankings: List<DonationInfo>,
        val my_ranking: DonationInfo) : Identifiable {
    override val id: Any
        get() = my_ranking.donator.id
}
