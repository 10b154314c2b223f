/*
 * Holds one page of in-book search results: the match total, the matching works, their paragraphs,
 * and whether preview is allowed.
 */
package com.talderex.book.reader.repo

import com.talderex.book.reader.event.SearchContentWorks
import com.talderex.book.reader.manager.cache.Identifiable

data class SearchWorksContentResult(
        val total: Int,
        val works: SearchContentWorks,
        val paragraphs: List<Paragraph>,
        val can_preview: Boolean,
        var query: String? = null
) : Identifiable {
    /**
     * The object is its own id, so cache identity follows data-class equality over every
     * constructor field, including the mutable query.
     */
    override val id: Any get() = this



    data class Paragraph (
        val content: String,
        val package_id: String,
        val id: String,
        val toc_title: String? = null,
        var can_preview: Boolean,
        var isColumnOrSerial: Boolean
    )
}
