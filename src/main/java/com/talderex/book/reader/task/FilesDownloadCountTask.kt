/*
 * Runnable, tagged by its URI, that downloads that URI into a file and counts down a shared latch
 * in every outcome. A thread waiting on the latch is therefore released even when the download
 * throws.
 */
package com.talderex.book.reader.task

import android.net.Uri
import com.talderex.book.reader.executor.TaggedRunnable
import com.talderex.book.reader.helper.DownloadHelper
import com.talderex.book.reader.helper.Logger
import java.io.File
import java.net.URL
import java.util.concurrent.CountDownLatch

class FilesDownloadCountTask(private val mUri: Uri, val file: File, private val latch: CountDownLatch) : TaggedRunnable(mUri) {
    override fun run() {
        try {
            Logger.d("start download $mUri $file")
            DownloadHelper(mUri, file).download(URL(mUri.toString()))
        } catch (e: Throwable) {
            // The finally block has already counted down before this wrapped failure leaves run().
            throw RuntimeException(e)
        } finally {
            latch.countDown()
        }
    }
}
