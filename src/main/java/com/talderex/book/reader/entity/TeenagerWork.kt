/*
 * A titled list of Work entries that reports a fixed id of 0 to Identifiable, so every instance
 * shares that id. Each Work exposes its fields as a BaseWorks record through IdentifiableWorks.
 */
package com.talderex.book.reader.entity

import com.talderex.book.reader.manager.cache.Identifiable

data class TeenagerWork(
    val title: String,
    val items: List<Work>
): Identifiable {
    override val id: Any get() = 0

    data class Work(
        val id: String,
        val identities: Int,
        val title: String,
        val author: String,
        val cover: String,
        val coverLabel: String,
        val kind: String,
        val rootKind: Int,
        val isBundle: Boolean,
        val averageRating: String,
        val ratingCount: Int
    ): IdentifiableWorks {
        /**
         * A new BaseWorks is built on every read. id.toInt() throws NumberFormatException when the
         * string id is not a decimal Int, e.g. "12a" or "3000000000".
         */
        override val baseWorks: BaseWorks get() {
            return BaseWorks(
                id = id.toInt(),
                title = title,
                coverUrl = cover,
                identities = identities,
                rootKind = rootKind,
                isBundle = isBundle,
                authorsStr = author,
            )
    }
    }
}
