/*
 * Serves list pages from a local Cache once cache() is set, twenty items at a time, and uses the
 * network only in sync(), which lifts the limit, loads everything through the parent Lister and
 * passes the result to the cache. The inner Lister keeps its own total and loaded counts, and the
 * total is counted again whenever a filter is set. filter() and setLoadedCount() update both the
 * parent state and the inner Lister. cache() must run before filter, loadMore or setLoadedCount,
 * or the lateinit lister throws.
 */
package com.talderex.book.reader.manager

import com.talderex.book.reader.extension.timeElapsed
import com.talderex.book.reader.manager.cache.Cache
import com.talderex.book.reader.manager.cache.Identifiable
import com.talderex.book.reader.network.client.RestClient

class CacheLister<T : Identifiable> constructor(
    restClient: RestClient<T>, payloadClass: Class<T>
) : Lister<T>(restClient, payloadClass) {

    private var mCache: Cache<T>? = null

    override fun cache(cache: Cache<T>): com.talderex.book.reader.manager.Lister<T> {
        mCache = cache

        lister = Lister()

        return this
    }

    override fun filter(filter: DataFilter?): com.talderex.book.reader.manager.Lister<T> {
        filter?.also {
            lister.filter(it)
        }

        return super.filter(filter)
    }

    override fun loadMore(): List<T> {
        return lister.loadMore()
    }

    override fun setLoadedCount(count: Int) {
        super.setLoadedCount(count)
        lister.setLoadedCount(count)
    }

    override fun loadAll(): List<T> {
        return mCache!!.getAll(mDataFilter)
    }

    override fun sync(): List<T> {
        super.filter(DataFilter().append("limit", Integer.MAX_VALUE))

        var list = listOf<T>()

        // fetch everything from the network, then replace the cache contents
        timeElapsed("load all from network ") {
            list = super.loadMore()
        }

        mCache!!.sync(list)

        return list
    }

    inner class Lister {
        private var mTotalCount: Int = -1
        private var mLoadedCount = 0
        private var mFilter: DataFilter? = null

        init {
            // This first count has no filter; filter() counts again with its filter.
            mTotalCount = mCache!!.countOf(null).toInt()
        }

        fun hasMore(): Boolean {
            return mLoadedCount < mTotalCount
        }

        fun filter(filter: DataFilter): Lister {
            mFilter = filter
            mTotalCount = mCache!!.countOf(mFilter).toInt()
            return this
        }

        fun getTotalCount(): Int {
            return mTotalCount
        }

        fun getLoadedCount(): Int {
            return mLoadedCount
        }

        fun loadMore(): List<T> {
            if (hasMore()) {
                val pageSize = 20
                // Example: with 45 cached items, three calls return items 0–20, 20–40 and then
                // 40–45, after which hasMore() is false.
                val right = if (mLoadedCount + pageSize < mTotalCount)
                    mLoadedCount + pageSize
                else
                    mTotalCount
                val ret = mCache!!.getAll(mFilter).subList(mLoadedCount, right)
                mLoadedCount += ret.size
                return ret
            }

            return listOf()
        }

        fun reset() {
            mTotalCount = -1
            mLoadedCount = 0
        }

        fun setLoadedCount(loadedCount: Int) {
            // The count is capped at the total, so with 30 items setLoadedCount(50) stores 30 and
            // hasMore() turns false.
            mLoadedCount = if (loadedCount > mTotalCount) mTotalCount else loadedCount
        }
    }


    private lateinit var lister: Lister
}
