/*
 * Holds one reading-history entry as a data class identified through Identifiable. Equality,
 * hashCode and copy use only the constructor properties, so the body's multiSelectMode stays
 * outside them.
 */
package com.talderex.book.reader.entity.shelf

import com.talderex.book.reader.entity.BaseWorks
import com.talderex.book.reader.entity.MarkReadInfo
import com.talderex.book.reader.manager.cache.Identifiable
import java.util.Date

data class ReadingHistory(
    val cover_url: String,
    val history_access_time: Date?,
    override val id: Int,
    @get:JvmName("is_in_libraryProperty") var is_in_library: Boolean,
    val title: String,
    val identities: Int,
    val mark_read_info: MarkReadInfo?,
    var checked: Boolean,
    val large_cover_url: String?,
    val last_read_chapter: LastReadChapter?,
    var limitedReading: BaseWorks.LimitedReading? = null,
    @get:JvmName("isAudioProperty") val isAudio: Boolean?,
    val audio_source_works: ShelfItemWork.AudioSourceWorks?,
    val is_accessible: Boolean,
) : Identifiable {
    fun is_in_library() = is_in_library

    fun isAudio() = isAudio


    /**
     * copy resets this to false, and two entries that differ only here compare equal.
     */
    var multiSelectMode = false

    @Suppress("RedundantVisibilityModifier")

    data class LastReadChapter(
        val id: Int,
        val title: String,
    )
}
