/*
 * Supplies the manifest for a paging start: when syncManifest is set it syncs through the book,
 * otherwise it takes the manifest already in the works data.
 */
package com.talderex.book.reader.activity

import com.talderex.book.reader.content.Book
import com.talderex.book.reader.entity.Manifest
import kotlinx.coroutines.CoroutineScope

internal class ReaderActivityUpdateManifestAndStartPagingTaskManifestTaskClosure1x1(
    private val syncManifest: Boolean,
    private val book: Book
) : suspend (CoroutineScope) -> Manifest? {

    override suspend fun invoke(scope: CoroutineScope): Manifest? {
        return try {
            if (syncManifest) book.syncManifest() else book.worksData.manifest
        } catch (e: Throwable) {
            null
        }
    }
}
