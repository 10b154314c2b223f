/*
 * Pairs a date string with an is_notifiee flag; both are required.
 */
package com.talderex.book.reader.entity

data class ReleaseInfo(
    val date: String,
    val is_notifiee: Boolean
)
