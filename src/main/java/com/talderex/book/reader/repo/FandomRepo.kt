/*
 * Serves fandom data through a manager bound to the "fandom" resource. One method builds a
 * filtered works listing under a given fandom, and the other fetches the fandom index, optionally
 * narrowed by a search term, while leaving out several per-fandom fields from the response.
 */
package com.talderex.book.reader.repo

import com.talderex.book.reader.entity.Fandom
import com.talderex.book.reader.entity.FandomIndex
import com.talderex.book.reader.entity.IdentifiableWorks
import com.talderex.book.reader.entity.WorksV1
import com.talderex.book.reader.helper.WorksFilter
import com.talderex.book.reader.manager.BaseManager
import com.talderex.book.reader.manager.DataFilter
import com.talderex.book.reader.manager.Lister
import com.talderex.book.reader.network.param.RequestParam

object FandomRepo : BaseManager<Fandom>("fandom", Fandom::class.java) {
    /**
     * The works sub-resource is keyed by the given fandom and asks for the base works fields plus
     * four extra ones. The resulting lister is then narrowed by a DataFilter built from the
     * filter's URI form.
     */
    fun getWorksLister(fandom: Any, worksFilter: WorksFilter): Lister<WorksV1> {
        return getSubManagerForId(fandom, "works", WorksV1::class.java)
            .includes(
                *IdentifiableWorks.BASE_INCLUDES,
                "bundle_items_count",
                "highlight_tags",
                "kind_ids",
                "unit"

            )
            .list()
            .filter(DataFilter.fromUri(worksFilter.toUri()))
    }

    fun getFandomIndex(q: String? = null): FandomIndex {
        val queryString = RequestParam.queryString()
        // When q is null no q parameter is sent, so the unfiltered index is requested.
        if (q != null) {
            queryString.append("q", q)
        }
        return getSubManager("index", FandomIndex::class.java)
            .excludes(
                "fandoms.event_summary",
                "fandoms.hot_fanfiction_tags",
                "fandoms.original_title",
                "fandoms.cover_url",
                "fandoms.kudo_count",
                "fandoms.is_lighted"
            ).get(
                queryString
            ) as FandomIndex
    }
}
