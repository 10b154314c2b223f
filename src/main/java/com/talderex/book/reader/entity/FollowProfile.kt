package com.talderex.book.reader.entity

import com.talderex.book.reader.manager.cache.Identifiable

/**
 * Identified in the cache by the user's id.
 */
data class FollowProfile(
    val agent_id: String,
    val avatar: String,
    override val id: String,
    val is_blocked: Boolean,
    val is_certified_author: Boolean,
    val is_vip: Boolean,
    val name: String,
    var is_followed: Boolean,
    var is_mutual_followed: Boolean,
    val type: Int,
    val is_suicide: Boolean,
    val kind: String
) : Identifiable
