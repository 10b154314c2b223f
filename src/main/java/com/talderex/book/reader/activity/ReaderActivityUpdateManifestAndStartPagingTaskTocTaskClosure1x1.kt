/*
 * Supplies the table of contents for a paging start: synced through the book when syncToc is set,
 * otherwise the book's current one, and null if either throws.
 */
package com.talderex.book.reader.activity

import com.talderex.book.reader.content.Book
import com.talderex.book.reader.location.Toc
import kotlinx.coroutines.CoroutineScope

internal class ReaderActivityUpdateManifestAndStartPagingTaskTocTaskClosure1x1(
    private val syncToc: Boolean,
    private val book: Book
) : suspend (CoroutineScope) -> Toc? {

    override suspend fun invoke(scope: CoroutineScope): Toc? {
        return try {
            if (syncToc) book.syncTocSafe()
            else book.toc
        } catch (e: Throwable) {
            null
        }
    }
}
