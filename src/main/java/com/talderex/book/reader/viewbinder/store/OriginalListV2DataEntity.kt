package com.talderex.book.reader.viewbinder.store

/**
 * One list of interested-works items, each with a caption, tagged with a type string.
 */
data class OriginalListV2DataEntity(
    val items: List<RallyInterestedWorksItemEntity>,
    val type: String,
)
