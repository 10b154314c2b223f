package com.talderex.book.reader.viewbinder.store

/**
 * A list of attention-works items together with a type string.
 */
data class RallyAttentionWorksListEntity(
    val items: List<RallyAttentionWorksItemEntity>,
    val type: String,
)
