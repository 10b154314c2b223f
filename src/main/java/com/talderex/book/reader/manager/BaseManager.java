package com.talderex.book.reader.manager;

import com.talderex.book.reader.manager.cache.Cache;
import com.talderex.book.reader.manager.cache.Identifiable;
import com.talderex.book.reader.manager.cache.MemoryCache;
import com.talderex.book.reader.manager.exception.DataLoadException;
import com.talderex.book.reader.network.client.RestClient;
import com.talderex.book.reader.network.exception.RestException;
import com.talderex.book.reader.network.param.RequestParam;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One resource of the API (such as "works") and a cache of its items by id. get() answers from
 * the cache while an item is younger than maxStaleness, else from the network; every failure
 * reaches the caller as a DataLoadException.
 */
public class BaseManager<T extends Identifiable> {
    protected RestClient<T> mRestClient;
    protected final Class<T> mType;
    protected Cache<T> mCache = new MemoryCache<>();
    protected final Map<Object, Long> mStalenessMap = Collections.synchronizedMap(new HashMap<>());
    protected long mMaxStaleness = 0;

    public BaseManager(String restPath, Class<T> type) {
        this(new RestClient<>(restPath, type), type);
    }

    /**
     * A manager of data kept on the device only (no path of the server of its own).
     */
    public BaseManager(Class<T> type) {
        this("", type);
    }

    public BaseManager(RestClient<T> restClient, Class<T> type) {
        mRestClient = restClient;
        mType = type;
    }

    public RestClient<T> getRestClient() {
        return mRestClient;
    }

    /**
     * Moves the manager to another path of the server.
     */
    public BaseManager<T> restClient(RestClient<T> restClient) {
        mRestClient = restClient;
        return this;
    }

    public Class<T> getType() {
        return mType;
    }

    public Cache<T> getCache() {
        return mCache;
    }

    /**
     * Null keeps nothing, so getFromCache() always misses.
     */
    public BaseManager<T> cache(Cache<T> cache) {
        mCache = cache;
        return this;
    }

    /**
     * How long, in milliseconds, a loaded item is answered from the cache.
     */
    public BaseManager<T> maxStaleness(long maxStaleness) {
        mMaxStaleness = maxStaleness;
        return this;
    }

    public BaseManager<T> version(int version) {
        mRestClient.version(version);
        return this;
    }

    /**
     * Fields the server adds to its answers on request.
     */
    public BaseManager<T> includes(String... includes) {
        mRestClient.includes(includes);
        return this;
    }

    /**
     * Fields the server leaves out of its answers on request.
     */
    public BaseManager<T> excludes(String... excludes) {
        if (excludes == null || excludes.length == 0) {
            mRestClient.removeHeader("X-Excludes");
        } else {
            mRestClient.addHeader("X-Excludes", android.text.TextUtils.join(",", excludes));
        }
        return this;
    }

    public static DataLoadException wrapDataLoadException(Throwable e) {
        return e instanceof DataLoadException ? (DataLoadException) e : new DataLoadException(e);
    }

    // ---- sub-resources

    public BaseManager<T> getSubManager(String path) {
        return getSubManager(path, mType);
    }

    public <E extends Identifiable> BaseManager<E> getSubManager(String path, Class<E> type) {
        return new BaseManager<>(mRestClient.getSubClient(path, type), type);
    }

    public BaseManager<T> getSubManagerForId(Object id, String path) {
        return getSubManagerForId(id, path, mType);
    }

    public <E extends Identifiable> BaseManager<E> getSubManagerForId(Object id, String path, Class<E> type) {
        return new BaseManager<>(mRestClient.getSubClientWithId(id, path, type), type);
    }

    public <E extends Identifiable> BaseManager<E> getSubManagerForId(Object id, Class<E> type) {
        return new BaseManager<>(mRestClient.getSubClientWithId(id, type), type);
    }

    // ---- cache

    private boolean isFresh(Object id) {
        Long loadedAt = mStalenessMap.get(id);
        long age = System.currentTimeMillis() - (loadedAt == null ? 0 : loadedAt);
        return age >= 0 && age < mMaxStaleness;
    }

    /**
     * Whether the item is missing or was loaded longer than maxStaleness ago.
     */
    public boolean isCacheStaled(T item) {
        return item == null || !isFresh(item.getId());
    }

    /**
     * The cached item, or null.
     */
    public T getFromCache(Object id) throws DataLoadException {
        return mCache == null || id == null ? null : mCache.get(id);
    }

    /**
     * The cached item, or null also when the cache fails.
     */
    public T getFromCacheSafe(Object id) {
        try {
            return getFromCache(id);
        } catch (Exception e) {
            return null;
        }
    }

    public List<T> getAllFromCache() throws DataLoadException {
        return mCache == null ? new ArrayList<>() : mCache.getAll(null);
    }

    public void addToCache(T item) throws DataLoadException {
        if (mCache != null && item != null) {
            mCache.add(item);
            mStalenessMap.put(item.getId(), System.currentTimeMillis());
        }
    }

    public void deleteFromCache(Object id) throws DataLoadException {
        mStalenessMap.remove(id);
        if (mCache != null) {
            mCache.delete(id);
        }
    }

    public void clearCache() throws DataLoadException {
        mStalenessMap.clear();
        if (mCache != null) {
            mCache.deleteAll();
        }
    }

