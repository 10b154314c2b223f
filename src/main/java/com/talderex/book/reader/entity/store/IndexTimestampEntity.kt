/*
 * Holds an index timestamp and whether to show it; hidden by default.
 */
package com.talderex.book.reader.entity.store

import java.util.Date

data class IndexTimestampEntity(
    val timeStamp: Date,
    val showTimeStamp: Boolean = false
)
