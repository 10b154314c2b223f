package com.talderex.book.reader.entity

import com.talderex.book.reader.manager.cache.Identifiable

data class WorksTags(
    @get:JvmName("getId_2")
    val id: Int?,
    val name: String,
    val tags: List<Tag>? = null
) : Identifiable {

    // Cache key; -1 stands in for a missing id
    override fun getId(): Any {
        return id ?: -1
    }

    /**
     * Name and uri default to empty strings when absent.
     */
    data class Tag(
            val id: Int,
            val name: String = "",
            val uri: String = ""
    )
}
