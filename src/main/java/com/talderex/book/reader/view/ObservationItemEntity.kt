/*
 * Holds a title paired with a list of link strings as immutable data.
 */
package com.talderex.book.reader.view

data class ObservationItemEntity(
    val title: String,
    val linkList: List<String>
)
