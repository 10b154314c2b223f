/*
 * Opens the search history Room database lazily and shares that single instance; callers fetch it
 * through getDatabase, then run queries through searchHistoryDao.
 */
package com.talderex.book.reader.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.talderex.book.reader.entity.SearchHistory

@Database(entities = [SearchHistory::class], version = 1, exportSchema = false)
abstract class SearchHistoryDatabase : RoomDatabase() {
    abstract fun searchHistoryDao(): SearchHistoryDao

    companion object {
        @Volatile
        private var INSTANCE: SearchHistoryDatabase? = null

        fun getDatabase(context: Context): SearchHistoryDatabase =
            INSTANCE ?: synchronized(SearchHistoryDatabase::class.java) {
                // The repeat null test inside the lock keeps racing first callers from creating a
                // second database.
                INSTANCE ?: Room.databaseBuilder(context, SearchHistoryDatabase::class.java, "search_history_database")
                    .build().also { INSTANCE = it }
            }
    }
}
