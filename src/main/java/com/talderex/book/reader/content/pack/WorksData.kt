package com.talderex.book.reader.content.pack

import android.net.Uri
import com.talderex.book.reader.entity.Manifest
import com.talderex.book.reader.event.EventBusUtils
import com.talderex.book.reader.event.PackageDownloadFinishedEvent
import com.talderex.book.reader.event.WorksDownloadSuccessEvent
import com.talderex.book.reader.helper.Logger
import com.talderex.book.reader.manager.BaseManager
import com.talderex.book.reader.entity.DummyEntity
import com.talderex.book.reader.network.param.RequestParam
import com.talderex.book.reader.repo.PackMetaManager
import com.talderex.book.reader.task.WorksDownloadManager
import com.talderex.book.reader.util.ReaderUri
import com.talderex.book.reader.util.ReaderUriUtils
import java.io.ByteArrayInputStream
import java.io.InputStream
import java.util.concurrent.ConcurrentHashMap

/**
 * A works' packages on this device, as its manifest lists them: their download state, taken
 * together, and each one's [PackageData]. One instance a works, shared by the reader, the shelf
 * and the download tasks.
 */
class WorksData private constructor(val worksId: Int, manifest: Manifest?) {
    enum class Status {
        EMPTY, PENDING, DOWNLOADING, PAUSED, FAILED, READY, PACKAGE_PURCHASING
    }

    @Volatile
    private var _manifest: Manifest? = manifest

    /** The works' manifest: the one given, else the cached one, else an empty one. */
    val manifest: Manifest
        get() = _manifest ?: Manifest.getFromCacheSafe(worksId)?.also { _manifest = it }
            ?: Manifest().apply { id = worksId }

    private val packages = ConcurrentHashMap<Int, PackageData>()

    @Volatile
    @set:JvmName("setIsDownloadPaused")
    var isDownloadPaused = false

    @Volatile
    var isDownloadFailed = false

    var downloadPaused: Boolean
        get() = isDownloadPaused
        set(value) {
            isDownloadPaused = value
        }

    fun getPackageData(packageId: Int): PackageData =
        packages.getOrPut(packageId) { PackageData(worksId, packageId, manifest.getPackMeta(packageId)) }.also {
            // The meta may have been brought up to date (a url, a new eTag) since.
            manifest.getPackMeta(packageId)?.let { meta -> it.meta = meta }
        }

    fun getPackageDataOrNull(packageId: Int): PackageData? =
        if (manifest.getPackageIndex(packageId) >= 0 || packages.containsKey(packageId)) getPackageData(packageId) else null

    private fun allPackageData(): List<PackageData> = manifest.packages.map { getPackageData(it.packageId) }

    val status: Status
        get() {
            val all = allPackageData()
            return when {
                WorksDownloadManager.isDownloading(worksId) -> Status.DOWNLOADING
                WorksDownloadManager.isScheduled(worksId) -> Status.PENDING
                all.isNotEmpty() && isReady(all) -> Status.READY
                isDownloadPaused -> Status.PAUSED
                isDownloadFailed -> Status.FAILED
                else -> Status.EMPTY
            }
        }

    /** Some package is on this device, and every package that can be downloaded is. */
    private fun isReady(all: List<PackageData>) =
        all.any { it.isDownloaded } && all.all { it.isDownloaded || it.emptyPackageUrl }

    val isReady: Boolean
        get() = status == Status.READY

    @JvmName("checkReady")
    fun isReady(): Boolean = isReady

    /**
     * The works is downloaded: every package that can be downloaded is on this device (a chapter
     * not owned has no package to download), as the shelf shows it once its download ends.
     */
    val isDownloaded: Boolean
        get() = allPackagesDownloaded()

    @JvmName("checkDownloaded")
    fun isDownloaded(): Boolean = isDownloaded

    /** Every package that can be downloaded (owned, or a preview's) is on this device. */
    fun allPackagesDownloaded(): Boolean = isReady(allPackageData())

    /** Only a part of the works can be read here (a preview, or chapters not owned). */
    val isPartial: Boolean
        get() = manifest.isPartial || manifest.is_preview || allPackageData().any { !it.isDownloaded && it.emptyPackageUrl }

    @JvmName("checkPartial")
    fun isPartial(): Boolean = isPartial

    /** A package on this device is older than the manifest's eTag of it. */
    fun outDate(): Boolean = withStore { store ->
        manifest.packages.any { meta ->
            store.hasPackage(meta.packageId) && !meta.etag.isNullOrEmpty() && store.packageETag(meta.packageId) != meta.etag
        }
    }

