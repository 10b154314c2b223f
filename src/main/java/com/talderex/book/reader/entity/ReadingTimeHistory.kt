/*
 * Holds one dated reading-time entry, and builds its read and listen labels once at construction.
 */
package com.talderex.book.reader.entity

import com.talderex.book.reader.util.DateUtils

data class ReadingTimeHistory(
    val date: String,
    val duration: Int,
    val readingDuration: Int,
    val ttsDuration: Int
){
    val readingDurationString: String = DateUtils.hourMinute(readingDuration) + "（读）"

    val ttsDurationString: String = DateUtils.hourMinute(ttsDuration) + "（听）"
}
