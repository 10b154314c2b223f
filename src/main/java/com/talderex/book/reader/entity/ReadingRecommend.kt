/*
 * Holds one recommended work with its reasons, and is cached under the work's id.
 */
package com.talderex.book.reader.entity

import com.talderex.book.reader.manager.cache.Identifiable

data class ReadingRecommend(
    val works: Works,
    val reasons: List<String>
): Identifiable {

    /**
     * Only the first reason is shown, and an empty list gives an empty string.
     */
    val reasonString: CharSequence
        get() = reasons.firstOrNull() ?: ""

    inner class Works(
        val id: Int,
        val title: String,
        val author_highlight: String,
        val cover: String,
        val cover_label: String,
        val uri: String
    )

    override val id: Any
        get() = works.id
}
