package com.talderex.book.reader.repo.sync

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A write that could not reach the server yet, kept until the network is back: which resource it
 * changes and the request to send again.
 */
@Entity(tableName = "pending_request")
data class PendingRequest(
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0,
    @ColumnInfo(name = "resource_id")
    var resourceId: String = "",
    @ColumnInfo(name = "resource_type")
    var resourceType: String = "",
    var method: String = "",
    var uri: String = "",
    var body: String? = null,
    @ColumnInfo(name = "created_at")
    var createdAt: Long = System.currentTimeMillis(),
    @ColumnInfo(name = "retry_count")
    var retryCount: Int = 0,
)
