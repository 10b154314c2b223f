/*
 * Holds a work's read and comment permissions, which both default to true.
 */
package com.talderex.book.reader.entity

import com.talderex.book.reader.manager.cache.Identifiable

data class WorksCommentable (
        @get:JvmName("is_allowed_to_readProperty") val is_allowed_to_read: Boolean = true,
        val is_allowed_to_comment: Boolean = true
) : Identifiable {
    /**
     * JvmName on the getter keeps it from clashing with this function on the JVM.
     */
    fun is_allowed_to_read() = is_allowed_to_read

    /**
     * The id is the instance itself, so equal flag pairs give equal ids.
     */
    override val id: Any
        get() = this
}
