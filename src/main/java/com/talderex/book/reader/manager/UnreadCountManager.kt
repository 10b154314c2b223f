package com.talderex.book.reader.manager

import com.talderex.book.reader.entity.UnreadCount
import com.talderex.book.reader.manager.exception.DataLoadException
import java.util.Date

/**
 * The user's unread counts ("people/me/unread_count"): feedback replies and notifications, with
 * the times they last changed. The last answer is kept in the cache.
 */
object UnreadCountManager : BaseManager<UnreadCount>("people/me/unread_count", UnreadCount::class.java) {

    /**
     * The last loaded counts, or null before the first load.
     */
    val unreadCount: UnreadCount?
        get() = getFromCacheSafe(0)

    val unreadFeedbackCount: Int
        get() = unreadCount?.feedback ?: 0

    val unreadNotificationCount: Int
        get() = unreadCount?.notifications ?: 0

    @Throws(DataLoadException::class)
    fun refresh(): UnreadCount = getFromRemote(null)

    fun newFeedbackUpdateSince(time: Date?): Boolean = isAfter(unreadCount?.feedbackUpdateTime, time)

    fun newNotificationSince(time: Date?): Boolean = isAfter(unreadCount?.notiUpdateTime, time)

    private fun isAfter(updated: Date?, time: Date?): Boolean =
        updated != null && (time == null || updated.after(time))
}
