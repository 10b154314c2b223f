/*
 * Holds one note notification: a user's note on an offset range of a chapter, with favorite and
 * comment counts, the works and the author.
 */
package com.talderex.book.reader.entity

import com.talderex.book.reader.manager.cache.Identifiable
import java.util.Date

class NoteNotifiContent(
    val contentId: Int,
    val uuid: String,
    val startOffset: Int,
    val endOffset: Int,
    val note: String,
    val content: List<String>,
    val chapterTitle: String,
    val works: WorksV1,
    val user: UserInfo,
    val createTime: Date,
    val hasFavorited: Boolean,
    val isPublic: Boolean,
    val nFavorites: Int,
    val nComments: Int
) : Identifiable {
    /**
     * The uuid string, not contentId, serves as the identity.
     */
    override val id: Any
        get() = uuid

    fun wasCreatedByMe() = user.isMe()
    val isPrivate get() = !isPublic
}
