/*
 * Models one commented record as nested data classes: the entry itself, the User who posted it and
 * the Works it concerns, with the Works' Agent and Author list. Only upvoted and User.isBlocked
 * can change after construction.
 */
package com.talderex.book.reader.entity

data class WorksRecommendWebEntity(
    val commentCount: Int,
    val commentType: String,
    val content: String,
    val createTime: String,
    val id: Int,
    @get:JvmName("isDeletedProperty") val isDeleted: Boolean?,
    val isEditorChoice: Boolean,
    val isHidden: Boolean,
    val level: String,
    val operationInfo: Any,
    val score: Int,
    val title: String,
    val upvoteCount: Int,
    var upvoted: Boolean,
    val url: String,
    val user: User,
    val works: Works
) {
    /**
     * The getter renamed above stops the JVM signature clash with this method; it returns the same
     * nullable value, so callers must handle null.
     */
    fun isDeleted() = isDeleted

    data class Agent(
        val id: Int
    )

    data class Author(
        val name: String,
        val url: String
    )

    data class User(
        val agentName: String,
        val avatar: String,
        val hasMedal: Boolean,
        val id: Int,
        @get:JvmName("isVipProperty") val isVip: Boolean,
        val name: String,
        val url: String,
        var isBlocked: Boolean
    ) {
        /**
         * Same getter-rename pattern as isDeleted, but never null.
         */
        fun isVip() = isVip
    }

    data class Works(
        val agent: Agent,
        val author: List<Author>,
        val cover: String,
        val coverLabel: String,
        val id: Int,
        val isBundle: Boolean,
        val isColumn: Boolean,
        val isFinished: Boolean,
        val isInLibrary: Boolean,
        val title: String,
        val url: String,
        val wordCount: Int,
        val wordCountUnit: String
    )
}
