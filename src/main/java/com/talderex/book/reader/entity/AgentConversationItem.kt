/*
 * Agent list entry wrapping conversation data; its id is the conversation id, and diffing compares
 * type and data.
 */
package com.talderex.book.reader.entity

import com.talderex.book.reader.livedata.Diffable

data class AgentConversationItem(val type: String, val data: AgentConversationData) : AgentListItem(), Diffable {
    override val id get() = data.id

    override fun compareTo(another: Diffable) = when (another) {
        is AgentConversationItem -> type == another.type && data == another.data
        else -> false
    }

    /**
     * Payload is the new item itself, or null when the other item is another kind.
     */
    override fun getChangePayload(another: Diffable) = another as? AgentConversationItem

}
