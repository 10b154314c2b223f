/*
 * Holds VIP free works in three lists of Work (hot ebooks, originals, audio) plus Link entries.
 * Every Work field has a default; a Work may carry an optional Promotion and Vip, and it can join
 * its author names into one string.
 */
package com.talderex.book.reader.viewmodel

data class VipFreeWorks(
        val hot_ebook_list: List<Work>,
        val hot_original_list: List<Work>,
        val links: List<Link>,
        val hot_audio_list: List<Work>
) {

    data class Work(
            val author: List<Author>? = null,
            val averageRating: Double = 0.0,
            val cover: String = "",
            val fixedPrice: Int = 0,
            val id: String = "",
            val isBundle: Boolean = false,
            val isNew: Boolean = false,
            val isOrigin: Boolean = false,
            val isRebate: Boolean = false,
            val limitedVip: Any = Unit,
            val origAuthor: List<Author> = listOf(),
            val promotion: Promotion? = null,
            val salesPrice: Int = 0,
            val title: String = "",
            val url: String = "",
            val vip: Vip? = null
    ) {
        fun getAuthorString(): String {
            val authors = mutableListOf<Author>()
            // A null author list is skipped. Names from author come before those from origAuthor,
            // and duplicates are kept.
            author?.let { authors.addAll(it) }
            authors.addAll(origAuthor)
            // The names are joined with "、", so ["A"] and ["B"] give "A、B". With no authors, the
            // result is an empty string.
            return authors.joinToString("、") { it.name }
        }
    }

    data class Promotion(
            val endTime: String
    )

    data class Vip(
            val canRead: Boolean
    )

    data class Author(
            val name: String
    )

    data class Link(
            val name: String,
            val text: String,
            val url: String
    )
}
