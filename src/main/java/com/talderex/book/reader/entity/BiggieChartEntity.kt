/*
 * Author details plus the ranked works of a biggie chart; every instance reports the constant id
 * 0.
 */
package com.talderex.book.reader.entity

import com.talderex.book.reader.manager.cache.Identifiable

/** 大神榜单 */
data class BiggieChartEntity(
        val name: String,
        val avatar: String,
        val intro: String,
        val chartIntro: String,
        val ranking: List<BiggieWorksRankingItem>
) : Identifiable {

    override val id: Any get() = 0
}
