/*
 * Models a user in follow lists with block, VIP and follow state; only is_followed and
 * is_mutual_followed are var, so they can be updated in place.
 */
package com.talderex.book.reader.entity

import com.talderex.book.reader.manager.cache.Identifiable

/**
 * Identified in the cache by the user's id.
 */
data class FollowProfile(
    val agent_id: String,
    val avatar: String,
    override val id: String,
    @get:JvmName("is_blockedProperty") val is_blocked: Boolean,
    val is_certified_author: Boolean,
    @get:JvmName("is_vipProperty") val is_vip: Boolean,
    val name: String,
    var is_followed: Boolean,
    var is_mutual_followed: Boolean,
    val type: Int,
    @get:JvmName("is_suicideProperty") val is_suicide: Boolean,
    val kind: String
) : Identifiable {
    /**
     * The JvmName on each Boolean getter avoids a JVM signature clash with these same-named
     * functions.
     */
    fun is_vip() = is_vip

    fun is_suicide() = is_suicide

    fun is_blocked() = is_blocked
}
