/*
 * Pairs an optional display text with an optional URL; either may be null.
 */
package com.talderex.book.reader.entity

data class TextLink(
    val text: String?,
    val url: String?,
)
