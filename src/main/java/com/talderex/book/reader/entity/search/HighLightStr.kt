/*
 * Holds one piece of text and a mutable flag saying whether it is highlighted.
 */
package com.talderex.book.reader.entity.search

data class HighLightStr(
        val string: String,
        var is_light: Boolean,
)
