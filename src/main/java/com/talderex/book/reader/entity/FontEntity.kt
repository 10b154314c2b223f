package com.talderex.book.reader.entity

/**
 * A downloadable reader font as misc/fonts answers it: its name and where its zip is served.
 */
data class FontEntity(val name: String, val url: String)
