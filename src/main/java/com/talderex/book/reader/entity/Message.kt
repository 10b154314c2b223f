/*
 * Holds a message count with an optional creation time, title and sender id.
 */
package com.talderex.book.reader.entity

import java.util.Date

data class Message(
        val count: Int,
        val create_time: Date?,
        val title: String?,
        val from_user_id: Int?
)
