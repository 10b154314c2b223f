/*
 * Runnable, tagged by its URI, that downloads that URI into the given file through DownloadHelper
 * and rethrows any failure wrapped in RuntimeException. Unlike FilesDownloadCountTask, it signals
 * nothing on completion.
 */
package com.talderex.book.reader.task

import android.net.Uri
import com.talderex.book.reader.executor.TaggedRunnable
import com.talderex.book.reader.helper.DownloadHelper
import com.talderex.book.reader.helper.Logger
import java.io.File
import java.net.URL

class FilesDownloadTask(private val mUri: Uri, val file: File) : TaggedRunnable(mUri) {
    override fun run() {
        try {
            Logger.d("start download $mUri $file")
            DownloadHelper(mUri, file).download(URL(mUri.toString()))
        } catch (e: Throwable) {
            throw RuntimeException(e)
        }
    }
}
