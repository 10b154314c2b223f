/*
 * Queues package downloads for works onto one shared tagged executor and reports each task's
 * progress. The entry points turn a reader Uri or a WorksData into package ids and fetch package
 * metadata remotely where needed. They then pass one PackageDownloadTask per package to
 * doSchedule, which ignores a Uri already queued or running. Query and stop methods find tasks by
 * their Uri tag, or by works id through tag matchers. A callback registered at init posts
 * DownloadStatusChangedEvent on the UI thread, marks works failed or paused, and retries a CDN 403
 * failure.
 */
package com.talderex.book.reader.task

import android.net.Uri
import com.talderex.book.reader.app.App
import com.talderex.book.reader.content.cipher.ArkKeyPair
import com.talderex.book.reader.content.pack.WorksData
import com.talderex.book.reader.entity.Manifest
import com.talderex.book.reader.event.DownloadStatusChangedEvent
import com.talderex.book.reader.event.EventBusUtils
import com.talderex.book.reader.executor.PackagesUriTagMatcher
import com.talderex.book.reader.executor.TaggedRunnable
import com.talderex.book.reader.executor.TaggedRunnableExecutor
import com.talderex.book.reader.executor.WorksUriTagMatcher
import com.talderex.book.reader.extension.doAsync
import com.talderex.book.reader.helper.CrashHelper
import com.talderex.book.reader.helper.Logger
import com.talderex.book.reader.network.exception.CdnConnException
import com.talderex.book.reader.repo.PackMetaManager
import com.talderex.book.reader.util.ExceptionUtils
import com.talderex.book.reader.util.ReaderUriUtils
import com.talderex.book.reader.util.ToastUtils
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit

object WorksDownloadManager {

    var delayForDebugging: Long = 0

    private const val MAX_TASKS_ALLOWED = 3

    private val sExecutor = TaggedRunnableExecutor(
            "WorksDownload",
            MAX_TASKS_ALLOWED,
            5)

    /**
     * Object initializers run in declaration order, so this block must stay below sExecutor or it
     * would touch an uninitialized executor; from here every task's lifecycle reaches Callback.
     */
    init {
        // TODO: does it affect the performance to have a global statusCallback?
        sExecutor.setStatusCallback(Callback())
    }

    /**
     * Retry counts keyed by uri.toString(), read and written only inside synchronized on this map.
     */
    private val failedTasksRetryTimes = mutableMapOf<String, Int>()
    private const val RETRY_TIMES = 1

    fun scheduleDownload(uri: Uri, silently: Boolean = false) {
        // Work runs off the calling thread; any exception is logged and reported to CrashHelper
        // instead of reaching the caller.
        doAsync({ t ->
            Logger.ec(t, "public key is ${ArkKeyPair.getPublic()}")
            CrashHelper.postCaughtException(t)
        }) {
            val worksId = ReaderUriUtils.getWorksId(uri)
            val manifest = Manifest.load(worksId)
            val works = WorksData.get(manifest)

            val packageIds = uriToPackageIds(uri, manifest)
            // A package needs remote metadata if the manifest lacks it or its url is null or
            // empty, e.g. manifest {1 with url, 2 without}, ids [1,2,3] gives [2,3].
            val noUrlPackageIds = packageIds.filter { packageId ->
                manifest.packages.find {
                    it.packageId == packageId
                }?.let {
                    it.url.isNullOrEmpty()
                } ?: true
            }

            if (noUrlPackageIds.isNotEmpty()) {
                // Metadata is requested before any task below is created.
                PackMetaManager.loadPackagesFromRemote(worksId, *noUrlPackageIds.toIntArray())
            }

            for (packageId in packageIds) {
                val task = PackageDownloadTask(packageId, works, silently)
                doSchedule(task)
            }

        }
    }

    /**
     * Uri types other than 0, 2 and 5 yield an empty list, so scheduleDownload(uri) then queues
     * nothing.
     */
    internal fun uriToPackageIds(uri: Uri, manifest: Manifest) : List<Int>{
        when (ReaderUriUtils.getType(uri)) {
            // whole works
            0 -> return manifest.packages.map { it.packageId }
            // single package
            2 -> return listOf(ReaderUriUtils.getPackageId(uri))
            // several packages
            5 -> {
                val packagesIds = ReaderUriUtils.getPackageIds(uri)
                // Ids follow manifest order and unknown ids are dropped, e.g. Uri ids [7,3] with
                // manifest [3,5,7] gives [3,7]; type 2 is not checked against the manifest.
                return manifest.packages.filter {
                    packagesIds.contains(it.packageId)
                }.map {
                    it.packageId
                }
            }
        }
        return emptyList()
    }

    /**
     * Null ids are skipped; this runs on the caller's thread and fetches no metadata.
     */
    fun scheduleDownloadPackages(packageIds: List<Int?>, worksData: WorksData) {
        for (packageId in packageIds) {
            packageId?.let {
                val task = PackageDownloadTask(it, worksData)
                doSchedule(task)
            }
        }
    }

