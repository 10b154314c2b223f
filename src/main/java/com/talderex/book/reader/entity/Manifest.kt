package com.talderex.book.reader.entity

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName
import com.talderex.book.reader.entity.reader.PackMeta
import com.talderex.book.reader.exception.ManifestException
import com.talderex.book.reader.helper.Logger
import com.talderex.book.reader.manager.BaseManager
import com.talderex.book.reader.manager.cache.Identifiable
import com.talderex.book.reader.network.param.RequestParam
import com.talderex.book.reader.repo.PackMetaManager
import com.talderex.book.reader.util.FilePath
import com.talderex.book.reader.util.JsonUtils
import com.talderex.book.reader.util.WorksIdentity
import com.talderex.book.reader.viewmodel.reader.ReaderViewModel.TrialReading
import java.io.File
import java.util.Collections

/**
 * What the reader needs of a works before it can open it (`works/{id}/manifest`): its identity
 * flags, the reading rights (preview, auto charge, speech) and its packages, each by id and eTag.
 * The full meta of each package (url, key, iv) is kept by [PackMetaManager]; a manifest is kept
 * in memory and on disk next to the works' other files.
 */
class Manifest : Identifiable {
    override var id: Int = 0
    var title: String? = null
    var translator: String? = null
    var acknowledgements: String? = null
    var identities: Int = 0
    var root_kind: Int = 0
    var is_preview: Boolean = false
    var is_auto_charge: Boolean = false
    var can_tts: Boolean = false
    var can_llm_tts: Boolean = false
    @SerializedName("is_partial")
    var isPartial: Boolean = false
    var authorized_district: String? = null
    var gift: JsonElement? = null
    var relatedAudioWorks: List<AudioWork>? = null
    @SerializedName("language")
    var languageBean: LanguageBean? = null
    var trialReading: TrialReading? = null

    /** The packages as the manifest lists them: id and eTag. */
    @SerializedName("packages")
    var packagesEtags: List<PackageEtags> = emptyList()

    /** When this manifest was fetched (ms). */
    var fetchedAt: Long = 0

    data class PackageEtags(val id: Int, val etag: String?)

    class LanguageBean(val code: String? = null) {
        val isLanguageInCJK: Boolean
            get() = code.isNullOrEmpty() || code.substringBefore('-').lowercase() in listOf("zh", "ja", "ko")
    }

    /**
     * The packages in manifest order, with the meta [PackMetaManager] holds for each (or one made
     * of the id and eTag only).
     */
    val packages: List<PackMeta>
        get() {
            val metas = PackMetaManager.getWorksPackMetasFromCache(id).orEmpty().associateBy { it.packageId }
            return packagesEtags.map { etag ->
                metas[etag.id]?.takeIf { it.etag == etag.etag } ?: PackMeta.createFromPackageEtag(etag)
            }
        }

    val isColumnOrSerial: Boolean
        get() = WorksIdentity.isColumnOrSerial(identities)

    @JvmName("isPreview")
    fun is_preview(): Boolean = is_preview

    @JvmName("isAutoCharge")
    fun is_auto_charge(): Boolean = is_auto_charge

    @JvmName("trialReadingOf")
    fun getTrialReading(): TrialReading? = trialReading

    fun getPackageIndex(packageId: Int): Int = packagesEtags.indexOfFirst { it.id == packageId }

    fun getPackMeta(packageId: Int): PackMeta? = packages.firstOrNull { it.packageId == packageId }

    fun saveToDisc() {
        try {
            file(id).apply { parentFile?.mkdirs() }.writeText(JsonUtils.toJson(this))
        } catch (e: Exception) {
            Logger.e(e)
        }
    }

    override fun hashCode(): Int = 31 * id + packagesEtags.hashCode()

    override fun equals(other: Any?): Boolean =
        other is Manifest && other.id == id && other.packagesEtags == packagesEtags

