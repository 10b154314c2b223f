package com.talderex.book.reader.entity

import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * One stretch of reading (reading_method 0) or listening (1) of a works, from start_time to
 * end_time (ISO 8601), kept on the device until it is uploaded as a reading record.
 */
@Entity(tableName = "reading_session", primaryKeys = ["works_id", "start_time"])
data class ReadingSession(
    @ColumnInfo(name = "works_id")
    val worksId: Int,
    val start_time: String,
    val end_time: String,
    val reading_method: Int,
) {
    /** The audio track listened to, for listening sessions. */
    var track_id: String? = null

    /** Where in the track the listening stopped, in whole seconds. */
    var track_offset: Int = 0

    val beginTime: String get() = start_time

    val endTime: String get() = end_time
}
