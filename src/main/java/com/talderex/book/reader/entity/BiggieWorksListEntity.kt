/*
 * Wraps a works ranking list; its id is the data-class hash, computed from that list's contents.
 */
package com.talderex.book.reader.entity

import com.talderex.book.reader.manager.cache.Identifiable

/**
 * 大神榜单-作品列表
 */
data class BiggieWorksListEntity(
        val worksList: List<BiggieWorksRankingItem>
) : Identifiable {

    override val id: Any get() = hashCode()
}
