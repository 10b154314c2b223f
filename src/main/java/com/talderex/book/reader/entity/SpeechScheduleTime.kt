/*
 * Immutable pair of a display name and its Long value.
 */
package com.talderex.book.reader.entity

data class SpeechScheduleTime(
        val displayName: String,
        val value: Long,
)
