/*
 * Mutable pair of a by-time flag and a Long time value.
 */
package com.talderex.book.reader.entity

data class SpeechSchedule (
    var isByTime: Boolean,
    var time: Long
)
