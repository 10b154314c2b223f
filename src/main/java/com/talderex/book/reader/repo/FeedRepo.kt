package com.talderex.book.reader.repo

import com.talderex.book.reader.entity.Feed
import com.talderex.book.reader.manager.BaseManager
import com.talderex.book.reader.manager.DataFilter
import com.talderex.book.reader.manager.Lister
import com.talderex.book.reader.network.param.RequestParam
import com.talderex.book.reader.util.Pref

/**
 * The reader's feeds ("feeds"): updates of subscribed works, read marks, and when the reader last
 * looked at them.
 */
object FeedRepo : BaseManager<Feed>("feeds", Feed::class.java) {
    private const val KEY_LAST_CHECKED = "feeds_last_checked_time"

    /** New chapters of the subscribed works, the newest first. */
    fun feedsChapterUpdatedLister(): Lister<Feed> = list().filter(DataFilter().append("type", "chapter_updated"))

    fun markAsRead(id: Int) {
        update(id, RequestParam.json().append("has_read", true))
    }

    fun markAllAsRead() {
        getSubManager("mark_all_as_read").postOnly(null)
        getAllFromCache().forEach { it.hasRead = true }
    }

    fun updateFeedsLastCheckedTime() {
        Pref.ofUser().set(KEY_LAST_CHECKED, System.currentTimeMillis())
    }

    /** Whether a feed loaded since the app started is newer than the reader's last look. */
    fun hasNewFeedSinceLastCheck(): Boolean {
        val lastChecked = Pref.ofUser().getLong(KEY_LAST_CHECKED, 0L)
        return getAllFromCache().any { !it.hasRead && (it.createTime?.time ?: 0L) > lastChecked }
    }
}

@get:JvmName("feedRepo")
val feedRepo get() = FeedRepo
