/*
 * Queues file downloads on one tagged executor keyed by each URI, and answers status, lookup and
 * cancel queries against it. Single downloads go through doSchedule, which skips a URI already
 * queued under its own tag or a package matcher. countDownload instead uses latch-counting tasks
 * and blocks its caller until every entry is done. The executor reports each finished task to
 * afterExecuteCallback.
 */
package com.talderex.book.reader.task

import android.net.Uri
import com.talderex.book.reader.executor.PackagesUriTagMatcher
import com.talderex.book.reader.executor.TaggedRunnableExecutor
import com.talderex.book.reader.executor.WorksUriTagMatcher
import com.talderex.book.reader.helper.Logger
import com.talderex.book.reader.util.FilePath
import java.io.File
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * 文件下载管理类
 */
class FilesDownloadManager {
    private val TAG = FilesDownloadManager::class.java.simpleName
    private val MAX_TASKS_ALLOWED = 3
    /**
     * Every schedule, query and cancel call in this class goes through this one executor.
     */
    private val sExecutor: TaggedRunnableExecutor = TaggedRunnableExecutor("FilesDownload", MAX_TASKS_ALLOWED, 1)

    /**
     * The status callback below reads this property afresh on each completion, so a lambda
     * assigned later also applies to tasks already queued. throwable carries the task's failure,
     * if any.
     */
    var afterExecuteCallback:(tag: Any, throwable: Throwable?)->Unit = {tag, throwable ->
    }
    var afterAllExecuteCallback:()->Unit = {}

    init {
        sExecutor.setStatusCallback(object : TaggedRunnableExecutor.StatusCallback {
            override fun cancelledBeforeExecute(tag: Any) {
            }

            override fun beforeExecute(tag: Any) {
                Logger.d("开始下载 $tag")
            }

            override fun afterExecute(tag: Any, throwable: Throwable?) {
               afterExecuteCallback(tag, throwable)
            }
        })
    }

    fun scheduleDownloadForList(uris: List<Uri>, dir: File) {
        for (uri in uris) {
            // The target name comes from FilePath.imageFileName applied to the URI string, and the
            // file is placed inside dir.
            var file = File(dir, FilePath.imageFileName(uri.toString()))
            scheduleDownload(uri, file)
        }
    }

    fun scheduleDownload(uri: Uri, file: File) {
        doSchedule(uri, file, 0)
    }

    private fun doSchedule(uri: Uri, file: File, delay: Long) {
        // A URI already queued, by its own tag or through its package matcher, is skipped
        // silently.
        if (isScheduled(uri)) {
            return
        }

        val task = FilesDownloadTask(uri, file)
        try {
            sExecutor.schedule(task, delay, TimeUnit.MILLISECONDS)
        } catch (e: Exception) {
            // A scheduling failure is only logged; the caller gets no signal.
            Logger.e(e)
        }
    }

    /**
     * 下载列表中的文件，阻塞等待全部完成后回调 afterAllExecuteCallback
     */
    fun countDownload(list: List<Pair<Uri, File>>) {
        // There is one count per entry. An empty list gives a zero latch, so await returns at once
        // and afterAllExecuteCallback fires straight away.
        val latch = CountDownLatch(list.size)
        for (pair in list) {
            var uri = pair.first
            var file = pair.second
            // With three entries of which one is already queued, the latch drops to 2 here and
            // then waits for the two new tasks.
            if (isScheduled(uri)) {
                // no task of ours will count down for this entry
                latch.countDown()
                continue
            }

            val task = FilesDownloadCountTask(uri, file, latch)
            try {
                sExecutor.schedule(task, 0, TimeUnit.MILLISECONDS)
            } catch (e: Exception) {
                Logger.e(e)
                // Counts down so the failed entry cannot leave await blocked.
                latch.countDown()
            }
        }
        // Blocks the calling thread with no timeout until each entry has counted down;
        // FilesDownloadCountTask counts down even when its download throws.
        latch.await()
        afterAllExecuteCallback()
    }

    fun isScheduled(uri: Uri): Boolean {
        return sExecutor.isScheduled(uri) || sExecutor.isScheduled(PackagesUriTagMatcher(uri))
    }

    fun isScheduled(worksId: Int): Boolean {
        return sExecutor.isScheduled(WorksUriTagMatcher(worksId))
    }

    fun isDownloading(uri: Uri): Boolean {
        return sExecutor.isRunning(uri) || sExecutor.isRunning(PackagesUriTagMatcher(uri))
    }

    fun isDownloading(worksId: Int): Boolean {
        return sExecutor.isRunning(WorksUriTagMatcher(worksId))
    }

    fun getDownloadingUri(worksId: Int): Uri? {
        val tag = sExecutor.getByTag(WorksUriTagMatcher(worksId))
        // Only a Uri tag is returned; any other tag, or none, gives null.
        if (tag is Uri) {
            return tag
        }
        return null
    }

    fun stopDownloading(uri: Uri) {
        sExecutor.cancelByTag(uri)
    }

    fun stopDownloading(worksId: Int) {
        sExecutor.cancelMatched(WorksUriTagMatcher(worksId))
    }

    fun stopDownloading() {
        sExecutor.cancelAll()
    }
}
