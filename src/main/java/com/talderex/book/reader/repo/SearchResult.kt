/*
 * Holds a store search response; being its own id, it is identified by data-class equality of its
 * fields.
 */
package com.talderex.book.reader.repo

import com.talderex.book.reader.event.SearchWorks
import com.talderex.book.reader.manager.cache.Identifiable

data class SearchResult(
    val total: Int,
    val keyword_tokens: List<String>,
    val works_list: List<SearchWorks>
) : Identifiable {
    override val id: Any get() {
        return this
    }
}
