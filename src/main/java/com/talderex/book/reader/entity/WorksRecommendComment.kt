/*
 * Models one recommendation comment on a works item as an immutable data class, with its author
 * and the comment it references. It implements Identifiable by overriding id, so cache code in
 * that package can key it by that string.
 */
package com.talderex.book.reader.entity

import com.talderex.book.reader.manager.cache.Identifiable

data class WorksRecommendComment(
    val admin_remark: String,
    val content: String,
    val create_time: String,
    val has_liked: Boolean,
    override val id: String,
    val is_deleted: Boolean,
    val is_hidden: Boolean,
    val n_likes: Int,
    val ref_comment: RefComment,
    val target_id: String,
    val text: String,
    val type: Int,
    val user: User
) : Identifiable {
    /**
     * Copies the outer comment's fields but has no ref_comment and no Identifiable, so the chain
     * of referenced comments stops at one level.
     */
    data class RefComment(
        val admin_remark: String,
        val content: String,
        val create_time: String,
        val has_liked: Boolean,
        val id: String,
        val is_deleted: Boolean,
        val is_hidden: Boolean,
        val n_likes: Int,
        val target_id: String,
        val text: String,
        val type: Int,
        val user: User
    )

    data class User(
        val agent_id: String,
        val avatar: String,
        val id: String,
        val is_certified_author: Boolean,
        @get:JvmName("is_vipProperty") val is_vip: Boolean,
        val is_works_author: Boolean,
        val name: String,
        val type: Int
    ) {
        /**
         * Returns the same value as the is_vip property. The property's JVM getter is renamed to
         * is_vipProperty so that it does not clash with this method's JVM signature.
         */
        fun is_vip() = is_vip
    }
}
