/*
 * Describes one chapter of a work and satisfies Identifiable through its id. It derives three
 * status flags from the raw status string, so callers never compare that string themselves.
 */
package com.talderex.book.reader.entity.agentcenter

import com.talderex.book.reader.manager.cache.Identifiable
import java.util.Date

data class ChapterDraftItem(
        val status: String,
        val updateTime: Date?,        // 草稿最近修改时间
        val reviseTime: Date?,        // 上架作品最近修改时间
        val readCount: Int,
        val wordCount: Int,
        val createTime: Date,
        override val id: String,
        var title: String,
        @get:JvmName("isLockedProperty") val isLocked: Boolean?,         // 上架作品是否被锁
        val scheduleTime: Date?,
        val worksId: String,
        val open_editor_error: String?,
        val schedule_range: List<Date>?,
        val chapter_type: Int,
        val onsale_time: Date?,
        val volume: Volume?,
        val canCreateVolume: Boolean?
) : Identifiable {
    /**
     * Java callers reach the flag through this method, because the property getter is renamed so
     * that it does not clash with this JVM signature.
     */
    fun isLocked() = isLocked

    companion object {
        const val STATUS_ONSALE = "onSale"
        const val STATUS_DRAFT = "draft"
        const val STATUS_WITHDRAWN = "withdrawn"

        const val MAIN_CONTENT = 0
        const val EXTRA = 1
    }

    /**
     * Matching ignores case, so "ONSALE" also makes isOnSale true. An unrecognised status makes
     * all three flags false.
     */
    val isWithdrawn: Boolean
        get() = status.equals(STATUS_WITHDRAWN, true)

    val isDraft: Boolean
        get() = status.equals(STATUS_DRAFT, true)

    val isOnSale: Boolean
        get() = status.equals(STATUS_ONSALE, true)
}
