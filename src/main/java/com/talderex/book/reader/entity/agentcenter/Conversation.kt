/*
 * Message totals for a conversation: all messages and unread ones.
 */
package com.talderex.book.reader.entity.agentcenter

data class Conversation(
    val message_count: Int,
    val unread_messages_count: Int
)
