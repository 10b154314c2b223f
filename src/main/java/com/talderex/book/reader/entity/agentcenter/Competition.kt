/*
 * Competition data with a title, an optional link and an optional item list; both competitions and
 * their items use their title as their id, so equal titles give equal ids.
 */
package com.talderex.book.reader.entity.agentcenter

import com.talderex.book.reader.manager.cache.Identifiable

data class Competition(
    val title: String,
    val link: Link?,
    val list: List<CompetitionItem>?
) : Identifiable {

    override val id: Any
        get() = title


    data class Link(
        val uri: String,
        val text: String
    )


    data class CompetitionItem(
        val title: String,
        val description: String?,
        val link: Link?,
        val banner: String?
    ) : Identifiable {

        /**
         * Declared outside the constructor, so the generated equals, hashCode and copy ignore this
         * flag.
         */
        var singleItem: Boolean = false

        override val id: Any
            get() = title
    }

}
