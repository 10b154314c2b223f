/*
 * Loads everything needed to page one works. It prepares the data store, fetches the manifest and
 * table of contents (TOC), and posts the TOC to the view model. If content is missing, it
 * schedules a download, then starts paging. The TOC is posted before startPaging because the Book
 * is built from viewModel.tocData.
 */
package com.talderex.book.reader.viewmodel.speech

import com.talderex.book.reader.content.Book
import com.talderex.book.reader.content.PageMetrics
import com.talderex.book.reader.content.pack.WorksData
import com.talderex.book.reader.data.BookDataStoreManager
import com.talderex.book.reader.entity.Manifest
import com.talderex.book.reader.extension.AnkoAsyncContext
import com.talderex.book.reader.location.Toc
import com.talderex.book.reader.manager.ProgressManager
import com.talderex.book.reader.task.WorksDownloadManager
import com.talderex.book.reader.util.ReaderUri

internal class SyntheticSpeechViewModelCreateBookClosure(
        private val worksId: Int,
        private val viewModel: SyntheticSpeechViewModel
) : suspend (AnkoAsyncContext<SyntheticSpeechViewModel>) -> Unit {

    override suspend fun invoke(context: AnkoAsyncContext<SyntheticSpeechViewModel>) {
        // A failure to prepare the data store is swallowed, so manifest and TOC loading still run.
        try {
            BookDataStoreManager.prepareDataStore(worksId)
        } catch (ignore: Exception) {
        }

        val manifest = Manifest.loadFromNetworkSafeSilently(worksId)
        val worksData = manifest?.let { WorksData.get(it) }

        val tocData = Toc.getTocFromRemoteSilently(worksId)
        viewModel.tocData.postValue(tocData)

        if (worksData != null) {
            // Nothing is scheduled when the manifest or WorksData is null; paging then runs with
            // no book.
            if (!worksData.isDownloaded || !viewModel.hasBook()) {
                viewModel.state = SyntheticSpeechViewModel.State.wait_downloaded
                if (manifest!!.isColumnOrSerial) {
                    // 如果当前进度在某个章节上, 优先加载当前章节
                    val firstPackageId = ProgressManager.ofWorks(worksId).getProgressFromMemory().packageId
                    // This prefers the pack at the current progress and falls back to the first
                    // TOC entry when that pack is not listed.
                    val firstToc = tocData?.tocList?.firstOrNull {
                        it.packageId == firstPackageId
                    } ?: tocData?.tocList?.firstOrNull()
                    if (firstToc != null) {
                        WorksDownloadManager.scheduleDownload(
                                ReaderUri.packs(worksId, listOf(firstToc.packageId))
                        )
                    } else {
                        // With no TOC entries, the whole works is scheduled instead of a single
                        // pack.
                        WorksDownloadManager.scheduleDownload(worksData)
                    }
                } else {
                    WorksDownloadManager.scheduleDownload(worksData)
                }
            }
        }

        startPaging(viewModel, worksData, worksId)
    }

    private fun startPaging(
            viewModel: SyntheticSpeechViewModel,
            worksData: WorksData?, worksId: Int) {
        // waitPaged runs even when worksData is null, in which case no Book or paging task is
        // created.
        viewModel.waitPaged()

        val book = worksData?.let {
            Book(it, viewModel.tocData, BookDataStoreManager.openDataStore(worksId))
        }
        val last = PageMetrics.getLast()
        book?.startNewPagingTask(last)
        // 忽略目录加载错误
        book?.syncTocSafe()
    }
}
