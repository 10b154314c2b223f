/*
 * Serves works in version 2 of the API, cached in memory and on disk, for one minute before they
 * count as stale. It also builds listers from a WorksFilter and fetches per-works sub-resources:
 * rally, rally_s2 and summit_streak.
 */
package com.talderex.book.reader.repo

import com.talderex.book.reader.entity.ColumnRally
import com.talderex.book.reader.entity.ColumnRallyS2
import com.talderex.book.reader.entity.SummitStreak
import com.talderex.book.reader.entity.WorksV2
import com.talderex.book.reader.helper.WorksFilter
import com.talderex.book.reader.manager.BaseManager
import com.talderex.book.reader.manager.DataFilter
import com.talderex.book.reader.manager.Lister
import com.talderex.book.reader.manager.cache.BaseFileCache
import com.talderex.book.reader.manager.cache.MemoryCache
import com.talderex.book.reader.manager.cache.PinnableCache
import com.talderex.book.reader.manager.exception.DataLoadException
import com.talderex.book.reader.util.FilePath
import java.io.File

object WorksV2Repo : BaseManager<WorksV2>("works", WorksV2::class.java) {

    init {
        version(2)

        // The memory cache is paired with a file cache that stores one file per works id.
        cache(
                PinnableCache(
                        MemoryCache(),
                        object : BaseFileCache<WorksV2>(WorksV2::class.java) {
                            override fun getFile(id: Any): File {
                                // Ids must be Int; any other type makes this cast throw
                                // ClassCastException.
                                return FilePath.worksMeta(id as Int)
                            }
                        },
                        WorksV2::class.java
                )
        )

        // one minute
        maxStaleness(60000L)
    }

    fun worksLister(filter: WorksFilter): Lister<WorksV2?> {
        // The filter is turned into a URI, and DataFilter reads the list parameters from it.
        return defaultLister().filter(DataFilter.fromUri(filter.toUri()))
    }


    /**
     * Each call builds a sub-manager for worksId/rally and gets the single entity from it.
     */
    fun getColumnRallyInfo(worksId: Int): ColumnRally {
        return getColumnRallySubManager(worksId).get()
    }

    private fun getColumnRallySubManager(worksId: Int): BaseManager<ColumnRally> {
        return getSubManagerForId(worksId, "rally", ColumnRally::class.java)
    }

    fun getSummitStreakInfo(worksId: Int): SummitStreak {
        return getSummitStreakSubManager(worksId).get()
    }

    private fun getSummitStreakSubManager(worksId: Int): BaseManager<SummitStreak> {
        return getSubManagerForId(worksId, "summit_streak", SummitStreak::class.java)
    }

    @Throws(DataLoadException::class)
    fun getColumnRallyS2(worksId: Int): ColumnRallyS2 {
        return getSubManagerForId(worksId, "rally_s2", ColumnRallyS2::class.java).get()
    }


}
