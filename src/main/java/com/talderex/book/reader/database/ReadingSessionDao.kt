package com.talderex.book.reader.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.talderex.book.reader.entity.ReadingSession

@Dao
interface ReadingSessionDao {
    @Query("SELECT * FROM reading_session")
    fun getAllReadingSession(): List<ReadingSession>

    @Query("SELECT * FROM reading_session WHERE works_id = :worksId ORDER BY start_time")
    fun getReadingSessionForWorks(worksId: Int): MutableList<ReadingSession>

    /** A session of the same works and start replaces the earlier one, as it runs longer. */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(session: ReadingSession)

    @Query("DELETE FROM reading_session WHERE works_id = :worksId")
    fun deleteForWorks(worksId: Int)

    @Query("DELETE FROM reading_session")
    fun deleteAll()
}
