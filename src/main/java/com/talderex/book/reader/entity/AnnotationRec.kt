/*
 * Holds one annotation with its text, offsets, counts, author and work, and exposes its string id
 * through Identifiable.
 */
package com.talderex.book.reader.entity

import com.talderex.book.reader.manager.cache.Identifiable

/**
 * Equality and hashing use all sixteen constructor fields, not only id.
 */
data class AnnotationRec(
    val chapter_title: String,
    val content: List<String>,
    val content_with_type: List<List<String>>,
    val create_time: String,
    val end_offset: Int,
    val has_favorited: Boolean,
    override val id: String,
    val is_public: Boolean,
    val n_comments: Int,
    val n_favorites: Int,
    val note: String,
    val privacy: String,
    val start_offset: Int,
    val user: UserInfo,
    val uuid: String,
    val works: WorksV1
) : Identifiable
