/*
 * Conversation summary with last content, time, mutable unread count and related works; equality
 * and hashing both skip id, so two entries differing only in id are equal and hash alike.
 */
package com.talderex.book.reader.entity

import java.util.Date

data class AgentConversationData(val id: Int,
                                 val uri: String,
                                 val content: String,
                                 var unread_count: Int,
                                 val time: Date,
                                 val works: ConversationWorks) {
    override fun equals(other: Any?): Boolean {
        return if (other is AgentConversationData) {
            uri == other.uri &&
                    content == other.content &&
                    unread_count == other.unread_count &&
                    time == other.time &&
                    works == other.works
        } else {
            // Any other type falls to Any.equals, which is reference identity, so the result is
            // false.
            super.equals(other)
        }
    }

    /**
     * Combines the same fields as equals with the 31 multiplier; since unread_count is a var,
     * changing it changes the hash of a stored entry.
     */
    override fun hashCode(): Int {
        var result = uri.hashCode()
        result = 31 * result + content.hashCode()
        result = 31 * result + unread_count
        result = 31 * result + time.hashCode()
        result = 31 * result + works.hashCode()
        return result
    }

}
