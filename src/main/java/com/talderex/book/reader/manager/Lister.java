/*
 * Wraps a RestClient lister that holds the paging state (start, limit, loaded count, whether more
 * remain) and forwards paging calls to it. Each page goes through loadMore: the onLoadMore hook
 * runs, the page is fetched, and remember stores it in the cache and stamps each id with the load
 * time. loadAll, getListCount, sync and getFirstItem reset the paging first, so calling them
 * between loadMore calls loses the caller's place.
 */
package com.talderex.book.reader.manager;

import com.talderex.book.reader.manager.cache.Cache;
import com.talderex.book.reader.manager.cache.Identifiable;
import com.talderex.book.reader.manager.exception.DataLoadException;
import com.talderex.book.reader.network.client.RestClient;
import com.talderex.book.reader.network.exception.RestException;
import com.talderex.book.reader.network.param.RequestParam;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Pages through a resource's list from the network. Loaded items go into the cache, if one is
 * set, and their load time into the staleness map shared with the manager.
 */
public class Lister<T extends Identifiable> implements ILister<T> {
    protected RestClient<T> mRestClient;
    protected final Class<T> mType;
    protected RestClient<T>.Lister mLister;
    /**
     * Kept so that a new client's lister can get the same query string and so that the cache can
     * be queried with it.
     */
    protected DataFilter mDataFilter;
    protected Cache<T> mCache;
    /**
     * Maps each item id to the System.currentTimeMillis() of its last load; the map is shared with
     * the manager, so loads here are written into the manager's map.
     */
    protected Map<Object, Long> mStalenessMap;

    /**
     * Runs before each page is loaded.
     */
    public Function0<Unit> onLoadMore;

    public Lister(RestClient<T> restClient, Class<T> type) {
        mRestClient = restClient.copy();
        mType = type;
        mLister = mRestClient.lister();
    }

    /**
     * Moves the lister to a new client, keeping its filter and paging settings.
     */
    public Lister<T> restClient(RestClient<T> restClient) {
        // Only the limit and the post setting carry over from the old lister; the start, the
        // loaded count and any params added with addRequestParams are not copied onto the new one.
        RestClient<T>.Lister old = mLister;
        mRestClient = restClient;
        mLister = restClient.lister();
        mLister.setLimit(old.getLimit());
        mLister.setListByPost(old.getListByPost());
        if (mDataFilter != null) {
            mLister.filter(mDataFilter.toQueryString());
        }
        return this;
    }

    public RestClient<T> getRestClient() {
        return mRestClient;
    }

    public Lister<T> restPath(String path) {
        return restClient(mRestClient.getSubClient(path));
    }

    public Lister<T> restPathWithId(Object id, String path) {
        return restClient(mRestClient.getSubClientWithId(id, path));
    }

    public Lister<T> version(int version) {
        mRestClient.version(version);
        return this;
    }

    public Lister<T> cache(Cache<T> cache) {
        mCache = cache;
        return this;
    }

    public Lister<T> stalenessMap(Map<Object, Long> stalenessMap) {
        mStalenessMap = stalenessMap;
        return this;
    }

    public Lister<T> filter(DataFilter filter) {
        mDataFilter = filter;
        // The query string is built now, so appends made to the DataFilter later reach the cache
        // query in loadAllFromCache but not the network until filter() is called again.
        mLister.filter(filter == null ? null : filter.toQueryString());
        return this;
    }

    public DataFilter getDataFilter() {
        return mDataFilter;
    }

    public DataFilter getFilter() {
        return mDataFilter;
    }

    public void addRequestParams(RequestParam<?> params) {
        mLister.addRequestParams(params);
    }

    public void setListByPost(boolean listByPost) {
        mLister.setListByPost(listByPost);
    }

    public boolean getListByPost() {
        return mLister.getListByPost();
    }

    @Override
    public List<T> loadMore() throws DataLoadException {
        if (onLoadMore != null) {
            onLoadMore.invoke();
        }
        try {
            List<T> page = mLister.loadMore();
            remember(page);
            return page;
        } catch (RestException e) {
            // The hook has already run, but nothing is remembered, and the RestException comes out
            // wrapped.
            throw new DataLoadException(e);
        }
    }

    private void remember(List<T> items) {
        // An empty page skips the cache call, and every item of a page gets the same time; a
        // repeated id simply overwrites its entry.
        if (mCache != null && !items.isEmpty()) {
            mCache.addAll(items);
        }
        if (mStalenessMap != null) {
            long now = System.currentTimeMillis();
            for (T item : items) {
                mStalenessMap.put(item.getId(), now);
            }
        }
    }

    /**
     * Every page from the first.
     */
    @Override
    public List<T> loadAll() throws DataLoadException {
        reset();
        List<T> all = new ArrayList<>();
        do {
            List<T> page = loadMore();
            all.addAll(page);
            // An empty page ends the loop even when the lister still reports more.
            if (page.isEmpty()) {
                break;
            }
        } while (hasMore());
        return all;
    }

    /**
     * How many items the list holds, counted by loading all of them.
     */
    public int getListCount() throws DataLoadException {
        // This costs a full network pass, fills the cache and leaves the paging at the end of the
        // list.
        return loadAll().size();
    }

    /**
     * What the cache holds under the filter; null without a cache.
     */
    @Override
    public List<T> loadAllFromCache() throws DataLoadException {
        // Null means there is no cache, unlike an empty list, which means the cache holds nothing
        // under the filter.
        return mCache == null ? null : mCache.getAll(mDataFilter);
    }

    /**
     * Loads everything from the network and makes the cache hold exactly that.
     */
    public List<T> sync() throws DataLoadException {
        List<T> all = loadAll();
        if (mCache != null) {
            try {
                // SQL errors from the cache come out as DataLoadException, like network errors.
                mCache.sync(all);
            } catch (java.sql.SQLException e) {
                throw new DataLoadException(e);
            }
        }
        return all;
    }

    /**
     * The first item of the list, or null when it is empty.
     */
    public T getFirstItem() throws DataLoadException {
        reset();
        int limit = mLister.getLimit();
        // A limit of 1 asks for just one item; the finally block restores the caller's limit and
        // resets again, so the paging restarts from the top whether or not the load failed, and
        // the loaded item still goes to the cache.
        mLister.setLimit(1);
        try {
            List<T> page = loadMore();
            return page.isEmpty() ? null : page.get(0);
        } finally {
            mLister.setLimit(limit);
            reset();
        }
    }

    @Override
    public List<T> loadMoreBackward() throws DataLoadException {
        // Returns a new empty list on each call, in keeping with hasMoreBackward returning false.
        return new ArrayList<>();
    }

    @Override
    public boolean hasMore() {
        return mLister.hasMore();
    }

    @Override
    public boolean hasMoreBackward() {
        return false;
    }

    @Override
    public int getStart() {
        return mLister.getStart();
    }

    @Override
    public void reset() {
        mLister.reset();
    }

    @Override
    public void setStart(int start) {
        mLister.setStart(start);
    }

    @Override
    public void setLoadedCount(int loadedCount) {
        mLister.setLoadedCount(loadedCount);
    }

    @Override
    public void setLimit(int limit) {
        mLister.setLimit(limit);
    }

    public int getLimit() {
        return mLister.getLimit();
    }

    /**
     * Lets the next loadMore() ask the server again, as after a reset that keeps the count.
     */
    @Override
    public void setHasMore() {
        mLister.setHasMore(true);
    }

    @Override
    public int getLoadedCount() {
        return mLister.getLoadedCount();
    }

    @Override
    public int getTotalCount() {
        return mLister.getTotalCount();
    }
}
