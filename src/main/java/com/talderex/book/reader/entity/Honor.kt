/*
 * Holds an optional background color, prefix and item list, each of which may be null.
 */
package com.talderex.book.reader.entity

data class Honor(
    val bgColor: String?,
    val prefix: String?,
    val items: List<HonorItem>?
)
