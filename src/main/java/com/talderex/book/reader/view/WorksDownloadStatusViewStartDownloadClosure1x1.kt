/*
 * Runs as a suspend closure inside an async context: it fetches the works and its WorksData for
 * the id, then switches to the UI thread to decide what a tap on the download status view does.
 * Column or serial works go to the download delegate, and original works that are not owned open
 * the purchase sheet. Any other works is handled by its download status: a queued or running
 * download is stopped, and an idle one adds the works to the shelf and then either confirms
 * completion or schedules a download.
 */
package com.talderex.book.reader.view

import com.talderex.book.reader.R
import com.talderex.book.reader.content.pack.WorksData
import com.talderex.book.reader.delegate.ReaderDownloadButtonDelegate
import com.talderex.book.reader.extension.AnkoAsyncContext
import com.talderex.book.reader.extension.showToast
import com.talderex.book.reader.extension.uiThread
import com.talderex.book.reader.extension.withArguments
import com.talderex.book.reader.fragment.PurchaseOriginalWorksBottomFragment
import com.talderex.book.reader.manager.ShelfManager
import com.talderex.book.reader.repo.worksRepo
import com.talderex.book.reader.task.WorksDownloadManager
import com.talderex.book.reader.util.ReaderUri

/**
 * Keeps the works id and the status view so the closure can act on them after the lookups finish.
 */
internal class WorksDownloadStatusViewStartDownloadClosure1x1(
    private val id: Int,
    private val view: WorksDownloadStatusView
) : suspend (AnkoAsyncContext<WorksDownloadStatusView>) -> Unit {

    override suspend fun invoke(context: AnkoAsyncContext<WorksDownloadStatusView>) {
        // Both lookups run before the switch to the UI thread, so only the resulting objects are
        // used inside the uiThread block.
        val works = worksRepo[id]
        val worksData = WorksData[id]

        context.uiThread { v ->
            if (works.isColumnOrSerial) {
                ReaderDownloadButtonDelegate.performDownload(works!!, null, v)
            } else if (works.isOriginal && !works.hasOwned) {
                PurchaseOriginalWorksBottomFragment().withArguments("key_works_id" to id).show(view)
            } else {
                // The status is read again at this point, but isPartial below comes from the
                // worksData fetched before the UI switch.
                val status = WorksData[id].status
                val worksUri = ReaderUri.works(id)
                var handled = false
                // A ready works that the view already shows as downloaded needs nothing more, so
                // the tap ends here.
                if (status == WorksData.Status.READY && view.downloaded) {
                    handled = true
                } else if (status == WorksData.Status.PENDING || status == WorksData.Status.DOWNLOADING) {
                    WorksDownloadManager.stopDownloading(worksUri!!)
                    handled = true
                }

                if (!handled) {
                    ShelfManager.addToShelfAsync(id)

                    // Example: status READY, view.downloaded false and not partial gives a toast
                    // and a refresh, while READY and partial goes on to scheduleDownload.
                    if (status == WorksData.Status.READY && !worksData.isPartial) {
                        view.showToast(R.string.works_purchase_status_download_success)
                        // The 500 ms delay lets initStatus re-read the status after the toast.
                        view.postDelayed({ view.initStatus() }, 500)
                    } else {
                        WorksDownloadManager.scheduleDownload(worksUri!!)
                    }
                }
            }
        }
    }
}
