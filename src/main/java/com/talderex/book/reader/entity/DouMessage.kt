/*
 * Message with a time, sender, text and footer links, identified by id for caching and list
 * diffing.
 */
package com.talderex.book.reader.entity

import com.talderex.book.reader.livedata.Diffable
import com.talderex.book.reader.manager.cache.Identifiable
import java.util.Date

data class DouMessage(
    val create_time: Date,

    val footer: Footer,

    val from_user: FromUser,

    override val id: String,

    val text: String,
    val title: String?,

    var showTime: Boolean = true
) : Identifiable, Diffable {
    data class FromUser(val avatar: String, val id: Int, val name: String)

    data class Footer(val links: List<TextLink>, val text: String)

    /**
     * Counts as the same item only when the other is a DouMessage with an equal id.
     */
    override fun compareTo(another: Diffable): Boolean {
        return if (another is DouMessage) {
            another.id == id
        } else {
            false
        }
    }

    /**
     * The other message itself is the payload, and any non-DouMessage gives null.
     */
    override fun getChangePayload(another: Diffable): DouMessage? {
        return if (another is DouMessage) {
            another
        } else {
            null
        }
    }
}
