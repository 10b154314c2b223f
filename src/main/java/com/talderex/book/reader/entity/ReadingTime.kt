/*
 * Holds the total reading duration with its normal and text-to-speech parts, and is cached under
 * the fixed id 0.
 */
package com.talderex.book.reader.entity

import com.talderex.book.reader.manager.cache.Identifiable
import com.talderex.book.reader.util.DateUtils

data class ReadingTime(
    val duration: Int,
    val normal_duration: Int,
    val text_to_speech_duration: Int
): Identifiable {
    /**
     * Only the total duration is formatted, by DateUtils.hourMinute.
     */
    fun calculateDuration(): String{
        return DateUtils.hourMinute(duration)
    }

    override val id: Any
        get() = 0
}
