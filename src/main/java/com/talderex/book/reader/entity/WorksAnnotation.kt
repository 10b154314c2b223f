/*
 * Immutable annotation, identified through Identifiable, pairing content and a note with its
 * author, creation time and comment and favorite counts.
 */
package com.talderex.book.reader.entity

import com.talderex.book.reader.manager.cache.Identifiable
import java.util.Date

data class WorksAnnotation (
        val content: String,
        val create_time: Date,
        override val id: String,
        val n_comments: Int,
        val n_favorites: Int,
        val note: String,
        val user: UserInfo
): Identifiable
