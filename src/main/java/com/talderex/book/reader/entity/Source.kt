/*
 * Holds an optional chapter id and an optional chapter title, both nullable.
 */
package com.talderex.book.reader.entity

data class Source(
    val chapter_id: String?,
    val chapter_title: String?
)
