/*
 * Downloads one package of a work and reports the outcome as an analytics event. The run builds a
 * JSON parameter holding the package URI, adds status and reason fields based on the result, and
 * sends it from the finally block so that both paths are reported.
 */
package com.talderex.book.reader.task

import android.net.Uri
import android.util.Log
import com.talderex.book.reader.content.pack.WorksData
import com.talderex.book.reader.executor.TaggedRunnable
import com.talderex.book.reader.helper.Logger
import com.talderex.book.reader.network.param.RequestParam
import com.talderex.book.reader.util.Analysis
import com.talderex.book.reader.util.ExceptionUtils
import com.talderex.book.reader.util.LogTag
import com.talderex.book.reader.util.ReaderUri

internal class PackageDownloadTask(
        private val packId: Int,
        val worksData: WorksData,
        val silently: Boolean = false
) : TaggedRunnable(ReaderUri.pack(worksData.manifest.id, packId)) {

    val uri: Uri = ReaderUri.pack(worksData.manifest.id, packId)

    override fun run() {

        RequestParam.json().append("package", uri).apply {
            var stacktrace: String? = null

            try {
                worksData.downloadPackage(packId, silently)
                append("status", "succeed")
            } catch (e: Throwable) {
                append("status", "failed")

                // An interruption anywhere in the cause chain counts as a pause rather than an
                // error, and no stack trace is sent for it.
                if (ExceptionUtils.isCausedBy(e, InterruptedException::class.java)) {
                    worksData.downloadPaused = true
                    append("reason", "interrupted_or_cancelled_by_user")
                } else {
                    append("reason", e.toString())
                    stacktrace = Log.getStackTraceString(e)
                }

                Logger.ec(LogTag.PACKAGE, e)
                // Rethrown after logging so that the executor still sees the failure; the finally
                // block runs before the exception propagates.
                throw e
            } finally {
                // Report the download outcome whether it succeeded or failed
                Analysis.sendEventWithExtra("network", "package_download", jsonObject, stacktrace)
            }
        }
    }
}
