/*
 * Holds one user's profile, exposes its boolean flags through same-named functions, and derives
 * summary checks and a gender label from its fields, with an Int id for Identifiable.
 */
package com.talderex.book.reader.entity

import com.talderex.book.reader.manager.cache.Identifiable

data class UserProfile(
    val agent_id: String,
    val avatar: String,
    var follower_count: Int,
    val following_count: Int,
    val received_like_count: Int,
    override val id: Int,
    @get:JvmName("is_blockedProperty") val is_blocked: Boolean,
    @get:JvmName("is_blockingProperty") val is_blocking: Boolean,
    val is_certified_author: Boolean,
    @get:JvmName("is_vipProperty") val is_vip: Boolean,
    val name: String,
    val read_works_count: Int,
    val total_reading_time: Int,
    val type: Int,
    val location: String?,
    var is_followed: Boolean,
    val works_recommend_count: Int,
    val review_count: Int,
    val annotation_count: Int,
    val works_comment_count: Int,
    val donation_count: Int,
    val rec_vote_count: Int,
    var is_mutual_followed: Boolean,
    val avatar_frame: String?,
    @get:JvmName("is_suicideProperty") val is_suicide: Boolean,
    val gender: Int
) : Identifiable {
    /**
     * The JvmName annotations give the property getters distinct JVM names, so these functions can
     * share the property names.
     */
    fun is_vip() = is_vip

    fun is_suicide() = is_suicide

    fun is_blocking() = is_blocking

    fun is_blocked() = is_blocked


    /**
     * True when the four timeline counts sum above zero; for example review_count 0 and
     * annotation_count 2 gives true.
     */
    fun hasTimeLineData() = review_count + works_recommend_count + works_comment_count + annotation_count > 0

    fun hasInteractionData() = rec_vote_count + donation_count > 0

    /**
     * Only codes 1 and 2 map to a label; any other value, including 0, gives an empty string.
     */
    fun getGenderText() = when (gender) {
        1 -> "男"
        2 -> "女"
        else -> ""
    }
}
