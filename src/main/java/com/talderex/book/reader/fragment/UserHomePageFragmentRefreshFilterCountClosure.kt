/*
 * Error handler that only logs the given Throwable via Logger.ec.
 */
package com.talderex.book.reader.fragment

import com.talderex.book.reader.helper.Logger

internal class UserHomePageFragmentRefreshFilterCountClosure : suspend (Throwable) -> Unit {

    override suspend fun invoke(e: Throwable) {
        Logger.ec(e)
    }
}
