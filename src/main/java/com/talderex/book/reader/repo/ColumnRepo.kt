/*
 * Provides WorksV2 records through the shared BaseManager machinery under the "works" key. Records
 * are kept in a pinnable cache that layers an in-memory cache over one file per works id. Each
 * works also gets sub-managers for two rally payloads.
 */
package com.talderex.book.reader.repo

import com.talderex.book.reader.entity.ColumnRally
import com.talderex.book.reader.entity.ColumnRallyS2
import com.talderex.book.reader.entity.WorksV2
import com.talderex.book.reader.helper.WorksFilter
import com.talderex.book.reader.manager.BaseManager
import com.talderex.book.reader.manager.DataFilter
import com.talderex.book.reader.manager.Lister
import com.talderex.book.reader.manager.cache.BaseFileCache
import com.talderex.book.reader.manager.cache.MemoryCache
import com.talderex.book.reader.manager.cache.PinnableCache
import com.talderex.book.reader.util.FilePath
import java.io.File

object ColumnRepo : BaseManager<WorksV2>(
    "works", WorksV2::class.java
) {
    init {
        excludes("toc")
        version(2)
        cache(
            PinnableCache(
                MemoryCache(),
                object : BaseFileCache<WorksV2>(WorksV2::class.java) {
                    // Cache files are keyed by the works id, which must be an Int; any other type
                    // fails the cast with ClassCastException.
                    override fun getFile(id: Any): File {
                        return FilePath.worksMeta(id as Int)
                    }
                },
                WorksV2::class.java
            )
        )

        maxStaleness(60000)
    }

    /**
     * Starts from defaultLister and narrows it by the filter's URI form, so whatever WorksFilter
     * puts into toUri decides which works are listed.
     */
    fun worksLister(filter: WorksFilter): Lister<WorksV2> {
        return defaultLister()
            .filter(DataFilter.fromUri(filter.toUri()))
    }

    fun getColumnRallyInfo(worksId: Int): ColumnRally {
        return getColumnRallySubManager(worksId).get()
    }
    private fun getColumnRallySubManager(worksId: Int): BaseManager<ColumnRally> =
        getSubManagerForId(worksId, "rally", ColumnRally::class.java)

    /**
     * Follows the same pattern as getColumnRallyInfo but under the "rally_s2" key, so each payload
     * comes from its own sub-manager.
     */
    fun getColumnRallyS2(worksId: Int): ColumnRallyS2 {
        return getSubManagerForId(
            worksId,
            "rally_s2",
            ColumnRallyS2::class.java
        ).get()
    }
}
