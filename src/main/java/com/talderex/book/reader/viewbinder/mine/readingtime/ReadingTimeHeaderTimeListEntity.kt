/*
 * Holds three reading-time values: today, last weeks and total.
 */
package com.talderex.book.reader.viewbinder.mine.readingtime

data class ReadingTimeHeaderTimeListEntity(
    var todayTime: Int,
    val lastWeeksTime: Int,
    val totalTime: Int
)
