/*
 * Declares a paged loader of Identifiable items that reads forward or backward from a start
 * offset, loads everything or only cached items, and reports its position and counts.
 */
package com.talderex.book.reader.manager;

import com.talderex.book.reader.manager.cache.Identifiable;
import com.talderex.book.reader.manager.exception.DataLoadException;

import java.util.List;

public interface ILister<T extends Identifiable> {
    List<T> loadMore() throws DataLoadException;

    List<T> loadAll() throws DataLoadException;

    List<T> loadAllFromCache() throws DataLoadException;

    /**
     * Backward counterpart of loadMore; hasMoreBackward tells whether another call can return
     * items.
     */
    List<T> loadMoreBackward() throws DataLoadException;

    boolean hasMore();

    boolean hasMoreBackward();

    int getStart();

    void reset();

    void setStart(int start);

    void setLoadedCount(int loadedCount);

    void setLimit(int limit);

    void setHasMore();

    int getLoadedCount();

    int getTotalCount();
}
