/*
 * Models an essay with its author, counts, favorite flag and tags, and implements Identifiable by
 * overriding id with its integer identifier.
 */
package com.talderex.book.reader.entity

import com.talderex.book.reader.manager.cache.Identifiable
import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * Gson reads each property from the JSON key of the same name, except abstractText, which is read
 * from the key abstract.
 */
data class Essay(
    override val id: Int,
    val coverUrl: String,
    val author: Author,
    val agentId: Int,
    val title: String,
    val publishTime: Date,

    @SerializedName("abstract")
    val abstractText: String,

    val thumbnail: String,
    val reviewCount: Int,
    val donorCount: Int,
    val hasFavorited: Boolean,
    val favoriteCount: Int,
    val commentCount: Int,
    val readCount: Int,
    val categoryText: String,
    val tags: List<Tag>,
) : Identifiable {
    // Boxed identifier used by the cache.

    data class Author(
        val name: String,
        val avatar: String,
    )
}
