package com.talderex.book.reader.view.chapter

import com.talderex.book.reader.helper.Logger

internal class CommentPageViewLoadDiscussionClosure : suspend (Throwable) -> Unit {
    override suspend fun invoke(e: Throwable) {
        // Discussion load failures are logged and swallowed.
        Logger.e(e)
    }
}
