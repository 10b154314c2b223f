/*
 * Declares the Room queries over the pending_request table: whole-table and filtered reads, a row
 * count, and batch insert, update and delete of PendingRequest rows. Every call suspends, so it
 * must run from a coroutine.
 */
package com.talderex.book.reader.database

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.talderex.book.reader.repo.sync.PendingRequest

@Dao
interface PendingRequestDao {
    @Query("SELECT * FROM pending_request")
    suspend fun getAll(): List<PendingRequest>

    /**
     * Matches on both id and type and returns a list, which is empty when no row matches.
     */
    @Query("SELECT * FROM pending_request WHERE resource_id = :id AND resource_type = :resourceType")
    suspend fun getById(id: String, resourceType: String): List<PendingRequest>

    @Query("SELECT * FROM pending_request WHERE resource_type = :resourceType")
    suspend fun getByType(resourceType: String): List<PendingRequest>

    @Query("SELECT COUNT(1) FROM pending_request")
    suspend fun getCount(): Int

    /**
     * A row whose key already exists is replaced instead of making the insert fail.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(vararg request: PendingRequest)

    @Update
    suspend fun update(vararg request: PendingRequest)

    @Delete
    suspend fun delete(vararg request: PendingRequest)
}
