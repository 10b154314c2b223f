/*
 * Runs as a suspend callback in an async context. It checks whether the cached annotation for
 * noteId reports wasCreatedByMe(), and in either case hands the event to the delegate's
 * viewDelegate on the UI thread.
 */
package com.talderex.book.reader.delegate

import com.talderex.book.reader.extension.AnkoAsyncContext
import com.talderex.book.reader.extension.uiThread
import com.talderex.book.reader.repo.annotationRepo
import java.util.UUID

internal class NoteCallbackDelegateOnEventMainThreadClosure2(
    private val noteId: UUID?,
    private val delegate: NoteCallbackDelegate,
    private val event: Any
) : suspend (AnkoAsyncContext<NoteCallbackDelegate>) -> Unit {

    override suspend fun invoke(context: AnkoAsyncContext<NoteCallbackDelegate>) {
        // A cache miss gives null, which fails the == true test, so the event is handled without a
        // remote refetch.
        if (annotationRepo.getFromCache(noteId)?.wasCreatedByMe() == true) {
            // 自己创建的批注：直接处理事件，然后从远端重新获取
            context.uiThread {
                delegate.viewDelegate.handleEvent(event)
            }
            annotationRepo.getFromRemote(noteId)
        } else {
            context.uiThread {
                delegate.viewDelegate.handleEvent(event)
            }
        }
    }
}
