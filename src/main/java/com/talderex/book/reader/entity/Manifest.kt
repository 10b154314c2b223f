package com.talderex.book.reader.entity

import android.util.LruCache
import com.talderex.book.reader.content.cipher.ArkKeyPair
import com.talderex.book.reader.entity.reader.PackMeta
import com.talderex.book.reader.event.EventBusUtils
import com.talderex.book.reader.event.ManifestSyncFailedEvent
import com.talderex.book.reader.event.ManifestSyncedEvent
import com.talderex.book.reader.exception.ManifestException
import com.talderex.book.reader.helper.Logger
import com.talderex.book.reader.manager.BaseManager
import com.talderex.book.reader.manager.cache.Identifiable
import com.talderex.book.reader.manager.exception.DataLoadException
import com.talderex.book.reader.network.param.RequestParam
import com.talderex.book.reader.repo.PackMetaManager
import com.talderex.book.reader.util.FilePath
import com.talderex.book.reader.util.JsonUtils
import com.talderex.book.reader.util.WorksIdentity
import com.talderex.book.reader.viewmodel.reader.ReaderViewModel
import com.google.gson.annotations.SerializedName
import java.util.Collections
import java.util.Date

/**
 * What the reader needs to open a works: its packages (chapters) with their etags, the rights of
 * the reading user (preview, auto charge, speech) and the lines of its meta page. Loaded from
 * `works/{id}/manifest`, kept in memory and in the works' folder.
 */
class Manifest : Identifiable {
    override var id: Int = 0
    var title: String? = null
    var author: String? = null
    var translator: String? = null
    var acknowledgements: String? = null
    var identities: Int = 0
    var root_kind: Int = 0
    var can_tts: Boolean = false
    var can_llm_tts: Boolean = false
    var authorized_district: String = ""
    var language: String? = null
    var relatedAudioWorks: List<AudioWork>? = null

    @SerializedName("is_partial")
    var isPartial: Boolean = false

    /**
     * Set when the works came as a gift; only its presence is read here.
     */
    var gift: Any? = null

    /**
     * When the reading rights this manifest grants end; null when they do not.
     */
    var expire_time: Date? = null

    @get:JvmName("isPreviewProperty")
    var is_preview: Boolean = false

    @get:JvmName("isAutoChargeProperty")
    var is_auto_charge: Boolean = false

    /**
     * What is left of a preview's free reading and the paragraphs it covers; saved with the
     * manifest so the limit holds across openings.
     */
    var trialReading: ReaderViewModel.TrialReading? = null

    @SerializedName("packages")
    var packageEtags: List<PackageEtags> = emptyList()

    fun is_preview(): Boolean = is_preview

    fun is_auto_charge(): Boolean = is_auto_charge

    val isColumnOrSerial: Boolean
        get() = WorksIdentity.isColumnOrSerial(identities)

    /**
     * The packages in reading order, with the metas the package list holds for them (key, url)
     * where it has them, else with only their id and etag.
     */
    val packages: List<PackMeta>
        get() {
            val metas = PackMetaManager.getWorksPackMetasFromCache(id).orEmpty().associateBy { it.packageId }
            return packageEtags.map { metas[it.id] ?: PackMeta.createFromPackageEtag(it) }
        }

    val languageBean: Language?
        get() = language?.let { Language(it) }

    fun getPackageIndex(packageId: Int): Int = packageEtags.indexOfFirst { it.id == packageId }

    fun getPackMeta(packageId: Int): PackMeta? = packages.firstOrNull { it.packageId == packageId }

    @Throws(ManifestException::class)
    fun saveToDisc() {
        try {
            FilePath.manifest(id).writeText(JsonUtils.toJson(this))
        } catch (e: Exception) {
            throw ManifestException("manifest of $id not saved", e)
        }
        cache.put(id, this)
    }

    class PackageEtags(val id: Int, val etag: String?)

    class Language(val code: String) {
        val isLanguageInCJK: Boolean
            get() = code.substringBefore('-').substringBefore('_').lowercase() in CJK
    }

    private object ManifestRepo : BaseManager<DummyEntity>("works", DummyEntity::class.java)

