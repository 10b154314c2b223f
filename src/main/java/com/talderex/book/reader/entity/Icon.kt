/*
 * Describes an image by URL, width and height, each nullable.
 */
package com.talderex.book.reader.entity

data class Icon(
    val url: String?,
    val width: Int?,
    val height: Int?
)
