package com.talderex.book.reader.entity;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;

/**
 * A query the reader searched for; one row a query, stamped with the last time it was searched.
 */
@Entity(tableName = "search_history", indices = {@Index(value = "content", unique = true)})
public class SearchHistory {
    @PrimaryKey(autoGenerate = true)
    public long id;

    @NonNull
    public String content;

    @ColumnInfo(name = "search_time")
    public long searchTime;

    public SearchHistory(String content) {
        this.content = content;
        this.searchTime = System.currentTimeMillis();
    }
}
