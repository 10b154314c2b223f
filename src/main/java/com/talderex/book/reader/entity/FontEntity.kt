package com.talderex.book.reader.entity

import com.talderex.book.reader.manager.cache.Identifiable

/**
 * A downloadable reader font as misc/fonts answers it: its name and where its zip is served.
 */
data class FontEntity(val name: String, val url: String) : Identifiable {
    /**
     * A font is known by its name.
     */
    override val id: Any get() = name
}
