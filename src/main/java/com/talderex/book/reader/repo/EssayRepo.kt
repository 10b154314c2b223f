/*
 * Handles essays as works: reads their activity, adds them to or removes them from favorites, and
 * lists or searches favorites. Favorite changes go through a per-essay favorites sub-client, then
 * reload the essay and post an EssayFavouriteChangedEvent. Listeners therefore hear of the change
 * only after the reload succeeds.
 */
package com.talderex.book.reader.repo

import com.talderex.book.reader.entity.DummyEntity
import com.talderex.book.reader.entity.Essay
import com.talderex.book.reader.entity.EssayActivity
import com.talderex.book.reader.event.EssayFavouriteChangedEvent
import com.talderex.book.reader.event.EventBusUtils
import com.talderex.book.reader.manager.BaseManager
import com.talderex.book.reader.manager.DataFilter
import com.talderex.book.reader.manager.Lister
import com.talderex.book.reader.manager.exception.DataLoadException
import com.talderex.book.reader.network.client.RestClient
import com.talderex.book.reader.network.exception.RestException

object EssayRepo : BaseManager<Essay>("works", Essay::class.java) {
    
    /**
     * Runs once, when the object is first used: essay requests leave out toc and ask for version
     * 2.
     */
    init {
        excludes("toc")
        version(2)
    }
    
    @Throws(DataLoadException::class)
    fun essayActivity(essayId: Int): EssayActivity {
        return try {
            getActivityClient(essayId).entity
        } catch (e: java.lang.Exception) {
            throw DataLoadException(e)
        }
    }
    
    @Throws(DataLoadException::class)
    fun favoriteEssay(essayId: Int) {
        // If put fails, the reload and the event are both skipped.
        try {
            getFavoriteClient(essayId).put()
            getFromRemote(essayId)
            EventBusUtils.post(EssayFavouriteChangedEvent(essayId))
        } catch (e: Exception) {
            // A RestException gets its own wrapping, an existing DataLoadException is rethrown
            // unchanged, and anything else is wrapped, so nothing is wrapped twice.
            if (e is RestException) {
                throw wrapDataLoadException(e)
            }
            throw e as? DataLoadException ?: DataLoadException(e)
        }
    }
    
    @Throws(DataLoadException::class)
    fun unFavoriteEssay(essayId: Int) {
        try {
            // Mirrors favoriteEssay, removing through deleteEntity on the same favorites
            // sub-client, with the same reload, event and error handling.
            getFavoriteClient(essayId).deleteEntity()
            getFromRemote(essayId)
            EventBusUtils.post(EssayFavouriteChangedEvent(essayId))
        } catch (e: Exception) {
            if (e is RestException) {
                throw wrapDataLoadException(e)
            }
            throw e as? DataLoadException ?: DataLoadException(e)
        }
    }
    
    fun listFavEssays(): Lister<Essay> = defaultLister().restPath("favorites")
    
    /**
     * The keyword is sent under word.
     */
    fun searchFavouriteEssay(keyword: CharSequence): Lister<Essay> = defaultLister().restPath("/search/favorites")
        .filter(DataFilter().append("word", keyword))
    
    private fun getFavoriteClient(worksId: Int): RestClient<DummyEntity> =
        restClient.getSubClientWithId(worksId, "favorites", DummyEntity::class.java)
    
    private fun getActivityClient(worksId: Int): RestClient<EssayActivity> =
        restClient.getSubClientWithId(worksId, "activity", EssayActivity::class.java)
}
