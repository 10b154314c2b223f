package com.talderex.book.reader.helper

import android.net.Uri
import com.talderex.book.reader.manager.speech.AudioSubTitleItem
import com.talderex.book.reader.util.IOUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL

/**
 * Downloads the resource at uri into file: the bytes go to a ".tmp" file beside it, which takes
 * the file's name only once complete, so a broken download never leaves a partial file. Progress
 * goes to progressListener; when a failed download's partial file is removed, onFileDelete hears
 * of it.
 */
class DownloadHelper @JvmOverloads constructor(
    private val uri: Uri,
    private val file: File? = null,
    private val progressListener: IOUtils.ProgressListener? = null,
    private val onFileDelete: OnFileDelete? = null,
) {

    fun interface OnFileDelete {
        fun onFileDelete(file: File)
    }

    /**
     * Downloads url into the file; throws IOException when the server answers with an error or
     * the connection breaks.
     */
    @Throws(IOException::class)
    fun download(url: URL) {
        val target = file ?: throw IOException("no file to download $uri into")
        target.parentFile?.mkdirs()
        val tmp = File(target.path + ".tmp")
        try {
            open(url) { input, length ->
                tmp.outputStream().use { output ->
                    val buffer = ByteArray(BUFFER_SIZE)
                    var done = 0L
                    while (true) {
                        if (Thread.currentThread().isInterrupted) throw InterruptedException("download of $uri cancelled")
                        val read = input.read(buffer)
                        if (read < 0) break
                        output.write(buffer, 0, read)
                        done += read
                        progressListener?.onNewProgress(done, length)
                    }
                }
            }
            if (target.exists()) target.delete()
            if (!tmp.renameTo(target)) throw IOException("cannot move the download of $uri to $target")
            progressListener?.onFinish()
        } catch (e: Throwable) {
            if (tmp.delete()) onFileDelete?.onFileDelete(tmp)
            throw e
        }
    }

    /**
     * Downloads a font's archive into the file this helper was made with (the font's path).
     */
    @Throws(IOException::class)
    fun doFontDownload(url: URL, fontName: String) {
        Logger.d("download font $fontName from $url")
        download(url)
    }

    /**
     * The subtitles at url: a JSON array of AudioSubTitleItem.
     */
    @Throws(IOException::class)
    fun downloadSubTitle(url: URL): List<AudioSubTitleItem> = open(url) { input, _ ->
        val json = input.bufferedReader(Charsets.UTF_8).use { it.readText() }
        Gson().fromJson<List<AudioSubTitleItem>>(json, object : TypeToken<List<AudioSubTitleItem>>() {}.type) ?: emptyList()
    }

    private fun <T> open(url: URL, read: (InputStream, Long) -> T): T {
        val connection = url.openConnection() as HttpURLConnection
        try {
            connection.connectTimeout = TIMEOUT_MILLIS
            connection.readTimeout = TIMEOUT_MILLIS
            val code = connection.responseCode
            if (code !in 200..299) throw IOException("download of $uri failed: HTTP $code")
            return connection.inputStream.use { read(it, connection.contentLengthLong) }
        } finally {
            connection.disconnect()
        }
    }

    private companion object {
        const val BUFFER_SIZE = 8192
        const val TIMEOUT_MILLIS = 30_000
    }
}
