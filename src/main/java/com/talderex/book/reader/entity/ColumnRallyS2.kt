/*
 * Holds one topic block with an optional agent, recent users, related works and a more link, any
 * of which may be null.
 */
package com.talderex.book.reader.entity

import com.talderex.book.reader.manager.cache.Identifiable

data class ColumnRallyS2(
    val topic: String,
    val show_pre_profile: Boolean,
    val group: String,
    val agent: Agent?,
    val recent_users_to_library: List<User>?,
    val related_works_list: List<Recommend>?,
    val more_works_url: String?,
) : Identifiable {
    /**
     * Every instance reports id 0, so all of them share one cache key.
     */
    override val id get() = 0

    data class User(
        val id: String,
        val avatar: String,
        val name: String,
    )

    data class Agent(
        val id: String,
        val avatar: String,
        val name: String
    )

    data class Recommend(
        val title : String,
        val agent_name: String,
        val works_id: String,
        val abstract: String
    )
}
