/*
 * Holds one recommendation comment, with its author and the work it points to nested as small
 * value types. The outer class meets Identifiable through its Int id.
 */
package com.talderex.book.reader.entity

import com.talderex.book.reader.manager.cache.Identifiable

data class WorksRecommendCommentWebEntity (
    val commentType: String,
    val content: String,
    val createTime: String,
    val disableDisplayAsLink: Boolean,
    override val id: Int,
    val isDeleted: Any,
    val isHidden: Boolean,
    val onlyShareAndVote: Boolean,
    val operationInfo: Any,
    val refComment: Any,
    val targetId: String,
    val upvoteCount: Int,
    val upvoted: Boolean,
    val user: User,
    val works: Works
) : Identifiable {

    data class User (
        val agentName: String,
        val avatar: String,
        val hasMedal: Boolean,
        val id: Int,
        @get:JvmName("isVipProperty") val isVip: Boolean,
        val name: String,
        val url: String,
        var isBlocked: Boolean,
    ) {
        /**
         * The getter above is renamed to isVipProperty on the JVM, so this function can take the
         * name isVip() without a signature clash.
         */
        fun isVip() = isVip
    }


    data class Works (
        val agent: Agent,
        val cover: String,
        val id: String,
        val title: String
    )

    data class Agent (
        val id: String
    )
}
