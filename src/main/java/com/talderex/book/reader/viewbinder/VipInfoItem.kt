/*
 * Holds a title paired with a URL as a plain value type.
 */
package com.talderex.book.reader.viewbinder

data class VipInfoItem(
    val title: String,
    val url: String
)
