/*
 * Immutable discussion comment that may quote another Discussion through refComment; its id makes
 * it Identifiable.
 */
package com.talderex.book.reader.entity

import com.talderex.book.reader.manager.cache.Identifiable
import java.util.Date

data class Discussion (
    override val id: String,
    val content: String?,
    val user: UserInfo,
    val createTime: Date,
    val avatar: String,
    val isDeleted: Boolean,
    val adminRemark: String,
    val source: Source?,
    val refComment: Discussion?
) : Identifiable {
    fun hasRefComment(): Boolean {
        // True only when a quoted comment exists and its content is neither null nor empty.
        return refComment?.content.isNullOrEmpty().not()
    }

    fun createdByMe(): Boolean {
        return user.isMe()
    }
}
