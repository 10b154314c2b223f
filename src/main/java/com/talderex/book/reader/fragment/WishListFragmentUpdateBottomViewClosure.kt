/*
 * Wraps a suspending error handler that logs whatever Throwable it receives.
 */
package com.talderex.book.reader.fragment

import com.talderex.book.reader.helper.Logger

internal class WishListFragmentUpdateBottomViewClosure : suspend (Throwable) -> Unit {
    override suspend fun invoke(e: Throwable) {
        Logger.ec(e)
    }
}
