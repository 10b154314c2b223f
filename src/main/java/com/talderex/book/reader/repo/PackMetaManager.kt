/*
 * Keeps, for each work, the list of package metadata in a three-entry in-memory LRU cache backed
 * by a JSON file on disk, and refreshes entries from the server. Reads go memory first, then disk,
 * and a disk read fills memory again. Every write goes through saveToDisk, which updates memory
 * only after the file write call succeeds. Remote fetches are merged into the cached list by
 * package id and keep the cached etag. The server's etags are written afterwards by applyEtags, so
 * callers of init get etags updated only once their packages have been fetched.
 */
package com.talderex.book.reader.repo

import android.util.LruCache
import com.talderex.book.reader.content.cipher.ArkKeyPair
import com.talderex.book.reader.content.pack.PackInfo
import com.talderex.book.reader.entity.DummyEntity
import com.talderex.book.reader.entity.Manifest
import com.talderex.book.reader.entity.reader.PackMeta
import com.talderex.book.reader.exception.CipherException
import com.talderex.book.reader.exception.ManifestException
import com.talderex.book.reader.exception.WorksException
import com.talderex.book.reader.helper.Logger
import com.talderex.book.reader.manager.BaseManager
import com.talderex.book.reader.manager.exception.DataLoadException
import com.talderex.book.reader.network.param.RequestParam
import com.talderex.book.reader.util.Analysis
import com.talderex.book.reader.util.FilePath
import com.talderex.book.reader.util.IOUtils
import com.talderex.book.reader.util.JsonUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.BufferedOutputStream
import java.io.FileInputStream
import java.io.FileOutputStream
import java.nio.charset.Charset

object PackMetaManager {

    /**
     * Logged through Logger.exception in loadAll and mergePackMetas rather than thrown.
     */
    class PackageException(val msg: String) : WorksException(msg)

    /**
     * Android's LruCache calls create on a miss and stores the result, so at most three per-work
     * package listers are kept.
     */
    private val repoCache = object : LruCache<Int, BaseManager<PackMeta>>(3) {
        override fun create(worksId: Int): BaseManager<PackMeta> {
            return PackageRepo.createPackMetaLister(worksId)
        }
    }

    private val packMetaCache = LruCache<Int, List<PackMeta>>(3)

    /**
     * Keyed by package id in getPackPreviewInfo but cleared by works id in cleanMemoryCache.
     */
    private val packPreviewInfoCache = LruCache<Int, PackInfo>(3)


    @Throws(CipherException::class, DataLoadException::class)
    fun init(worksId: Int, packagesEtags: List<Manifest.PackageEtags>, syncAll: Boolean) {
        // Copied so that removals below do not touch the list held in packMetaCache.
        val packMetas: MutableList<PackMeta>? = getWorksPackMetasFromCache(worksId)?.toMutableList()

        val refreshNeededList = ArrayList<Int>()

        // Reconciles with the server list: cached [1:a, 2:b, 3:c] against server [1:a, 2:b2, 4:d]
        // gives [1, 2, new 4] with 3 dropped, and packages 2 and 4 marked for refresh.
        if (!packMetas.isNullOrEmpty()) {
            val resultPackMetas: MutableList<PackMeta> = ArrayList()

            for (etag in packagesEtags) {
                val meta = packMetas.find { it.packageId == etag.id }

                if (meta != null) {
                    //检测 etag
                    if (meta.etag != etag.etag) {
                        Logger.i("[${etag.id}]更新 etag ${meta.etag} -> ${etag.etag}")
                        refreshNeededList.add(meta.packageId)
                        // The new etag is written only after the fetch succeeds. mergePackMetas
                        // copies this cached etag onto the fetched meta, and applyEtags then
                        // stores the etag from the server list.
                    }

                    resultPackMetas.add(meta)
                } else {
                    resultPackMetas.add(PackMeta.createFromPackageEtag(etag))
                    refreshNeededList.add(etag.id)
                    Logger.i("新章节，插入 ${etag.id}")
                }

                packMetas.remove(meta)
            }

            // Saved before any fetch so that mergePackMetas finds every server id, including new
            // ones, in the cache.
            saveToDisk(worksId, resultPackMetas)
        } else {
            saveToDisk(worksId, packagesEtags.map {
                PackMeta.createFromPackageEtag(it)
            })
        }

        // With an empty cache and syncAll false, the refresh list is empty, so nothing is fetched
        // and the placeholder metas stay as saved.
        if (syncAll) {
            // 自动刷新所有 package meta
            loadAll(worksId)
            applyEtags(worksId, packagesEtags)
        } else {
            // 只刷新 etag 变化或新增的 package
            if (refreshNeededList.isNotEmpty()) {
                loadPackagesFromRemote(worksId, *refreshNeededList.toIntArray())
                applyEtags(worksId, packagesEtags)
            }
        }
    }

