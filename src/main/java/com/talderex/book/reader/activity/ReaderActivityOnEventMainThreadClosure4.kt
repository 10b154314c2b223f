/*
 * Suspend block that pages a book: it wraps the works data, the view model's table of contents
 * (which may be null) and the book's opened data store in a Book, then starts a paging task with
 * the given metrics.
 */
package com.talderex.book.reader.activity

import com.talderex.book.reader.content.Book
import com.talderex.book.reader.content.PageMetrics
import com.talderex.book.reader.content.pack.WorksData
import com.talderex.book.reader.data.BookDataStoreManager
import com.talderex.book.reader.entity.Manifest
import com.talderex.book.reader.extension.AnkoAsyncContext

internal class ReaderActivityOnEventMainThreadClosure4(
    private val manifest: Manifest,
    private val worksData: WorksData,
    private val activity: ReaderActivity,
    private val metrics: PageMetrics?
) : suspend (AnkoAsyncContext<ReaderActivity>) -> Unit {

    override suspend fun invoke(context: AnkoAsyncContext<ReaderActivity>) {
        // Multi-package works can only be paged once every package is downloaded.
        val isMultiPkgWorks = !manifest.isColumnOrSerial && manifest.packages.size > 1
        // Example: a works that is neither column nor serial, with three packages of which two are
        // downloaded, returns here without paging.
        if (isMultiPkgWorks && !worksData.allPackagesDownloaded()) {
            return
        }

        val book = Book(
            worksData,
            activity.viewModel?.tocData,
            BookDataStoreManager.openDataStore(activity.bookId)
        )
        // Throws if metrics is null.
        book.startNewPagingTask(metrics!!)
    }
}
