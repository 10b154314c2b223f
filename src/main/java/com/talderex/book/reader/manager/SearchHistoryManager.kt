/*
 * Keeps the search query history in SearchHistoryDatabase. The database is opened when the object
 * is first used. Each change to the history posts ArkEvent.SEARCH_HISTORY_CHANGED so that views
 * can reload.
 */
package com.talderex.book.reader.manager

import com.talderex.book.reader.app.App
import com.talderex.book.reader.database.SearchHistoryDatabase
import com.talderex.book.reader.entity.SearchHistory
import com.talderex.book.reader.event.ArkEvent
import com.talderex.book.reader.event.EventBusUtils
import com.talderex.book.reader.util.StringUtils

object SearchHistoryManager {
    private var mSearchHistoryDatabase: SearchHistoryDatabase? = null
    
    init {
        init()
    }
    
    private fun init() {
        mSearchHistoryDatabase = SearchHistoryDatabase.getDatabase(App.get())
    }
    
    /**
     * Loads every stored entry to test for emptiness, and returns false when the database is null.
     */
    fun isEmpty(): Boolean = mSearchHistoryDatabase?.searchHistoryDao()?.allSearchHistory?.isEmpty() == true
    
    fun addNewQuery(query: String?) {
        // Null or empty queries are dropped and post no event.
        if (StringUtils.isNotEmpty(query)) {
            // Relies on init() having set the database, and throws if it is null.
            mSearchHistoryDatabase!!.searchHistoryDao().insert(SearchHistory(query))
            EventBusUtils.post(ArkEvent.SEARCH_HISTORY_CHANGED)
        }
    }
    
    fun clear() {
        mSearchHistoryDatabase!!.searchHistoryDao().deleteAll()
        EventBusUtils.post(ArkEvent.SEARCH_HISTORY_CHANGED)
    }
}
