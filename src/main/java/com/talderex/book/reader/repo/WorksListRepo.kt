/*
 * Builds listers for works listings on a BaseManager with an empty path, choosing which include
 * fields each request asks for. worksLister adds listing-only fields and strips ownership and
 * wishlist fields for original-kind filters. It then strips fields by sort order, applies the
 * result with includes, and wraps the lister so each entity records whether the sort is by
 * hotness. worksLister2 takes a raw query string instead, and getBundleItemsList reuses the same
 * default lister for bundle items.
 */
package com.talderex.book.reader.repo

import com.talderex.book.reader.constant.FilterItem
import com.talderex.book.reader.event.WorksListEntity
import com.talderex.book.reader.extension.parseQueryParams
import com.talderex.book.reader.helper.WorksFilter
import com.talderex.book.reader.manager.BaseManager
import com.talderex.book.reader.manager.DataFilter
import com.talderex.book.reader.manager.ILister
import com.talderex.book.reader.manager.Lister
import com.talderex.book.reader.manager.ListerWrapper
import com.talderex.book.reader.util.NetworkUtils

object WorksListRepo : BaseManager<WorksListEntity>("", WorksListEntity::class.java) {

    init {
        includes(*WorksListEntity.DEFAULT_INCLUDES)
        cache(null)
    }

    fun worksLister(filter: WorksFilter?): ILister<WorksListEntity> {
        val include = WorksListEntity.DEFAULT_INCLUDES.toMutableList()
        // These extra fields are requested only by the listing methods, not by the defaults set in
        // init.
        include += listOf(
            "finalized_cn",
            "audio_narrators",
            "is_audio",
            "selling_point",
            "audio_source_authors"
        )

        val allIncludes = include.toTypedArray()
        // original works lists don't show ownership / wishlist badges
        val baseIncludes = if (filter?.isWorkKindOriginal == true) {
            NetworkUtils.removeIncludes(allIncludes, listOf("has_owned", "is_in_wishlist"))
        } else {
            allIncludes
        }

        // Both removals apply in turn. For example, an original-kind filter with the NEW sort
        // drops has_owned, is_in_wishlist, in_library_count and average_rating.
        includes(*initIncludesByFilter(baseIncludes, filter))

        val lister = defaultLister().restPath("works")

        if (filter != null) {
            lister.filter(DataFilter.fromUri(filter.toUri()))
        }

        // Computed once per lister; the wrapper then stamps it onto every entity it returns.
        val isSortByHot = filter?.worksListSort == FilterItem.HOT.item
        return ListerWrapper(lister) {
            it.isSortByHot = isSortByHot
            it
        }
    }

    /**
     * Always strips ownership and wishlist fields and skips the sort-based removal. The filter
     * string is parsed as query parameters, and entities pass through the wrapper unchanged.
     */
    fun worksLister2(filter: String): ILister<WorksListEntity> {
        val include = WorksListEntity.DEFAULT_INCLUDES.toMutableList()
        include += listOf(
            "finalized_cn",
            "audio_narrators",
            "is_audio",
            "selling_point",
            "audio_source_authors"
        )

        includes(*NetworkUtils.removeIncludes(include.toTypedArray(), listOf("has_owned", "is_in_wishlist")))

        val lister = defaultLister().restPath("works").filter(filter.parseQueryParams())
        return ListerWrapper(lister) {
            it
        }
    }

    /**
     * Searches by sending the keyword as the "word" filter on the "search" path.
     */
    private fun searchStore(keyword: CharSequence): ILister<WorksListEntity> {
        val filter = DataFilter()
            .append("word", keyword)

        return defaultLister().restPath("search").filter(filter) as ILister<WorksListEntity>
    }

    /**
     * Goes through this manager's default lister, so items come back as WorksListEntity with its
     * includes.
     */
    fun getBundleItemsList(worksId: Int): Lister<WorksListEntity> {
        return defaultLister().restPath("works_bundle").restPathWithId(worksId, "items")
    }

    /**
     * Keeps at most one of the three sort-specific fields. LIB keeps in_library_count, NEW keeps
     * onsale_time, RATING keeps average_rating, and any other sort, including a null filter,
     * removes all three.
     */
    fun initIncludesByFilter(include: Array<String>, filter: WorksFilter?): Array<String> {
        return when (filter?.worksListSort) {
            FilterItem.LIB.item -> {
                return NetworkUtils.removeIncludes(include, listOf("onsale_time", "average_rating"))
            }

            FilterItem.NEW.item -> {
                return NetworkUtils.removeIncludes(include, listOf("in_library_count", "average_rating", "average_rating"))
            }

            FilterItem.RATING.item -> {
                return NetworkUtils.removeIncludes(include, listOf("onsale_time", "in_library_count"))
            }

            else -> {
                return NetworkUtils.removeIncludes(include, listOf("in_library_count", "onsale_time", "average_rating"))
            }
        }

    }
}
