/*
 * Holds an optional title paired with a list of hot words.
 */
package com.talderex.book.reader.view

data class SearchWords(
    val title: String?,
    val keywords: List<HotWord>,
)
