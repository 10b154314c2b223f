/*
 * Carries one agent's profile for a card, with identity, avatar, name, follower and works counts
 * and an intro, and adds no tracking keys beyond the base.
 */
package com.talderex.book.reader.entity.store

class AgentWidgetCardEntity(val data: AgentData) : BaseIndexWidgetCardEntity() {

    inner class AgentData(
        val id: String,
        val avatar: String,
        val name: String,
        val followersCount: Int,
        val worksCount: Int,
        val intro: String
    )

}
