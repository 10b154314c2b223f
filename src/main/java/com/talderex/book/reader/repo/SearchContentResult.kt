/*
 * One content search hit, holding the matched works, the match count, an excerpt and a nullable
 * query that can be changed.
 */
package com.talderex.book.reader.repo

import com.talderex.book.reader.event.SearchContentWorks
import com.talderex.book.reader.manager.cache.Identifiable

data class SearchContentResult(
    val match_count: Int,
    val works: SearchContentWorks,
    var query: String?,
    val excerpt: String
) : Identifiable {
    /**
     * Uses the object itself as the id, so data-class equality over all four fields decides which
     * ids match.
     */
    override val id: Any get() = this
}
