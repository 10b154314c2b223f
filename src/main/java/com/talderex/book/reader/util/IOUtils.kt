package com.talderex.book.reader.util

import java.io.Closeable
import java.io.File
import java.io.InputStream

/**
 * Streams and files.
 */
object IOUtils {
    /**
     * Told of a transfer's progress.
     */
    interface ProgressListener {
        fun onNewProgress(bytesDone: Long, totalBytes: Long)

        fun onFinish()
    }

    /**
     * Reads the stream to its end as UTF-8 and closes it.
     */
    @JvmStatic
    fun streamToString(input: InputStream?): String? = input?.use { String(it.readBytes(), Charsets.UTF_8) }

    @JvmStatic
    @JvmName("streamToText")
    fun streamToString(input: InputStream): String = streamToString(input as InputStream?)!!

    @JvmStatic
    fun closeSilently(closeable: Closeable?) {
        try {
            closeable?.close()
        } catch (e: Exception) {
            // nothing to do: the stream is done with
        }
    }

    @JvmStatic
    fun appendStringToFile(file: File, text: String) {
        file.parentFile?.mkdirs()
        file.appendText(text)
    }
}
