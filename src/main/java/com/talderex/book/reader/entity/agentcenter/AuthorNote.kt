/*
 * An author's note with its update time and an optional user; its id getter always returns 0,
 * whatever the content.
 */
package com.talderex.book.reader.entity.agentcenter

import com.talderex.book.reader.manager.cache.Identifiable
import java.util.Date

data class AuthorNote(
    val text: String?,
    val update_time: Date,
    val user: User?,
) : Identifiable {
    override val id: Int
        get() = 0

    data class User(
        val avatar: String,
        val id: String,
        val name: String,
        val location: String? = null, // ip 属地
    )
}
