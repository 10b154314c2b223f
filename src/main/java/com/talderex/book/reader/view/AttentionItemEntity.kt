/*
 * Immutable pair of title and description; the data class supplies equality, hashing and copy.
 */
package com.talderex.book.reader.view

data class AttentionItemEntity(
    val title: String,
    val desc: String
)
