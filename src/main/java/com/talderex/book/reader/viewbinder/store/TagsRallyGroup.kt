/*
 * Holds an optional color and text for one tag label.
 */
package com.talderex.book.reader.viewbinder.store

data class TagsRallyGroup(
    val color: String?,
    val text: String?,
)
