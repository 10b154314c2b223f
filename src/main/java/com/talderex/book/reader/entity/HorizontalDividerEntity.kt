/*
 * Divider settings: top padding defaults to zero, dividerable to true.
 */
package com.talderex.book.reader.entity

data class HorizontalDividerEntity(
    val topPadding: Int = 0,
    val dividerable: Boolean = true,
)
