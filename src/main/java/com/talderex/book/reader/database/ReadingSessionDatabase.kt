/*
 * Keeps one Room database of reading sessions per process; getDatabase opens it once and returns
 * it afterwards, and readingSessionDao reaches its queries.
 */
package com.talderex.book.reader.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.talderex.book.reader.entity.ReadingSession

@Database(entities = [ReadingSession::class], version = 1, exportSchema = false)
abstract class ReadingSessionDatabase : RoomDatabase() {
    abstract fun readingSessionDao(): ReadingSessionDao

    companion object {
        @Volatile
        private var INSTANCE: ReadingSessionDatabase? = null

        fun getDatabase(context: Context): ReadingSessionDatabase =
            INSTANCE ?: synchronized(ReadingSessionDatabase::class.java) {
                // Checked again under the lock so two threads that both saw null still build only
                // one database.
                INSTANCE ?: Room.databaseBuilder(context, ReadingSessionDatabase::class.java, "reading_session_database")
                    .build().also { INSTANCE = it }
            }
    }
}
