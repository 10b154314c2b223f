/*
 * Fetches table-of-contents items for a works id, stamps each with that id, and keeps them both in
 * a three-entry in-memory LRU cache and as a UTF-8 JSON file on disk. Reads check memory first,
 * then disk, and a disk load refills memory; remote loads write to disk and then to memory. Disk
 * writes are refused when the first item has packageId 0, but memory is still filled in that case.
 */
package com.talderex.book.reader.repo

import android.util.LruCache
import com.talderex.book.reader.helper.Logger
import com.talderex.book.reader.location.TocItem
import com.talderex.book.reader.manager.BaseManager
import com.talderex.book.reader.manager.DataFilter
import com.talderex.book.reader.manager.Lister
import com.talderex.book.reader.util.FilePath
import com.talderex.book.reader.util.IOUtils
import com.talderex.book.reader.util.JsonUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.BufferedOutputStream
import java.io.FileInputStream
import java.io.FileOutputStream

object TocRepo : BaseManager<TocItem>("works", TocItem::class.java) {
    /**
     * Holds the lists for at most three works ids; the least recently used entry is evicted first.
     */
    private val hInstances = LruCache<Int, List<TocItem>>(3)

    /**
     * Unbounded by default, in forward order, with withdrawn items included.
     */
    fun tocLister(id: Int, limit: Int = Int.MAX_VALUE, reverse: Boolean = false): Lister<TocItem> {
        return getSubManagerForId(id, "toc", TocItem::class.java).list()
                .filter(DataFilter()
                        .append("reverse", reverse)
                        .append("limit", limit)
                        .append("include_withdrawn", true))
    }

    fun getTocItemsFromCache(worksId: Int): List<TocItem>? {
        // An empty cached list counts as a miss, so the disk file is read instead.
        return hInstances.get(worksId)?.takeIf { it.isNotEmpty() }
                ?: loadFromDisc(worksId)
    }

    fun getTocItemsFromRemote(worksId: Int): List<TocItem> {
        return tocLister(worksId)
                .loadAll()
                .apply {
                    forEach { tocItem ->
                        tocItem.worksId = worksId
                    }
                    saveToDisk(worksId, this)
                    // Runs even if the disk write above failed, so the memory cache is filled
                    // either way.
                    saveToMemory(worksId, this)
                }
    }

    /**
     * The id goes through the works toc lister; every loaded item gets it as worksId, and the
     * first is returned, or null when nothing loaded.
     */
    fun getSingleTocItemsFromRemote(tocId: Int): TocItem? {
        return tocLister(tocId)
                .loadAll()
                .onEach { tocItem ->
                    tocItem.worksId = tocId
                }.firstOrNull()
    }


    private fun saveToMemory(worksId: Int, list: List<TocItem>?) {
        synchronized(hInstances) {
            list?.let {
                hInstances.put(worksId, it)
                it.firstOrNull()?.apply {
                    // A packageId of 0 is only logged here, whereas saveToDisk refuses to write
                    // it.
                    if (0 == packageId) {
                        Logger.e("toc package id can not be 0")
                    }
                }
            }
        }
    }

    fun saveToDisk(worksId: Int, tocItems: List<TocItem>) {
        tocItems.forEach { item ->
            item.worksId = worksId
        }
        val file = FilePath.toc(worksId)

        var os: BufferedOutputStream? = null
        // Every failure, including the packageId check, is logged and swallowed, and then this
        // call leaves memory untouched.
        try {
            // 储存前先检查 packageId 是否为 0
            tocItems.firstOrNull()?.run {
                if (0 == packageId) {
                    throw IllegalArgumentException("toc package id can not be 0")
                }
            }

            os = BufferedOutputStream(FileOutputStream(file))
            os.write(JsonUtils.toJson(tocItems).toByteArray(charset("UTF-8")))

            saveToMemory(worksId, tocItems)
        } catch (e: Exception) {
            Logger.e(e)
        } finally {
            IOUtils.closeSilently(os)
        }

    }

    /**
     * Returns null when the file is missing or can't be parsed; on success the items get the works
     * id and are cached in memory.
     */
    fun loadFromDisc(worksId: Int): List<TocItem>? {
        return try {
            val content = IOUtils.streamToString(FileInputStream(FilePath.toc(worksId)))

            val result = Gson().fromJson<List<TocItem>>(content, object : TypeToken<List<TocItem>>() {

            }.type)

            // packageId 为 0 时记录读取到的原始内容
            result?.firstOrNull()?.run {
                if (0 == packageId) {
                    Logger.e(content)
                }
            }
            result?.forEach { tocItem ->
                tocItem.worksId = worksId
            }

            result?.let {
                saveToMemory(worksId, it)
            }

            result

        } catch (e: Exception) {
            e.printStackTrace()
            null
        }

    }

    /**
     * Start is sent only when positive, so the default -1 and 0 leave it out; loadedCount is set
     * after the filter.
     */
    fun setCorrectDataFilterForLister(lister: Lister<TocItem>, reverse: Boolean, loadedCount: Int = 0, limit: Int = 20, start: Int = -1) {
        lister
                .filter(DataFilter()
                        .append("reverse", reverse)
                        .append("limit", limit)
                        .appendIf(start > 0, "start", start)
                        .append("include_withdrawn", true))
        lister.loadedCount = loadedCount
    }

}
