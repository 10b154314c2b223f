/*
 * Holds one AI summary with its paragraph and package ids.
 */
package com.talderex.book.reader.fragment

import com.talderex.book.reader.manager.cache.Identifiable

data class AISummary(
        val title: String,
        val level: Int,
        val summary: String,
        val paragraph_id: Long,
        val package_id: Long
):Identifiable {
    /**
     * The id is this instance, and as a data class its equals covers all five fields.
     */
    override val id: Any get() = this
}
