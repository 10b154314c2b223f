package com.talderex.book.reader.manager.cache;

import com.talderex.book.reader.manager.DataFilter;
import com.talderex.book.reader.manager.exception.DataLoadException;
import com.talderex.book.reader.util.Pref;

import java.util.Collection;
import java.util.List;

/**
 * A memory cache in front of a file cache. Every entry is kept in memory; a pinned one (a works on
 * the shelf, say) is kept in the file cache too, so it is there after a restart and offline.
 * Pinned ids are remembered in a preferences file of the type.
 */
public class PinnableCache<T extends Identifiable> implements Cache<T>, Pinnable {
    private final Cache<T> mMemoryCache;
    private final Cache<T> mFileCache;
    private final Pref mPinned;

    public PinnableCache(Cache<T> memoryCache, Cache<T> fileCache, Class<T> type) {
        mMemoryCache = memoryCache;
        mFileCache = fileCache;
        mPinned = Pref.ofName("pinned_" + type.getSimpleName());
    }

    public boolean isPinned(Object id) {
        return id != null && mPinned.contains(id.toString());
    }

    @Override
    public void pin(Object id) throws DataLoadException {
        mPinned.set(id.toString(), true);
        T entity = mMemoryCache.get(id);
        if (entity != null) {
            mFileCache.add(entity);
        }
    }

    @Override
    public void unpin(Object id) throws DataLoadException {
        mPinned.remove(id.toString());
        mFileCache.delete(id);
    }

    /**
     * From memory, else from the file (a pinned entry after a restart), which memory then keeps.
     */
    @Override
    public T get(Object id) throws DataLoadException {
        T entity = mMemoryCache.get(id);
        if (entity == null) {
            entity = mFileCache.get(id);
            if (entity != null) {
                mMemoryCache.add(entity);
            }
        }
        return entity;
    }

    @Override
    public void add(T entity) throws DataLoadException {
        mMemoryCache.add(entity);
        if (isPinned(entity.getId())) {
            mFileCache.add(entity);
        }
    }

    @Override
    public void addAll(Collection<? extends T> dataList) throws DataLoadException {
        BaseFileCache.addEach(this, dataList);
    }

    @Override
    public void sync(Collection<? extends T> dataList) throws DataLoadException {
        mMemoryCache.deleteAll();
        addAll(dataList);
    }

    /** The entry goes from memory and file; a pinned id stays pinned for its next copy. */
    @Override
    public void delete(Object id) throws DataLoadException {
        mMemoryCache.delete(id);
        mFileCache.delete(id);
    }

    @Override
    public void deleteAll() throws DataLoadException {
        mMemoryCache.deleteAll();
        mFileCache.deleteAll();
    }

    @Override
    public List<T> getAll(DataFilter filter) throws DataLoadException {
        return mMemoryCache.getAll(filter);
    }

    @Override
    public long countOf(DataFilter filter) throws DataLoadException {
        return mMemoryCache.countOf(filter);
    }
}