    companion object {
        private val CJK = setOf("zh", "ja", "ko")

        private val cache = LruCache<Int, Manifest>(5)

        private val pending: MutableSet<Int> = Collections.synchronizedSet(HashSet())

        /**
         * The cached manifest, from memory or from the works' folder.
         */
        @JvmStatic
        @Throws(ManifestException::class)
        fun getFromCache(worksId: Int): Manifest {
            cache.get(worksId)?.let { return it }
            val file = FilePath.manifest(worksId)
            if (!file.exists()) throw ManifestException("no manifest cached for $worksId")
            val manifest = try {
                JsonUtils.fromJson(file.readText(), Manifest::class.java)
            } catch (e: Exception) {
                throw ManifestException("cached manifest of $worksId unreadable", e)
            } ?: throw ManifestException("cached manifest of $worksId empty")
            cache.put(worksId, manifest)
            return manifest
        }

        @JvmStatic
        fun getFromCacheSafe(worksId: Int): Manifest? = try {
            getFromCache(worksId)
        } catch (e: ManifestException) {
            null
        }

        @JvmStatic
        fun cacheExist(worksId: Int): Boolean = cache.get(worksId) != null || FilePath.manifest(worksId).exists()

        /**
         * The cached manifest, else the server's.
         */
        @JvmStatic
        @Throws(DataLoadException::class)
        fun load(worksId: Int): Manifest = getFromCacheSafe(worksId) ?: loadFromNetwork(worksId)

        /**
         * The server's manifest, saved, its package list brought up to its etags; tells the
         * works' screens with a synced or sync-failed event.
         */
        @JvmStatic
        @JvmOverloads
        @Throws(DataLoadException::class)
        fun loadFromNetwork(worksId: Int, isTrialReading: Boolean = false): Manifest {
            try {
                return loadFromNetworkSilently(worksId, isTrialReading).also {
                    EventBusUtils.post(ManifestSyncedEvent(worksId))
                }
            } catch (e: DataLoadException) {
                EventBusUtils.post(ManifestSyncFailedEvent(worksId))
                throw e
            }
        }

        /**
         * As [loadFromNetwork], without events.
         */
        @JvmStatic
        @JvmOverloads
        @Throws(DataLoadException::class)
        fun loadFromNetworkSilently(worksId: Int, isTrialReading: Boolean = false): Manifest {
            pending.add(worksId)
            try {
                val param = RequestParam.queryString()
                    .append("pk", ArkKeyPair.getPublic())
                    .appendIf(isTrialReading, "is_preview", true)
                val manifest = ManifestRepo.getSubManagerForId(worksId, "manifest", Manifest::class.java).get(param)
                    ?: throw DataLoadException(ManifestException("empty manifest of $worksId"))
                manifest.saveToDisc()
                PackMetaManager.init(worksId, manifest.packageEtags, false)
                return manifest
            } catch (e: Exception) {
                throw BaseManager.wrapDataLoadException(e)
            } finally {
                pending.remove(worksId)
            }
        }

        @JvmStatic
        @JvmOverloads
        fun loadFromNetworkSafeSilently(worksId: Int, isTrialReading: Boolean = false): Manifest? = try {
            loadFromNetworkSilently(worksId, isTrialReading)
        } catch (e: Exception) {
            Logger.e(e)
            null
        }

        @JvmStatic
        fun sync(worksId: Int) {
            try {
                loadFromNetwork(worksId)
            } catch (e: DataLoadException) {
                Logger.e(e)
            }
        }

        /**
         * True while the manifest of the works is being loaded from the server.
         */
        @JvmStatic
        fun isPending(worksId: Int): Boolean = pending.contains(worksId)

        /**
         * True when the cached manifest's reading rights have ended.
         */
        @JvmStatic
        fun isExpired(worksId: Int): Boolean =
            getFromCacheSafe(worksId)?.expire_time?.before(Date()) == true

        /**
         * The package format version of the packages held for the works; 0 before any.
         */
        @JvmStatic
        fun getLocalPackVersion(worksId: Int): Int =
            PackMetaManager.getWorksPackMetasFromCache(worksId)?.maxOfOrNull { it.packVersion }?.coerceAtLeast(0) ?: 0
    }
}
