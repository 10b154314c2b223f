/*
 * Holds the display data for one work as an immutable data class. It carries text, flags, counts,
 * a rating kept as a String and a cover image URL, plus nullable extras for activity, vip info and
 * a cover label.
 */
package com.talderex.book.reader.viewbinder.store

import com.talderex.book.reader.entity.BaseWorks

data class RallyWorks(
        val abstract: String,
        val isRecentlyPublished: Boolean,
        val highlightTag: String,
        val identities: Int,
        val id: Int,
        val favoriteCount: Int,
        val kind: String,
        val title: String,
        val author: String,

        // A plain image URL
        val cover: String,

        val averageRating: String,
        val ratingCount: Int,

        val activity: Any?,
        val is_new_in_watchlist: Boolean,
        val vip: BaseWorks.Vip?,
        val cover_label: String?,
)
