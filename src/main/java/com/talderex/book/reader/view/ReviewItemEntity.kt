package com.talderex.book.reader.view

/**
 * A title with the text that follows it, as an award's recommendation reads ("推荐语：" and the
 * text).
 */
data class ReviewItemEntity(
    val title: String,
    val text: String
)
