/*
 * Error handler for a suspend call; it only logs the throwable's text and does not rethrow.
 */
package com.talderex.book.reader.fragment.tab

import com.talderex.book.reader.helper.Logger

internal class HomeFragmentRefreshMineTabNotificationCountClosure : suspend (Throwable) -> Unit {
    override suspend fun invoke(e: Throwable) {
        Logger.d(e.toString())
    }
}
