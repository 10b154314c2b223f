package com.talderex.book.reader.database;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.talderex.book.reader.entity.SearchHistory;

import java.util.List;

@Dao
public interface SearchHistoryDao {
    /** The latest searches first. */
    @Query("SELECT * FROM search_history ORDER BY search_time DESC LIMIT 20")
    List<SearchHistory> getAllSearchHistory();

    /** A query searched again replaces its row, so it moves to the front. */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(SearchHistory history);

    @Query("DELETE FROM search_history")
    void deleteAll();
}
