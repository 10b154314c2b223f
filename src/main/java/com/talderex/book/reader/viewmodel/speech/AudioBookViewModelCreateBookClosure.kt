/*
 * Loads a works' manifest and remote table of contents, posts the toc to the view model, and then
 * either schedules a download or builds a Book and starts paging it. Which path runs depends on
 * model.initAndStart and on whether the works is already downloaded.
 */
package com.talderex.book.reader.viewmodel.speech

import com.talderex.book.reader.content.Book
import com.talderex.book.reader.content.PageMetrics
import com.talderex.book.reader.content.pack.WorksData
import com.talderex.book.reader.data.BookDataStoreManager
import com.talderex.book.reader.entity.Manifest
import com.talderex.book.reader.extension.AnkoAsyncContext
import com.talderex.book.reader.location.Toc
import com.talderex.book.reader.task.WorksDownloadManager

internal class AudioBookViewModelCreateBookClosure(
    private val worksId: Int,
    private val model: AudioBookViewModel
) : suspend (AnkoAsyncContext<AudioBookViewModel>) -> Unit {

    override suspend fun invoke(context: AnkoAsyncContext<AudioBookViewModel>) {
        // Waits for any running paging, then builds the book and starts a new paging task
        fun startBookPaging(worksData: WorksData?, worksId: Int) {
            // Runs before any Book is built, even when worksData is null.
            model.waitPaged()
            // With null worksData no Book is created, and the safe calls below skip paging and toc
            // sync.
            val book = worksData?.let {
                Book(worksData, model.tocData, BookDataStoreManager.openDataStore(worksId))
            }
            val pageMetrics = PageMetrics.getLast()
            book?.startNewPagingTask(pageMetrics)
            book?.syncTocSafe()
        }

        // Any exception from preparing the data store is swallowed, so manifest and toc loading
        // still go ahead.
        try {
            BookDataStoreManager.prepareDataStore(worksId)
        } catch (e: Exception) {
        }

        val manifest = Manifest.loadFromNetworkSafeSilently(worksId)
        val worksData: WorksData? = manifest?.let { WorksData.get(it) }

        val toc = Toc.getTocFromRemoteSilently(worksId)
        // The toc is posted even when null, and before any Book exists, so the Book built later
        // receives the same model.tocData live data.
        model.tocData.postValue(toc)

        // With initAndStart, an undownloaded works is queued for download and paging waits, while
        // a downloaded one pages now. Without it, startBookPaging runs whatever worksData is.
        if (model.initAndStart) {
            if (worksData != null && !worksData.isDownloaded) {
                model.state = SyntheticSpeechViewModel.State.wait_downloaded
                WorksDownloadManager.scheduleDownload(worksData)
            } else {
                worksData?.let {
                    startBookPaging(worksData, worksId)
                }
            }
        } else {
            startBookPaging(worksData, worksId)
        }
    }
}
