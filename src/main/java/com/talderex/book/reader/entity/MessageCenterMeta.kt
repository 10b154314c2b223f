/*
 * Bundles message-center group counts, the latest announcement's details and a nested Message, and
 * uses the data-class hash code as its cache identity.
 */
package com.talderex.book.reader.entity

import com.talderex.book.reader.manager.cache.Identifiable
import java.util.Date

data class MessageCenterMeta(
    val interaction_group_count: Int,
    val normal_group_count: Int,
    val conversation_count: Int,
    val agent_group_count: Int,
    val comments_group_count: Int,
    val likes_group_count: Int,
    val follows_group_count: Int,
    val announcement_count: Int,
    val announcement_create_time: Date,
    val announcement_title: String?,
    val announcement_uri: String,
    val message: Message,
) : Identifiable {
    /**
     * The hash code covers every constructor field, so two instances with equal contents share an
     * id, while different contents can still collide.
     */
    override val id: Any get() {
        return hashCode()
    }
}
