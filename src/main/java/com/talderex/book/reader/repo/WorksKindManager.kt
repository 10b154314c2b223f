/*
 * Looks up work kinds from a list read once from cache and climbs parent links to find a kind's
 * root.
 */
package com.talderex.book.reader.repo

import com.talderex.book.reader.entity.WorksKind
import com.talderex.book.reader.manager.exception.DataLoadException

object WorksKindManager : BaseWorksKindManager(
    "works/kinds",
    "pref_cache_works_kind"
) {

    /**
     * Loaded lazily on first access and then kept, so later changes to the cache are not seen.
     */
    val cacheData: List<WorksKind> by lazy {
        allFromCache
    }

    /**
     * Linear scan that matches only an Int id; any other type, including null, returns null.
     */
    fun getFromMemoryCache(id: Any?): WorksKind? {
        cacheData.forEach { works ->
            if (id is Int && works.id == id) {
                return works
            }
        }

        return null
    }

    fun getRootKindFromMemoryCacheFor(worksKindId: Int): WorksKind? {
        return try {
            // walk up the parent chain until a root kind is reached
            var kind = getFromMemoryCache(worksKindId)
            while (kind != null && !kind.isRoot) {
                kind = getFromMemoryCache(kind.parentId)
            }

            kind
        } catch (e: DataLoadException) {
            e.printStackTrace()
            null
        }
    }
}
