package com.talderex.book.reader.manager

import com.talderex.book.reader.entity.Notification
import com.talderex.book.reader.manager.exception.DataLoadException
import com.talderex.book.reader.util.DateUtils
import com.talderex.book.reader.util.Pref
import java.util.Date

/**
 * The user's notifications ("people/me/notifications"), marking them read, and whether any came
 * after the user last looked at the list.
 */
object NotificationManager : BaseManager<Notification>("people/me/notifications", Notification::class.java) {
    private const val PREF_LAST_CHECKED_TIME = "app_notification_last_checked_time"

    fun myList(): Lister<Notification> = list()

    @Throws(DataLoadException::class)
    fun markAllAsRead() {
        getSubManager("read_all").postOnly(null)
        UnreadCountManager.refresh()
    }

    fun hasNewNotificationsSinceLastCheck(): Boolean =
        UnreadCountManager.newNotificationSince(Pref.ofUser().getDate(PREF_LAST_CHECKED_TIME, DateUtils.START_OF_ARK_ERA))

    /**
     * Kept per user, so switching accounts keeps separate times.
     */
    fun updateLastCheckedTime() {
        Pref.ofUser().set(PREF_LAST_CHECKED_TIME, Date())
    }
}
