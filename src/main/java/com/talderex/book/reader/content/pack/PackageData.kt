package com.talderex.book.reader.content.pack

import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import com.talderex.book.reader.app.App
import com.talderex.book.reader.data.BookDataStoreManager
import com.talderex.book.reader.entity.reader.PackMeta
import com.talderex.book.reader.event.EventBusUtils
import com.talderex.book.reader.event.PackageDownloadProgressChangedEvent
import com.talderex.book.reader.network.OkhttpManager
import com.talderex.book.reader.network.exception.CdnConnException
import com.talderex.book.reader.task.WorksDownloadManager
import com.talderex.book.reader.util.ReaderUri
import okhttp3.Request
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.InputStream
import java.io.InterruptedIOException

/**
 * One package (chapter) of a works on this device: its state, its download from the url of its
 * meta, and what is read out of it (the content, the illustrations). The package is kept as
 * downloaded, still encrypted, in the works' [com.talderex.book.reader.data.DataStore].
 */
class PackageData internal constructor(val worksId: Int, val packageId: Int, var meta: PackMeta?) {
    @Volatile
    var downloadProgress: Int = 0
        private set

    @Volatile
    var isFailed = false

    @Volatile
    var isPurchasing = false

    val eTag: String
        get() = meta?.etag.orEmpty()

    val emptyPackageUrl: Boolean
        get() = meta?.url.isNullOrEmpty()

    private val uri get() = ReaderUri.pack(worksId, packageId)

    /** The package on this device is the one of the current eTag. */
    val isDownloaded: Boolean
        get() = withStore { it.hasPackage(packageId) && (eTag.isEmpty() || it.packageETag(packageId) == eTag) }

    val status: WorksData.Status
        get() = when {
            isPurchasing -> WorksData.Status.PACKAGE_PURCHASING
            // kept and current: ready, though the task that saved it (which posts its
            // PackageDownloadFinishedEvent) has not ended yet
            isDownloaded -> WorksData.Status.READY
            WorksDownloadManager.isDownloading(uri) -> WorksData.Status.DOWNLOADING
            WorksDownloadManager.isScheduled(uri) -> WorksData.Status.PENDING
            isFailed -> WorksData.Status.FAILED
            else -> WorksData.Status.EMPTY
        }

    val isReady: Boolean
        get() = status == WorksData.Status.READY

    val isPackageReady: Boolean
        get() = isReady

    val notInProgress: Boolean
        get() = status.let {
            it != WorksData.Status.DOWNLOADING && it != WorksData.Status.PENDING && it != WorksData.Status.PACKAGE_PURCHASING
        }

    val size: Long
        get() = withStore { it.packageSize(packageId) }

    /**
     * Downloads the package from its meta's url and keeps it with the meta's key and IV.
     */
    @Throws(Exception::class)
    fun download() {
        val meta = meta
        val url = meta?.url
        if (meta == null || url.isNullOrEmpty() || meta.key.isNullOrEmpty() || meta.iv.isNullOrEmpty()) {
            throw CdnConnException(404, "Package $packageId of $worksId has no url")
        }
        isFailed = false
        downloadProgress = 0
        val response = OkhttpManager.getClientBuilder().build().newCall(Request.Builder().url(url).build()).execute()
        response.use {
            if (!it.isSuccessful) {
                throw CdnConnException(it.code, it.message)
            }
            val body = it.body ?: throw CdnConnException(it.code, "empty")
            val total = body.contentLength()
            val out = ByteArrayOutputStream()
            body.byteStream().use { input ->
                val buffer = ByteArray(8192)
                var read = input.read(buffer)
                while (read >= 0) {
                    if (Thread.currentThread().isInterrupted) {
                        throw InterruptedIOException("Download of $packageId interrupted")
                    }
                    out.write(buffer, 0, read)
                    if (total > 0) {
                        downloadProgress = (out.size() * 100L / total).toInt()
                        EventBusUtils.post(PackageDownloadProgressChangedEvent(uri))
                    }
                    read = input.read(buffer)
                }
            }
            withStore { store -> store.savePackage(packageId, out.toByteArray(), meta.key, meta.iv, eTag) }
            downloadProgress = 100
        }
    }

    fun delete() = withStore { it.deletePackage(packageId) }

    /**
     * A part of the package: "content" is the package's JSON.
     */
    fun getInputStream(name: String): InputStream? = withStore {
        when (name) {
            "content" -> ByteArrayInputStream(it.readPackage(packageId).toString().toByteArray())
            else -> null
        }
    }

    fun getIllusBytes(seq: Int): ByteArray? = withStore { it.readIllus(packageId, seq) }

    fun getIllusDrawable(seq: Int): Drawable? = getIllusBytes(seq)?.let {
        BitmapFactory.decodeByteArray(it, 0, it.size)?.let { bitmap -> BitmapDrawable(App.get().resources, bitmap) }
    }

    private inline fun <T> withStore(block: (com.talderex.book.reader.data.DataStore) -> T): T {
        val store = BookDataStoreManager.openDataStore(worksId)
        try {
            return block(store)
        } finally {
            BookDataStoreManager.closeDataStore(store)
        }
    }

    companion object {
        @JvmStatic
        fun get(worksId: Int, packageId: Int, meta: PackMeta?): PackageData =
            WorksData.get(worksId).getPackageData(packageId).also { if (meta != null) it.meta = meta }

        /** Whether the package (of whichever works opened it) is on this device and current. */
        @JvmStatic
        fun isPackageReady(packageId: Int): Boolean = WorksData.findPackageData(packageId)?.isReady == true
    }
}
