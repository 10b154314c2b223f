package com.talderex.book.reader.entity

import java.util.Date

/**
 * When the user marked a works as read, and how many minutes they had spent reading it.
 */
data class MarkReadInfo(
    val mark_time: Date? = null,
    val elapsed_minutes: Int = 0,
)