    // ---- requests

    /**
     * From the cache while the item is fresh, else from the network.
     */
    public T get(Object id) throws DataLoadException {
        if (isFresh(id)) {
            T cached = getFromCacheSafe(id);
            if (cached != null) {
                return cached;
            }
        }
        return getFromRemote(id);
    }

    /**
     * The resource itself, such as an index page; cached under its id when it has one.
     */
    public T get() throws DataLoadException {
        return get((RequestParam<?>) null);
    }

    public T get(RequestParam<?> params) throws DataLoadException {
        try {
            T result = mRestClient.get(params);
            addToCache(result);
            return result;
        } catch (RestException e) {
            throw new DataLoadException(e);
        }
    }

    /**
     * The item with this id from the network (the resource itself for null); it replaces the
     * cached one.
     */
    public T getFromRemote(Object id) throws DataLoadException {
        try {
            T result = id == null ? mRestClient.get(null) : mRestClient.getSubClientWithId(id).get(null);
            addToCache(result);
            return result;
        } catch (RestException e) {
            throw new DataLoadException(e);
        }
    }

    public T post() throws DataLoadException {
        return post(null);
    }

    public T post(RequestParam<?> params) throws DataLoadException {
        try {
            T result = mRestClient.post(params);
            addToCache(result);
            return result;
        } catch (RestException e) {
            throw new DataLoadException(e);
        }
    }

    /**
     * Posts without reading an item from the answer.
     */
    public void postOnly(RequestParam<?> params) throws DataLoadException {
        try {
            mRestClient.getSubClient("", String.class).post(params);
        } catch (RestException e) {
            throw new DataLoadException(e);
        }
    }

    public T postWithHttpUrlConnection(RequestParam<?> params) throws DataLoadException {
        return post(params);
    }

    /**
     * As postWithHttpUrlConnection(params); useDouban asks the server to keep the upload with the
     * partner account's files ("use_douban").
     */
    public T postWithHttpUrlConnection(RequestParam<?> params, boolean useDouban) throws DataLoadException {
        if (params != null) {
            params.appendIf(useDouban, "use_douban", true);
        }
        return post(params);
    }

    public T put(RequestParam<?> params) throws DataLoadException {
        try {
            T result = mRestClient.put(params);
            addToCache(result);
            return result;
        } catch (RestException e) {
            throw new DataLoadException(e);
        }
    }

    public T update() throws DataLoadException {
        return put(null);
    }

    public T update(RequestParam<?> params) throws DataLoadException {
        return put(params);
    }

    /**
     * Changes the item with this id and caches the answer.
     */
    public T update(Object id, RequestParam<?> params) throws DataLoadException {
        try {
            T result = mRestClient.getSubClientWithId(id).put(params);
            addToCache(result);
            return result;
        } catch (RestException e) {
            throw new DataLoadException(e);
        }
    }

    /**
     * Sends the change and drops the answer: the cached item is left as it was.
     */
    public void updateWithoutReFetchData(RequestParam<?> params) throws DataLoadException {
        try {
            mRestClient.getSubClient("", String.class).put(params);
        } catch (RestException e) {
            throw new DataLoadException(e);
        }
    }

    public void updateWithoutReFetchData(Object id, RequestParam<?> params) throws DataLoadException {
        try {
            mRestClient.getSubClientWithId(id, String.class).put(params);
        } catch (RestException e) {
            throw new DataLoadException(e);
        }
    }

    /**
     * Deletes the item with this id on the server, then from the cache.
     */
    public void delete(Object id) throws DataLoadException {
        try {
            mRestClient.getSubClientWithId(id, String.class).delete(null);
        } catch (RestException e) {
            throw new DataLoadException(e);
        }
        deleteFromCache(id);
    }

    /**
     * Deletes the resource itself.
     */
    public void deleteEntity() throws DataLoadException {
        deleteEntity(null);
    }

    public void deleteEntity(RequestParam<?> params) throws DataLoadException {
        try {
            mRestClient.getSubClient("", String.class).delete(params);
        } catch (RestException e) {
            throw new DataLoadException(e);
        }
    }

    /**
     * Deletes the resource itself and reads the item the server answers with.
     */
    public T deleteEntityWithResponse() throws DataLoadException {
        try {
            return mRestClient.delete(null);
        } catch (RestException e) {
            throw new DataLoadException(e);
        }
    }

    /**
     * Posts with the captcha's ticket and randstr; an empty one is left out.
     */
    public T addWithCaptcha(RequestParam<?> params, String ticket, String randstr) throws DataLoadException {
        params.appendIfNotEmpty("ticket", ticket);
        params.appendIfNotEmpty("randstr", randstr);
        return post(params);
    }

    /**
     * Deletes the resource itself, with the given values.
     */
    public void deleteWithParam(RequestParam<?> params) throws DataLoadException {
        deleteEntity(params);
    }

    // ---- lists

    public Lister<T> defaultLister() {
        return new DefaultLister<>(mRestClient, mType).cache(mCache).stalenessMap(mStalenessMap);
    }

    public Lister<T> list() {
        return defaultLister();
    }

    /**
     * Every item of the list from the network.
     */
    public List<T> listAll() throws DataLoadException {
        return list().loadAll();
    }
}
