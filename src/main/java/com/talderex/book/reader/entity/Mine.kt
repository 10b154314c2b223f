/*
 * Aggregates feed, library and agent lists with their counts, and reports a constant id of 0 to
 * the Identifiable interface.
 */
package com.talderex.book.reader.entity

import com.talderex.book.reader.manager.cache.Identifiable

data class Mine(
        val feed: List<Feed>,
        val library: List<Works>,
        val agent: List<Works>,
        val feedUnreadCount: Int,
        val libraryCount: Int,
        val libraryArchivedCount: Int,
        val libraryUnarchivedCount: Int,
        val agentCount: Int
) : Identifiable {
    override val id: Any get() {
        return 0
    }
}
