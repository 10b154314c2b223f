/*
 * Describes a book category and derives a theme-aware cover URL and a display subtitle.
 */
package com.talderex.book.reader.entity

import com.talderex.book.reader.util.ThemedUtils

data class Kind(
        val index_uri: String? = null,
        val name: String = "",
        val works_count: Int? = null,
        val uri: String = "",
        val cover_url: String? = null,
        val dark_cover_url: String? = null,
        val id: Int = 0,
        val kind_id: String? = null,
        var is_ebook: Boolean = false,
        val subname: String = "") {
    val themedCoverUrl: String?
        get() {
            // In dark mode a non-empty dark_cover_url is preferred; otherwise, and always in light
            // mode, cover_url is returned, which may be null.
            if (ThemedUtils.isUsingDarkMode()) {
                if (!dark_cover_url.isNullOrEmpty()) {
                    return dark_cover_url
                }
            }
            return cover_url
        }

    val info: String
        get() {
            // A non-empty subname wins; otherwise works_count is shown as text, e.g. 12 gives "12"
            // and null gives "".
            return if (subname.isEmpty()) {
                works_count?.toString() ?: ""
            } else subname
        }
}