    /**
     * Does nothing when no cached list exists; ids missing from the cache are skipped.
     */
    private fun applyEtags(worksId: Int, packagesEtags: List<Manifest.PackageEtags>) {
        val packMetas: List<PackMeta> = getWorksPackMetasFromCache(worksId) ?: return
        for (etag in packagesEtags) {
            packMetas.find { it.packageId == etag.id }?.etag = etag.etag
        }
        saveToDisk(worksId, packMetas)
    }


    @Throws(DataLoadException::class, CipherException::class)
    fun loadWorksPackMetas(worksId: Int): List<PackMeta> {
        // A cached empty list is returned as is; on a full miss the fetch sends no ids, and
        // mergePackMetas finds no cache, so the result is returned but not stored.
        return getWorksPackMetasFromCache(worksId) ?: loadPackagesFromRemote(worksId)
    }

    /**
     * Any Exception, including a failed network load, becomes null.
     */
    fun loadWorksPackMetasSafe(worksId: Int): List<PackMeta>? {
        return try {
            loadWorksPackMetas(worksId)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Refetches every package id already cached; without a cache, it only logs and fetches
     * nothing.
     */
    @Throws(CipherException::class, DataLoadException::class)
    fun loadAll(worksId: Int) {
        val packMetas: List<PackMeta>? = getWorksPackMetasFromCache(worksId)
        if (!packMetas.isNullOrEmpty()) {
            loadPackagesFromRemote(worksId, *packMetas.map { it.packageId }.toIntArray())
        } else {
            Logger.exception(PackageException("not inited!"))
        }
    }

    /**
     * The disk file is kept, so the next read reloads it from disk.
     */
    fun cleanMemoryCache(worksId: Int) {
        packMetaCache.remove(worksId)
        packPreviewInfoCache.remove(worksId)
    }

    /**
     * A null or empty memory entry falls through to the disk file.
     */
    fun getWorksPackMetasFromCache(worksId: Int): List<PackMeta>? {
        val value = packMetaCache.get(worksId)

        return if (!value.isNullOrEmpty()) {
            value
        } else {
            loadFromDisc(worksId)
        }
    }


    @Throws(DataLoadException::class, CipherException::class)
    fun loadPackagesFromRemote(worksId: Int, vararg packageIds: Int): List<PackMeta> {
        val version = Manifest.getLocalPackVersion(worksId)

        // The request carries the public key, the local pack version and the requested ids.
        val param = RequestParam.json()
                .append("pk", ArkKeyPair.getPublic())
                .append("version", version)
                .append("package_ids", packageIds.toList())

        val repo = PackageRepo.getPackMetaLister(worksId)
        repo.excludes("toc")

        val lister = repo.list()
        lister.addRequestParams(param)

        // One more than the id count, for example ids [5, 7] give a limit of 3.
        lister.setLimit(packageIds.size + 1)
        lister.setListByPost(true)
        @Suppress("CheckResult") val packageMetas = lister.loadAll()
        mergePackMetas(worksId, packageMetas)

        // Analytics failures are logged and never stop the fetched list from being returned.
        try {
            Analysis.sendEventWithExtra("network", "fetch_package_url", packageMetas.map {
                Pair(it.packageId.toString(), it.url ?: "null")
            }.toMap())
        } catch (t: Throwable) {
            Logger.e(t)
        }

        return packageMetas
    }

    /**
     * Each fetched meta replaces the cached entry with the same package id and inherits its etag;
     * ids not in the cache are only logged and not added.
     */
    private fun mergePackMetas(worksId: Int, packMetas: List<PackMeta>) {
        val worksPackMetas: List<PackMeta> = getWorksPackMetasFromCache(worksId) ?: return
        val newPackMetas = worksPackMetas.toMutableList()

        packMetas.forEach {
            val targetPackMeta = newPackMetas.find { packMeta -> packMeta.packageId == it.packageId }

            if (targetPackMeta != null) {
                it.etag = targetPackMeta.etag
                newPackMetas[newPackMetas.indexOf(targetPackMeta)] = it
            } else {
                Logger.exception(PackageException("packMeta not found in cache! ${it.id}"))
            }
        }

        saveToDisk(worksId, newPackMetas)
    }

    /**
     * Null lists are ignored, leaving any previous memory entry in place.
     */
    @Synchronized
    private fun saveToMemory(worksId: Int, packMetas: List<PackMeta>?) {
        synchronized(packMetaCache) {
            packMetas?.apply {
                packMetaCache.put(worksId, packMetas)
            }
        }
    }


    /**
     * Any failure, such as a missing file or bad JSON, is logged and yields null; a parsed list
     * also refreshes the memory cache.
     */
    private fun loadFromDisc(worksId: Int): List<PackMeta>? {
        return try {
            val manifestFile = FilePath.packMeta(worksId)
            val inputStream = FileInputStream(manifestFile)
            val json: String? = IOUtils.streamToString(inputStream)
            val packMetas: List<PackMeta>? = Gson().fromJson(json, object : TypeToken<List<PackMeta>>() {}.type)
            saveToMemory(worksId, packMetas)

            packMetas
        } catch (e: Exception) {
            Logger.i("pack meta 缓存文件不存在 $worksId")
            null
        }
    }

    @Synchronized
    fun saveToDisk(worksId: Int, PackMetas: List<PackMeta>) {
        val manifestFile = FilePath.packMeta(worksId)

        var bos: BufferedOutputStream? = null

        try {
            bos = BufferedOutputStream(FileOutputStream(manifestFile))
            val content = JsonUtils.toJson(PackMetas)
            bos.write(content.toByteArray(Charset.forName("UTF-8")))

            // Reached only if serialising and writing did not throw; otherwise memory keeps the
            // old list.
            saveToMemory(worksId, PackMetas)
        } catch (e: Exception) {
            Logger.e(e)
        } finally {
            IOUtils.closeSilently(bos)
        }
    }


    /**
     * Returns null when the work has no cached list or the server response lacks the package.
     */
    @Throws(ManifestException::class, CipherException::class, DataLoadException::class)
    fun syncSinglePackage(worksId: Int, packageId: Int): PackMeta? {
        return try {
            val worksPackMetas: List<PackMeta>? = getWorksPackMetasFromCache(worksId)
            if (worksPackMetas == null) {
                return null
            }
            // The fetch below already merges through mergePackMetas; this copy is taken before
            // that, so the loop swaps in the fetched object without the cached etag copy.
            val newPackMetas = worksPackMetas.toMutableList()

            val packageMetas = loadPackagesFromRemote(worksId, packageId)

            val packageMeta = packageMetas.find { it.packageId == packageId } ?: return null

            for (i in newPackMetas.indices) {
                if (newPackMetas[i].packageId == packageId) {
                    newPackMetas[i] = packageMeta

                    Logger.d("merge package" + packageId)
                }
            }

            //覆盖本地对应的数据
            saveToDisk(worksId, newPackMetas)

            packageMeta
        } catch (e: Exception) {
            // Any failure above triggers one more fetch; first throws NoSuchElementException if
            // the response lacks the package.
            loadPackagesFromRemote(worksId, packageId).first { it.packageId == packageId }
        }
    }


    private object PackageRepo : BaseManager<DummyEntity>("works", DummyEntity::class.java) {

        @Deprecated(
                replaceWith = ReplaceWith("getPackMetaLister"),
                message = "can only invoke by repoCache"
        )
        /**
         * The deprecation marks that only repoCache.create should call this; other code goes
         * through getPackMetaLister.
         */
        fun createPackMetaLister(worksId: Int): BaseManager<PackMeta> {
            return getSubManagerForId<PackMeta>(worksId, "packages", PackMeta::class.java)
        }

        fun getPackMetaLister(worksId: Int): BaseManager<PackMeta> {
            return repoCache.get(worksId)
        }
    }


    // 以下跟 PackInfo 相关

    @Throws(DataLoadException::class)
    fun getPackPreviewInfo(packageId: Int): PackInfo? {
        // A cache miss builds a new manager limited to the listed fields and fetches by package
        // id; the result is not stored in packPreviewInfoCache here.
        return packPreviewInfoCache.get(packageId) ?: object : BaseManager<PackInfo>("works", PackInfo::class.java) {
            init {
                includes("real_price", "abstract", "publish_time", "title", "author", "id", "price")
            }
        }.get(packageId)
    }
}
