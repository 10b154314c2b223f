/*
 * Describes one audio track of a work, with price, ownership and playback flags, and uses its
 * string id for Identifiable.
 */
package com.talderex.book.reader.entity

import com.talderex.book.reader.manager.cache.Identifiable
import java.util.Date

/**
 * playTime is recomputed on each read: a duration of 125 gives 02:05, and 6000 gives 100:00, since
 * %02d pads but never truncates.
 */
data class WorkAudioTrack(
        override val id: String,
        val seq: String?,
        val title: String?,
        val duration: Int,
        val price: Int,
        var offset: Int = 0,
        var create_time: Date,
        var checked: Boolean = false,
        val is_salable: Boolean = false,
        val can_play: Boolean = false,
        var lastPlay: Boolean = false,
        val has_owned: Boolean
) : Identifiable {
    // Duration in seconds rendered as mm:ss
    val playTime: String
        get() = String.format("%02d:%02d", duration / 60, duration % 60)
}
