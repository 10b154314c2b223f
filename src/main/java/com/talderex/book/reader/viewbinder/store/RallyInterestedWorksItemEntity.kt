package com.talderex.book.reader.viewbinder.store

/**
 * One work entry with a caption and its lines of meta text.
 */
data class RallyInterestedWorksItemEntity(
    val caption: String,
    val works: RallyWorks,
    val metaList: List<String>,
)
