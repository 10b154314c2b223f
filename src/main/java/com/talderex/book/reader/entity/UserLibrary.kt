/*
 * Pairs a purchased-all badge flag with a single Works entry. Every instance reports the constant
 * id 0 to Identifiable.
 */
package com.talderex.book.reader.entity

import com.talderex.book.reader.manager.cache.Identifiable

data class UserLibrary(
    val has_purchased_all_badge: Boolean,
    val works: Works,
): Identifiable {
    override val id: Any
        get() = 0
    data class Works(
        val cover_label: String,
        val cover_url: String,
        val id: Int,
        val title: String
    )
}