    fun getTotalSize(): Long = allPackageData().sumOf { it.size }

    val downloadProgress: Int
        get() = allPackageData().let { all ->
            if (all.isEmpty()) 0 else all.sumOf { if (it.isDownloaded) 100 else it.downloadProgress } / all.size
        }

    val displayDownloadProgress: Int
        get() = downloadProgress.coerceIn(0, 100)

    /**
     * Downloads one package (its meta is fetched first when it has no url yet).
     */
    @Throws(Exception::class)
    fun downloadPackage(packageId: Int, silently: Boolean) {
        isDownloadPaused = false
        isDownloadFailed = false
        val pack = getPackageData(packageId)
        if (pack.emptyPackageUrl) {
            PackMetaManager.loadPackagesFromRemote(worksId, packageId)
            getPackageData(packageId)
        }
        try {
            pack.download()
        } catch (e: Exception) {
            pack.isFailed = true
            throw e
        }
        EventBusUtils.post(PackageDownloadFinishedEvent(ReaderUri.pack(worksId, packageId), worksId))
        if (!silently && isDownloaded) {
            EventBusUtils.post(WorksDownloadSuccessEvent(worksId))
        }
    }

    /**
     * Buys one package with the account's balance, then fetches its meta and downloads it.
     */
    @Throws(Exception::class)
    fun purchasePackage(packageId: Int, autoPurchase: Boolean) {
        val pack = getPackageData(packageId)
        pack.isPurchasing = true
        try {
            BaseManager("works", DummyEntity::class.java).getSubManagerForId(worksId, "purchase")
                .postOnly(RequestParam.json().append("package_ids", listOf(packageId)).append("auto_purchase", autoPurchase))
            runCatching { Manifest.loadFromNetwork(worksId) }.getOrNull()?.let { _manifest = it }
            PackMetaManager.loadPackagesFromRemote(worksId, packageId)
        } finally {
            pack.isPurchasing = false
        }
        WorksDownloadManager.scheduleDownload(ReaderUri.pack(worksId, packageId))
    }

    fun delete() {
        WorksDownloadManager.stopDownloading(worksId)
        withStore { store -> manifest.packages.forEach { store.deletePackage(it.packageId) } }
        packages.values.forEach { it.delete(); it.isFailed = false }
        PackMetaManager.cleanMemoryCache(worksId)
        // Nothing is on this device now: an earlier download's failure or pause no longer stands.
        isDownloadFailed = false
        isDownloadPaused = false
    }

    private inline fun <T> withStore(block: (com.talderex.book.reader.data.DataStore) -> T): T {
        val store = com.talderex.book.reader.data.BookDataStoreManager.openDataStore(worksId)
        try {
            return block(store)
        } finally {
            com.talderex.book.reader.data.BookDataStoreManager.closeDataStore(store)
        }
    }

    companion object {
        private val instances = ConcurrentHashMap<Int, WorksData>()

        @JvmStatic
        operator fun get(worksId: Int): WorksData = instances.getOrPut(worksId) { WorksData(worksId, null) }

        /**
         * [cachedOnly]: the manifest is taken only from the cache (no network), as the shelf asks.
         */
        @JvmStatic
        fun get(worksId: Int, cachedOnly: Boolean): WorksData = get(worksId)

        /** The works' data with this manifest (a newer one replaces the one held). */
        @JvmStatic
        fun get(manifest: Manifest): WorksData = get(manifest.id).also { it._manifest = manifest }

        @JvmStatic
        fun get(worksId: Int, manifest: Manifest?): WorksData =
            if (manifest != null) get(manifest) else get(worksId)

        @JvmStatic
        fun findPackageData(packageId: Int): PackageData? = instances.values.firstNotNullOfOrNull { works ->
            if (works.manifest.getPackageIndex(packageId) >= 0) works.getPackageData(packageId) else null
        }

        /** What a reader uri names: an illustration's image. */
        @JvmStatic
        fun getInputStream(uri: Uri): InputStream? {
            if (ReaderUriUtils.getType(uri) != ReaderUriUtils.TYPE_ILLUS) {
                Logger.e("No data for $uri")
                return null
            }
            val seq = uri.pathSegments[5].toInt()
            return get(ReaderUriUtils.getWorksId(uri)).getPackageData(ReaderUriUtils.getPackageId(uri))
                .getIllusBytes(seq)?.let { ByteArrayInputStream(it) }
        }
    }
}
