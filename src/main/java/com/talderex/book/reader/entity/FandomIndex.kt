/*
 * Holds one fandom listing, a banner image plus the fandoms with their counts and totals, stored
 * as one Identifiable entry.
 */
package com.talderex.book.reader.entity

import com.talderex.book.reader.manager.cache.Identifiable

data class FandomIndex(
    val banner_url: String,
    val fandoms: List<Fandom>,
    val unlighted_count: Int,
    val total: Int,
) : Identifiable {
    /**
     * The object serves as its own id, so data-class equality over every field, including the
     * fandom list, decides identity.
     */
    override val id get() = this

    data class Fandom(
        val comment_count: Int,
        val id: Int,
        val title: String,
        val works_count: Int,
        val pinyin_title: String,
        val library_count: Int,
    )
}
