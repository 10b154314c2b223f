/*
 * Immutable holder for six string variants of one avatar, compared by value.
 */
package com.talderex.book.reader.entity

data class Avatar(
        val icon: String,
        val large: String,
        val median: String,
        val medium: String,
        val raw: String,
        val small: String
)
