package com.talderex.book.reader.entity

/**
 * The heading of a section of the essay reader ("作者", "讨论") as its own list row.
 */
data class EssayReaderWidgetTitleEntity(
    val title: String,
)
