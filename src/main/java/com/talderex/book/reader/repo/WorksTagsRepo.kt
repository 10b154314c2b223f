/*
 * Loads works tags from a pref-backed cache that is never treated as stale, keeping a copy in
 * memory. checkUpdateWorksTags syncs the default lister and only logs any error.
 */
package com.talderex.book.reader.repo

import com.talderex.book.reader.entity.WorksTags
import com.talderex.book.reader.helper.Logger
import com.talderex.book.reader.manager.BaseManager
import com.talderex.book.reader.manager.cache.OrderedPrefCache
import com.talderex.book.reader.manager.exception.DataLoadException

object WorksTagsRepo : BaseManager<WorksTags>("/works/kinds/tags", WorksTags::class.java) {
    private var tags: List<WorksTags>? = null

    init {
        cache(OrderedPrefCache("pref_cache_works_tags", WorksTags::class.java))
        maxStaleness(Long.MAX_VALUE)
    }

    @Throws(DataLoadException::class)
    fun getTagsFromCache(): List<WorksTags> {
        // An empty list is treated like null, so an empty cache is read again on each call.
        if (tags.isNullOrEmpty()) {
            tags = allFromCache
        }
        return tags ?: emptyList()
    }

    fun checkUpdateWorksTags() {
        try {
            defaultLister().sync()
        } catch (e: Exception) {
            Logger.e(e)
        }
    }
}
