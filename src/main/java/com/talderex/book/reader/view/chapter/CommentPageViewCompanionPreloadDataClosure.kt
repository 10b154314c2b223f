/*
 * As a suspending block on the companion's async context, it syncs the author note and then the
 * comments, in that order, for its chapter id.
 */
package com.talderex.book.reader.view.chapter

import com.talderex.book.reader.extension.AnkoAsyncContext

internal class CommentPageViewCompanionPreloadDataClosure(
    private val chapterId: Int
) : suspend (AnkoAsyncContext<CommentPageView.Companion>) -> Unit {
    override suspend fun invoke(context: AnkoAsyncContext<CommentPageView.Companion>) {
        CommentPageView.syncAuthorNote(chapterId)
        CommentPageView.syncComments(chapterId)
    }
}
