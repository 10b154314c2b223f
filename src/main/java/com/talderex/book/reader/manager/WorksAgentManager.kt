/*
 * Gives the agents resource typed calls. Promotions and the followed-agents list are read through
 * sub-managers. Follow and unfollow each send one request and then run followChanged, which
 * updates any cached agent and posts the event. A failed request throws DataLoadException before
 * followChanged, so neither of those happens.
 */
package com.talderex.book.reader.manager

import com.talderex.book.reader.entity.DummyEntity
import com.talderex.book.reader.entity.PromotionEvent
import com.talderex.book.reader.entity.WorksAgent
import com.talderex.book.reader.event.AuthorFollowStatusChangedEvent
import com.talderex.book.reader.event.EventBusUtils
import com.talderex.book.reader.manager.exception.DataLoadException

/**
 * The agents that put works on sale ("agents/ID"), their promotions, and the ones the user
 * follows. A follow or unfollow is announced once the server took it.
 */
object WorksAgentManager : BaseManager<WorksAgent>("agents", WorksAgent::class.java) {

    /**
     * Returns this same object on every call.
     */
    @JvmStatic
    fun getInstance(): WorksAgentManager = this

    @Throws(DataLoadException::class)
    fun getPromtions(agentId: Int): List<PromotionEvent> =
        getSubManagerForId(agentId, "promotions", PromotionEvent::class.java).listAll()

    fun followingAgentLister(): Lister<WorksAgent> = getSubManager("following").list()

    @Throws(DataLoadException::class)
    fun follow(agentId: Int) {
        getSubManagerForId(agentId, "follow", DummyEntity::class.java).post()
        followChanged(agentId, true)
    }

    @Throws(DataLoadException::class)
    fun unFollow(agentId: Int) {
        getSubManagerForId(agentId, "follow", DummyEntity::class.java).deleteEntity()
        followChanged(agentId, false)
    }

    private fun followChanged(agentId: Int, followed: Boolean) {
        // An agent that is not in the cache is skipped, and the event is posted either way.
        getFromCacheSafe(agentId)?.isFollowed = followed
        EventBusUtils.post(AuthorFollowStatusChangedEvent(followed, agentId))
    }
}
