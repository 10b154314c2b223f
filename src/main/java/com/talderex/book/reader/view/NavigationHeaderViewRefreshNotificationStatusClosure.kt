/*
 * Reports whether the notification repository has new notifications since the last check.
 */
package com.talderex.book.reader.view

import com.talderex.book.reader.repo.notificationRepo

object NavigationHeaderViewRefreshNotificationStatusClosure : () -> Boolean {
    override fun invoke() = notificationRepo.hasNewNotificationsSinceLastCheck()
}
