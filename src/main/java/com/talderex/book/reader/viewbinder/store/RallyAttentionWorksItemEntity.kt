package com.talderex.book.reader.viewbinder.store

/**
 * One followed work with its meta text lines and an optional group tag.
 */
data class RallyAttentionWorksItemEntity(
    val works: RallyWorks,
    val metaList: List<String>,
    val tag: TagsRallyGroup?,
)
