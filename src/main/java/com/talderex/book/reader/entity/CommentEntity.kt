/*
 * Comment record keyed by its string id via Identifiable; only source and the two underscore flags
 * can change after construction.
 */
package com.talderex.book.reader.entity

import com.talderex.book.reader.manager.cache.Identifiable
import java.util.Date

data class CommentEntity(
        override val id: String,
        val targetId: Int,
        val content: String?,
        val createTime: Date,
        val isDeleted: Boolean,
        val isHidden: Boolean,
        val adminRemark: String,
        val user: UserInfo,
        var source: Source?,
        val nLikes: Int,
        val hasLiked: Boolean,
        val refComment: CommentEntity?,
        val donation: Donation?,
        val has_purchased: Boolean,

        val location: String? = null,
        val works: UserUgc.UgcWorks?
) : Identifiable {
    /**
     * False when refComment or its content is null, or when the content is empty.
     */
    fun hasRefComment(): Boolean {
        return refComment?.content?.isNotEmpty() ?: false
    }

    fun createdByMe(): Boolean {
        return user.isMe()
    }

    /**
     * These flags sit outside the constructor, so copy() and equals ignore them and every copy
     * starts with both false.
     */
    var _disableUserInfoClick = false
    var _enableNavigation      = false
}
