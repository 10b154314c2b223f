/*
 * Builds a Book for works data that is already loaded and starts its paging on the UI thread. It
 * reuses the current book's toc live data when a book exists.
 */
package com.talderex.book.reader.viewmodel.speech

import androidx.lifecycle.MutableLiveData

import com.talderex.book.reader.content.Book
import com.talderex.book.reader.content.PageMetrics
import com.talderex.book.reader.content.pack.WorksData
import com.talderex.book.reader.data.BookDataStoreManager
import com.talderex.book.reader.extension.AnkoAsyncContext
import com.talderex.book.reader.extension.uiThread
import com.talderex.book.reader.location.Toc

internal class AudioBookViewModelStartPagingClosure(
    private val worksData: WorksData,
    private val model: AudioBookViewModel
) : suspend (AnkoAsyncContext<AudioBookViewModel>) -> Unit {

    override suspend fun invoke(context: AnkoAsyncContext<AudioBookViewModel>) {
        // Reuse the current book's toc data if there is one
        val tocData: MutableLiveData<Toc> = model.getBook()?.tocData ?: model.tocData
        // The data store is opened with model.worksId rather than an id read from worksData.
        val book = Book(worksData, tocData, BookDataStoreManager.openDataStore(model.worksId))
        // Only the start of paging is posted to the UI thread; the Book itself is constructed in
        // the calling coroutine.
        context.uiThread {
            val pageMetrics = PageMetrics.getLast()
            book.startNewPagingTask(pageMetrics)
        }
    }
}
