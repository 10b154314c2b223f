/*
 * A suspending error handler that passes any Throwable it receives to Logger.e.
 */
package com.talderex.book.reader.view.chapter

import com.talderex.book.reader.helper.Logger

internal class CommentPageViewLoadAuthorNoteClosure : suspend (Throwable) -> Unit {
    override suspend fun invoke(e: Throwable) {
        Logger.e(e)
    }
}
