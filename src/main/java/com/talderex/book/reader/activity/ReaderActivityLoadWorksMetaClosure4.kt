/*
 * Observes the manifest LiveData and, on the first non-null manifest that has packages, sets
 * reader-wide display flags, detaches itself, prepares the book's data store and starts either
 * paging or a download. Column or serial works page inside a task submitted to ReaderTaskManager,
 * and only after checking related chapters for the saved progress. Other works branch on the
 * WorksData state. DataStoreException and IOError show a toast that stays until closed and delete
 * the work's cache through doAsync.
 */
package com.talderex.book.reader.activity

import androidx.lifecycle.Observer
import com.talderex.book.reader.R
import com.talderex.book.reader.content.Book
import com.talderex.book.reader.content.PageMetrics
import com.talderex.book.reader.content.pack.WorksData
import com.talderex.book.reader.data.BookDataStoreManager
import com.talderex.book.reader.entity.Manifest
import com.talderex.book.reader.exception.DataStoreException
import com.talderex.book.reader.exception.reader.ReaderException
import com.talderex.book.reader.executor.TaggedRunnable
import com.talderex.book.reader.extension.doAsync
import com.talderex.book.reader.helper.CrashHelper
import com.talderex.book.reader.helper.Logger
import com.talderex.book.reader.task.ReaderTaskManager
import com.talderex.book.reader.task.WorksDownloadManager
import com.talderex.book.reader.util.Pref
import com.talderex.book.reader.util.ToastBuilder
import com.talderex.book.reader.util.ToastUtils
import com.talderex.book.reader.util.WorksIdentity
import com.talderex.book.reader.manager.ShelfManager
import java.io.IOError

class ReaderActivityLoadWorksMetaClosure4(private val activity: ReaderActivity) : Observer<Manifest?> {
    override fun onChanged(manifest: Manifest?) {
        // A null manifest is ignored and the observer stays registered, so a later emission is
        // still handled.
        manifest ?: return

        // The trial flag is written both to the activity field and to the view model's LiveData,
        // which may be absent.
        activity.trialReading = manifest.is_preview
        activity.viewModel?.isTrialReading?.value = manifest.is_preview

        val packages = manifest.packages
        // This returns before removeObserver further down, so a later manifest with packages can
        // still start loading.
        if (packages.isNullOrEmpty()) {
            CrashHelper.postCaughtException(
                ReaderException("package 为空")
            )
            ToastBuilder().attachTo(activity)
                .message("作品暂无数据，请稍后重试")
                .autoClose(false).show()
            return
        }

        // Spacing is on if any package has it; for example, three packages with only one flagged
        // still gives true.
        ReaderActivity.setHasParagraphSpacing(packages.any {
            it.hasParagraphSpacing
        })

        // Indent comes from a device-wide preference that defaults to false, not from the
        // manifest.
        ReaderActivity.setFirstLineIndent(
            Pref.ofDevices().getBoolean("use_first_line_indent", false)
        )

        // Detaching here keeps a later manifest emission from repeating setup and starting a
        // second paging task.
        activity.viewModel?.manifestData?.removeObserver(this)

        if (Manifest.isExpired(activity.bookId)) {
            ToastUtils.showToast(activity.getString(R.string.reader_purchased_hint))
        }

        // A failure to prepare is only reported (Exception) or ignored (IOError), and loading goes
        // on to open the store below.
        try {
            BookDataStoreManager.prepareDataStore(activity.bookId)
        } catch (e: Exception) {
            CrashHelper.postCaughtException(e)
        } catch (e: IOError) {
            // Ignore
        }

        try {
            val worksData = WorksData.get(manifest)
            val book = Book(
                worksData,
                activity.viewModel?.tocData,
                BookDataStoreManager.openDataStore(activity.bookId)
            )

            // Progress is read on this thread before the task is queued, so the background run
            // uses this snapshot.
            val progress = activity.mProgressManager.progressFromMemory

            if (WorksIdentity.isColumnOrSerial(manifest.identities)) {
                // reset last check status
                if (worksData.status === WorksData.Status.EMPTY) {
                    // Only the EMPTY status resets the last-check flag to true; other statuses
                    // leave it unchanged.
                    Pref.ofWorks(activity.bookId).set("works_package_is_last_check_succeed_v2", true)
                }

                val pageMetrics = PageMetrics.getFromActivity(activity)
                ReaderTaskManager.submitTask(object : TaggedRunnable("LoadWorksMeta") {
                    override fun run() {
                        // Paging starts only when checkRelatedChapters returns false, and it is
                        // passed null where the non-serial branch passes the activity.
                        if (!activity.checkRelatedChapters(progress.packageId)) {
                            book.startNewPagingTask(pageMetrics!!, null)
                        }
                    }
                })
            } else {
                when {
                    // Out-of-date data is checked first, so it is re-downloaded whatever its
                    // status is.
                    worksData.outDate() -> {
                        WorksDownloadManager.scheduleDownload(worksData)
                    }
                    WorksData.Status.READY === worksData.status -> {
                        val pageMetrics =
                            PageMetrics.getFromActivity(activity)
                        book.startNewPagingTask(
                            pageMetrics,
                            activity
                        )
                    }
                    // A download that is already queued or running is left alone; any other status
                    // schedules one.
                    WorksData.Status.DOWNLOADING === worksData.status ||
                            WorksData.Status.PENDING === worksData.status -> {
                        // DoNothing
                    }
                    else -> WorksDownloadManager.scheduleDownload(worksData)
                }
            }
        } catch (e: DataStoreException) {
            Logger.ec(e, "作品打开失败，尝试清空缓存")
            // The toast and the cache deletion run in doAsync, and the first lambda logs any error
            // thrown there.
            doAsync({ Logger.ec(it) }) {
                ToastBuilder().attachTo(activity)
                    .message("作品打开失败，请稍后重试")
                    .autoClose(false).show()

                ShelfManager.deleteWorkCache(activity.bookId)
            }
        } catch (e: IOError) {
            doAsync({ Logger.ec(it) }) {
                ToastBuilder().attachTo(activity)
                    .message("作品打开失败，请稍后重试")
                    .autoClose(false).show()

                ShelfManager.deleteWorkCache(activity.bookId)
            }
        }
    }
}
