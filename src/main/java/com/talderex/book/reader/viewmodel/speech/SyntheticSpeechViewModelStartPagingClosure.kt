/*
 * Builds a fresh Book from the given WorksData, reusing the current book's TOC data when a book
 * exists and otherwise the view model's own TOC data.
 */
package com.talderex.book.reader.viewmodel.speech

import com.talderex.book.reader.content.Book
import com.talderex.book.reader.content.PageMetrics
import com.talderex.book.reader.content.pack.WorksData
import com.talderex.book.reader.data.BookDataStoreManager
import com.talderex.book.reader.extension.AnkoAsyncContext
import com.talderex.book.reader.extension.uiThread

internal class SyntheticSpeechViewModelStartPagingClosure(
        private val worksData: WorksData,
        private val viewModel: SyntheticSpeechViewModel
) : suspend (AnkoAsyncContext<SyntheticSpeechViewModel>) -> Unit {

    override suspend fun invoke(context: AnkoAsyncContext<SyntheticSpeechViewModel>) {
        val newBook = Book(worksData,
                viewModel.getBook()?.tocData ?: viewModel.tocData,
                BookDataStoreManager.openDataStore(viewModel.worksId))

        // Only startNewPagingTask is posted to the UI thread; the Book and data store are set up
        // in the async context.
        context.uiThread {
            newBook.startNewPagingTask(PageMetrics.getLast())
        }
    }
}
