/*
 * Holds a task heading's text and banner, with newbie_start_time and newbie_end_time dates.
 */
package com.talderex.book.reader.entity.store

import java.util.Date

data class TaskTitle(
    val text: String,
    val newbie_start_time: Date,
    val newbie_end_time: Date,
    val banner: String
)
