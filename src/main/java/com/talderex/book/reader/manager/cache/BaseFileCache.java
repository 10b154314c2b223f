package com.talderex.book.reader.manager.cache;

import com.talderex.book.reader.manager.DataFilter;
import com.talderex.book.reader.manager.exception.DataLoadException;
import com.talderex.book.reader.util.JsonUtils;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Keeps each entity as JSON in a file of its own, which getFile() names by the entity's id, so
 * entries survive restarts. Files are written whole (to a temporary file, then moved), so a crash
 * never leaves half an entity behind. The files cannot be listed by id, so getAll() and
 * deleteAll() see the entries this cache has written or read since the app started.
 */
public abstract class BaseFileCache<T extends Identifiable> implements Cache<T> {
    private final Class<T> mType;
    private final Set<Object> mKnownIds = ConcurrentHashMap.newKeySet();

    public BaseFileCache(Class<T> type) {
        mType = type;
    }

    public abstract File getFile(Object id);

    @Override
    public T get(Object id) throws DataLoadException {
        File file = getFile(id);
        if (!file.isFile()) {
            return null;
        }
        try {
            T entity = JsonUtils.fromJson(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8), mType);
            mKnownIds.add(id);
            return entity;
        } catch (IOException | RuntimeException e) {
            throw new DataLoadException(e);
        }
    }

    @Override
    public void add(T entity) throws DataLoadException {
        File file = getFile(entity.getId());
        File parent = file.getParentFile();
        try {
            if (parent != null && !parent.isDirectory() && !parent.mkdirs()) {
                throw new IOException("cannot create " + parent);
            }
            File temp = new File(parent, file.getName() + ".tmp");
            Files.write(temp.toPath(), JsonUtils.toJson(entity).getBytes(StandardCharsets.UTF_8));
            Files.move(temp.toPath(), file.toPath(), StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.ATOMIC_MOVE);
            mKnownIds.add(entity.getId());
        } catch (IOException e) {
            throw new DataLoadException(e);
        }
    }

    @Override
    public void addAll(Collection<? extends T> dataList) throws DataLoadException {
        addEach(this, dataList);
    }

    /** Adds the entities to the cache one by one (its addAll, for caches that add singly). */
    static <T extends Identifiable> void addEach(Cache<T> cache, Collection<? extends T> dataList) throws DataLoadException {
        for (T entity : dataList) {
            cache.add(entity);
        }
    }

    @Override
    public void sync(Collection<? extends T> dataList) throws DataLoadException {
        deleteAll();
        addAll(dataList);
    }

    @Override
    public void delete(Object id) throws DataLoadException {
        File file = getFile(id);
        if (file.exists() && !file.delete()) {
            throw new DataLoadException(new IOException("cannot delete " + file));
        }
        mKnownIds.remove(id);
    }

    @Override
    public void deleteAll() throws DataLoadException {
        for (Object id : new ArrayList<>(mKnownIds)) {
            delete(id);
        }
    }

    @Override
    public List<T> getAll(DataFilter filter) throws DataLoadException {
        List<T> all = new ArrayList<>();
        for (Object id : new ArrayList<>(mKnownIds)) {
            T entity = get(id);
            if (entity != null) {
                all.add(entity);
            }
        }
        return all;
    }

    @Override
    public long countOf(DataFilter filter) throws DataLoadException {
        return getAll(filter).size();
    }
}