    fun scheduleDownload(worksData: WorksData, silently : Boolean = false) {
        ReaderTaskManager.submitTask( object : TaggedRunnable("scheduleDownload") {
            override fun run() {
                val pidList = worksData.manifest.packages.map { it.packageId }

                // Preview manifests skip the remote metadata request and schedule their packages
                // as they are.
                if (!worksData.manifest.is_preview) {
                    PackMetaManager.loadPackagesFromRemote(worksData.manifest.id, *pidList.toIntArray())
                }
                for (packageId in pidList) {
                    val task = PackageDownloadTask(packageId, worksData, silently)
                    doSchedule(task)
                }
            }
        })
    }

    internal fun doSchedule(task: PackageDownloadTask) {
        // Deduplicates by task Uri, covering both queued and running tasks.
        if (isScheduled(task.uri)) {
            return
        }

        // A schedule failure is only logged, so the caller gets no signal that the package was not
        // queued.
        try {
            sExecutor.schedule(task, 0, TimeUnit.MILLISECONDS)
        } catch (e: Exception) {
            Logger.e(e)
        }
    }

    fun isScheduled(uri: Uri): Boolean {
        return sExecutor.isScheduled(uri) || sExecutor.isRunning(uri)
    }

    fun isScheduled(worksId: Int): Boolean {
        // Unlike the Uri overload, this checks only sExecutor.isScheduled, not isRunning.
        return sExecutor.isScheduled(WorksUriTagMatcher(worksId))
    }

    fun isDownloading(uri: Uri): Boolean {
        return sExecutor.isRunning(uri) || sExecutor.isRunning(PackagesUriTagMatcher(uri))
    }

    fun isDownloading(worksId: Int): Boolean {
        return sExecutor.isRunning(WorksUriTagMatcher(worksId))
    }


    /**
     * The count comes from runningTaskCount for tasks matching the works id.
     */
    fun scheduledTaskCount(worksId: Int): Int {
        return sExecutor.runningTaskCount(WorksUriTagMatcher(worksId))
    }

    fun getDownloadingUri(worksId: Int): Uri? {
        // Null when nothing matches or the matched tag is not a Uri.
        return sExecutor.getByTag(WorksUriTagMatcher(worksId)) as? Uri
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

    private class Callback : TaggedRunnableExecutor.StatusCallback {

        override fun beforeExecute(tag: Any) {
            // Throws ClassCastException if a task's tag is not a Uri.
            val uri = tag as Uri
            App.get().runOnUiThread {
                EventBusUtils.post(DownloadStatusChangedEvent(uri))
            }

        }

        override fun afterExecute(tag: Any, throwable: Throwable?) {
            val uri = tag as Uri
            if (throwable != null) {
                val cdnException = ExceptionUtils.getCauseByType(throwable, CdnConnException::class.java)
                // Only a CDN 403 in the cause chain is retried, e.g. first 403 for a Uri: count 0
                // < 1, so it reschedules and stores 1; the next 403 marks the works failed, with
                // no toast on this path.
                if (cdnException != null && cdnException.responseCode == 403) {
                    synchronized(failedTasksRetryTimes) {
                        val tryTimes = failedTasksRetryTimes[uri.toString()] ?: 0
                        if (tryTimes < RETRY_TIMES) {
                            // Goes back through scheduleDownload(uri), so the manifest is reloaded
                            // and missing package urls are fetched again before the retry.
                            scheduleDownload(uri,false)
                            failedTasksRetryTimes[uri.toString()] = tryTimes + 1
                            Logger.dc("Retry download $uri")
                        } else {
                            setWorksFailed(uri)
                        }
                    }
                } else {
                    setWorksFailed(uri)
                    // A cancelled task still marks the works failed but shows no toast.
                    if (throwable !is CancellationException) {
                        ToastUtils.showToast(throwable)
                    }
                }
            }

            // Posted after every task, whether it succeeded or failed.
            App.get().runOnUiThread {
                EventBusUtils.post(DownloadStatusChangedEvent(uri))
            }
        }

        private fun setWorksFailed(uri: Uri) {
            val worksId = ReaderUriUtils.getWorksId(uri)
            val worksData = WorksData.get(worksId)
            // Flags the whole works, not only the package named by the Uri.
            worksData.isDownloadFailed = true
        }

        /**
         * A task cancelled before it starts marks its works paused rather than failed.
         */
        override fun cancelledBeforeExecute(tag: Any) {
            val uri = tag as Uri
            val worksId = ReaderUriUtils.getWorksId(uri)
            val worksData = WorksData.get(worksId)
            worksData.isDownloadPaused = true

            App.get().runOnUiThread {
                EventBusUtils.post(DownloadStatusChangedEvent(uri))
            }
        }

    }
}
