/*
 * Downloads a URL into a file and reports progress, success or failure through an
 * OnDownloadListener. Callers take the shared instance from get() and call download, which
 * enqueues the request and returns at once. OkHttp's callback then writes the body in 2048-byte
 * chunks to destFileName inside destFileDir, creating the directory first. All listener methods
 * run on OkHttp's callback thread, not the caller's.
 */
package com.drarovex.sdk.utils

import android.util.Log
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

class DownloadUtil private constructor() {
    /**
     * One client serves every download made through this instance.
     */
    private val okHttpClient: OkHttpClient

    /**
     * @param url 下载连接
     * @param destFileDir 下载的文件储存目录
     * @param destFileName 下载文件名称
     * @param listener 下载监听
     */
    fun download(url: String, destFileDir: String?, destFileName: String?, listener: OnDownloadListener) { // 下载监听
        val request: Request = Request.Builder().url(url).build()
        okHttpClient.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                listener.onDownloadFailed(e)
            }

            override fun onResponse(call: Call, response: Response) {
                var `is`: InputStream? = null
                val buf: ByteArray = ByteArray(2048)
                var len: Int = 0
                var fos: FileOutputStream? = null
                // 储存下载文件的目录
                if (destFileDir == (null)){
                    Log.e("destFileDir null ","地址为空")
                    // Closing the response frees the connection before the early return.
                    response.close()
                    listener.onDownloadFailed(IOException("destFileDir is null"))
                    return
                }
                val dir: File = File(destFileDir)
                if (!dir.exists()) {
                    dir.mkdirs()
                }
                val file: File = File(dir, destFileName)
                try {
                    `is` = response.body?.byteStream()
                    // A non-2xx code throws after the stream is opened, so the catch reports the
                    // failure and finally still closes the stream.
                    if (!response.isSuccessful) throw IOException("Unexpected code " + response.code)
                    // contentLength is -1 when the size is unknown; progress is then reported
                    // as 0.
                    val total = response.body!!.contentLength()
                    fos = FileOutputStream(file)
                    var sum: Long = 0
                    while (`is`!!.read(buf).also { len = it } != -1) {
                        fos!!.write(buf, 0, len)
                        sum += len
                        // For example, 512000 of 1024000 bytes gives 50. Progress is reported
                        // after every chunk, so the same value can repeat.
                        val progress = if (total > 0) (sum * 1.0f / total * 100).toInt() else 0
                        // 下载中
                        listener.onDownloading(progress)
                    }
                    fos.flush()
                    // 下载完成
                    listener.onDownloadSuccess(file)
                } catch (e: Exception) {
                    listener.onDownloadFailed(e)
                } finally {
                    try {
                        `is`?.close()
                    } catch (e: IOException) {
                    }
                    try {
                        fos?.close()
                    } catch (e: IOException) {
                    }
                }
            }
        })
    }

    interface OnDownloadListener {
        /**
         * 下载成功
         */
        fun onDownloadSuccess(file: File?)

        /**
         * 下载进度
         */
        fun onDownloading(progress: Int)

        /**
         * 下载失败
         */
        fun onDownloadFailed(e: Exception?)

    }

    companion object {
        private var downloadUtil: DownloadUtil? = null

        fun get(): DownloadUtil? {
            // The first call creates the instance and later calls return the same one.
            if (downloadUtil == null) downloadUtil = DownloadUtil()
            return downloadUtil
        }
    }

    init {
        okHttpClient = OkHttpClient()
    }
}