    companion object {
        /** A manifest older than this is fetched again before the reader trusts it. */
        private const val MAX_AGE = 24 * 60 * 60 * 1000L

        private val memory = Collections.synchronizedMap(HashMap<Int, Manifest>())
        private val pending = Collections.synchronizedSet(HashSet<Int>())

        private fun file(worksId: Int) = File(FilePath.worksMeta(worksId).parentFile, "manifest.json")

        private fun remote(worksId: Int) =
            BaseManager("works", Manifest::class.java).getSubManagerForId(worksId, "manifest", Manifest::class.java)

        @JvmStatic
        fun cacheExist(worksId: Int): Boolean = memory.containsKey(worksId) || file(worksId).exists()

        @JvmStatic
        @Throws(ManifestException::class)
        fun getFromCache(worksId: Int): Manifest {
            memory[worksId]?.let { return it }
            val manifest = try {
                JsonUtils.fromJson(file(worksId).readText(), Manifest::class.java)
            } catch (e: Exception) {
                throw ManifestException("No manifest of $worksId on this device", e)
            } ?: throw ManifestException("No manifest of $worksId on this device")
            memory[worksId] = manifest
            return manifest
        }

        @JvmStatic
        fun getFromCacheSafe(worksId: Int): Manifest? = try {
            getFromCache(worksId)
        } catch (e: Exception) {
            null
        }

        /** The cached manifest, else the server's. */
        @JvmStatic
        @Throws(ManifestException::class)
        fun load(worksId: Int): Manifest = getFromCacheSafe(worksId) ?: loadFromNetwork(worksId)

        /**
         * The server's manifest (as a trial reading when [isTrialReading]); it replaces the cached
         * one and the package metas are brought to its eTags ([syncAll]: all of them).
         */
        @JvmStatic
        @JvmOverloads
        @Throws(ManifestException::class)
        fun loadFromNetwork(worksId: Int, isTrialReading: Boolean = false, syncAll: Boolean = false): Manifest {
            try {
                val param = RequestParam.queryString().apply { if (isTrialReading) append("is_preview", true) }
                val manifest = remote(worksId).get(param)
                manifest.id = worksId
                manifest.fetchedAt = System.currentTimeMillis()
                // A trial's reading state is the device's own: it survives a new manifest.
                manifest.trialReading = manifest.trialReading ?: memory[worksId]?.trialReading
                memory[worksId] = manifest
                manifest.saveToDisc()
                PackMetaManager.init(worksId, manifest.packagesEtags, syncAll)
                return manifest
            } catch (e: ManifestException) {
                throw e
            } catch (e: Exception) {
                throw ManifestException("Manifest of $worksId could not be loaded", e)
            }
        }

        @JvmStatic
        @JvmOverloads
        fun loadFromNetworkSilently(worksId: Int, isTrialReading: Boolean = false): Manifest =
            loadFromNetwork(worksId, isTrialReading)

        @JvmStatic
        @JvmOverloads
        fun loadFromNetworkSafeSilently(worksId: Int, isTrialReading: Boolean = false): Manifest? = try {
            loadFromNetwork(worksId, isTrialReading)
        } catch (e: Exception) {
            Logger.e(e)
            null
        }

        /** Fetches the manifest again (after a purchase); the works counts as pending meanwhile. */
        @JvmStatic
        fun sync(worksId: Int): Manifest? {
            pending.add(worksId)
            try {
                return loadFromNetworkSafeSilently(worksId)
            } finally {
                pending.remove(worksId)
            }
        }

        @JvmStatic
        fun isPending(worksId: Int): Boolean = pending.contains(worksId)

        @JvmStatic
        fun isExpired(worksId: Int): Boolean {
            val manifest = getFromCacheSafe(worksId) ?: return true
            return System.currentTimeMillis() - manifest.fetchedAt > MAX_AGE
        }

        /** The newest package format version among the package metas on this device, 0 for none. */
        @JvmStatic
        fun getLocalPackVersion(worksId: Int): Int =
            PackMetaManager.getWorksPackMetasFromCache(worksId)?.maxOfOrNull { it.packVersion }?.coerceAtLeast(0) ?: 0
    }
}
