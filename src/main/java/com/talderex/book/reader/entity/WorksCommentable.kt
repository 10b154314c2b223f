package com.talderex.book.reader.entity

import com.talderex.book.reader.manager.cache.Identifiable

data class WorksCommentable (
        val is_allowed_to_read: Boolean = true,
        val is_allowed_to_comment: Boolean = true
) : Identifiable {
    /**
     * The id is the instance itself, so two instances with the same flags share one data-class
     * identity.
     */
    override val id: Any
        get() = this
}
