/*
 * Wraps a Note with a count and takes its id from the note.
 */
package com.talderex.book.reader.entity

import com.talderex.book.reader.manager.cache.Identifiable

data class HotAnnotation(
    val count: Int,
    val annotation: Note
) : Identifiable {
    override val id get() = annotation.id

    /**
     * Declared in the body, so equals, hashCode and copy ignore it.
     */
    var isExpanded = false
}
