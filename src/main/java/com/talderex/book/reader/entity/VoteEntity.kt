/*
 * Vote quota data with an optional header that gives separate light and dark title images and
 * background colors, plus link text.
 */
package com.talderex.book.reader.entity

import com.talderex.book.reader.manager.cache.Identifiable

data class VoteEntity(
        val can_be_voted_count: Int,
        val left_count: Int,
        val vote_header: VoteHeader?
) : Identifiable {
    /**
     * Constant id, so all instances share one identity.
     */
    override val id: Any get() {
        return 0
    }

    data class VoteHeader(
            val title_img: String, val title_img_dark: String, val background_color: String?, val background_color_dark: String?,
            val text: String,
            val link_text: String, val link: String?
    )
}
