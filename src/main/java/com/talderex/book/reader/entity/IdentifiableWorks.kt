/*
 * Marks a type that exposes its BaseWorks, and keeps one shared array of base field names in the
 * companion object.
 */
package com.talderex.book.reader.entity

interface IdentifiableWorks {
    companion object {
        /**
         * Snake_case field names; the array lives in the companion, so every use of BASE_INCLUDES
         * reads the same instance.
         */
        val BASE_INCLUDES = arrayOf(
            "abstract",
            "author",
            "average_rating",
            "chapter_onsale_time",
            "copyright_info",
            "cover_label",
            "cover_url",
            "cover",
            "identities",
            "is_legacy_column",
            "is_salable",
            "rally",
            "root_kind",
            "subtitle",
            "title",
            "id",
            "is_recently_published",
            "fanfiction",
            "tags",
            "is_fanfiction",
        )
    }

    val baseWorks: BaseWorks
}
