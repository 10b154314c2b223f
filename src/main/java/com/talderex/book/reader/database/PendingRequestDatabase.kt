package com.talderex.book.reader.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.talderex.book.reader.repo.sync.PendingRequest

@Database(entities = [PendingRequest::class], version = 1, exportSchema = false)
abstract class PendingRequestDatabase : RoomDatabase() {
    abstract fun pendingRequestDao(): PendingRequestDao
    companion object {
        /**
         * Written under the lock but read without it on the fast path; it is volatile, so a
         * thread that sees it non-null also sees a fully built database.
         */
        @Volatile
        private var INSTANCE: PendingRequestDatabase? = null
        fun getDatabase(
            context: Context,
        ): PendingRequestDatabase {

            // Double-checked creation: the lock is taken only while INSTANCE is null, and the
            // second null check stops two threads that both missed the first check from building
            // two databases.
            return INSTANCE ?: synchronized(PendingRequestDatabase::class.java) {
                INSTANCE ?: Room.databaseBuilder(
                    context,
                    PendingRequestDatabase::class.java,
                    "pending_request_database"
                ).build().also { INSTANCE = it }
            }
        }
    }
}
