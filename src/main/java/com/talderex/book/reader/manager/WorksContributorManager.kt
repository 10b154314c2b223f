/*
 * Loads contributor records through a PrefCache and follows or unfollows contributors. Both
 * actions go through a per-id "follow" sub-manager, and the AuthorFollowStatusChangedEvent is
 * posted only after the request returns without throwing.
 */
package com.talderex.book.reader.manager

import com.talderex.book.reader.entity.DummyEntity
import com.talderex.book.reader.entity.WorksContributor
import com.talderex.book.reader.event.AuthorFollowStatusChangedEvent
import com.talderex.book.reader.event.EventBusUtils
import com.talderex.book.reader.manager.cache.PrefCache
import com.talderex.book.reader.manager.exception.DataLoadException
import com.talderex.book.reader.network.exception.RestException

object WorksContributorManager : BaseManager<WorksContributor>("contributor", WorksContributor::class.java) {
    init {
        super.cache(PrefCache(
                "pref_cache_works_contributor",
                WorksContributor::class.java
        ))
    }

    @Throws(DataLoadException::class)
    fun follow(agentId: Int) {
        try {
            getFollowSubmanager(agentId).restClient.put()
            EventBusUtils.post(
                    AuthorFollowStatusChangedEvent(true, agentId)
            )
        } catch (e: RestException) {
            // Wraps the PUT's RestException so callers only handle DataLoadException; no event is
            // posted.
            throw DataLoadException(e)
        }
    }

    @Throws(DataLoadException::class)
    fun unFollow(agentId: Int) {
        // Deletes the follow with no parameter; if this throws, the event below is skipped.
        getFollowSubmanager(agentId).deleteWithParam(null)
        EventBusUtils.post(
                AuthorFollowStatusChangedEvent(false, agentId)
        )
    }

    private fun getFollowSubmanager(agentId: Int): BaseManager<DummyEntity> {
        return getSubManagerForId(
                agentId,
                "follow",
                DummyEntity::class.java
        )
    }
}
