/*
 * A named group of tags, read with Gson, whose id serves as its key through Identifiable.
 */
package com.talderex.book.reader.entity

import com.talderex.book.reader.manager.cache.Identifiable
import com.google.gson.annotations.SerializedName

data class WorksTags(
    @SerializedName("id") val rawId: Int?,
    val name: String,
    val tags: List<Tag>? = null
) : Identifiable {

    // Cache key; -1 stands in for a missing id
    override val id: Any get() = rawId ?: -1

    /**
     * One entry of the group's tags list, which is null when none were given.
     */
    data class Tag(
            val id: Int,
            val name: String = "",
            val uri: String = ""
    )
}
