package com.talderex.book.reader.entity

import com.talderex.book.reader.manager.cache.Identifiable

/**
 * A recommended link of the search page (`search/rec_urls`): the text shown and the url opened.
 */
data class SearchRecUrls(
    override val id: Int = 0,
    val text: String? = null,
    val url: String = "",
) : Identifiable
