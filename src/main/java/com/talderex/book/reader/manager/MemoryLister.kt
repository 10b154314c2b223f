/*
 * Pages items out of a local cache rather than the network. Only sync loads over the network: it
 * fetches everything through the superclass and hands the result to the cache. cache must run
 * first, because it builds the inner pager, which counts cached items when created, and filter,
 * loadMore and setLoadedCount all rely on that pager.
 */
package com.talderex.book.reader.manager

import com.talderex.book.reader.extension.timeElapsed
import com.talderex.book.reader.manager.cache.Cache
import com.talderex.book.reader.manager.cache.Identifiable
import com.talderex.book.reader.network.client.RestClient

class MemoryLister<T : Identifiable>(restClient: RestClient<T>, cls: Class<T>) :
    Lister<T>(restClient, cls) {

    private var mCache: Cache<T>? = null
    private lateinit var lister: Lister
    private val LIMIT = 20

    /**
     * The inner class is also named Lister, so the supertype has to be written in full here.
     */
    override fun cache(cache: Cache<T>?): com.talderex.book.reader.manager.Lister<T> {
        mCache = cache
        lister = Lister()
        return this
    }

    override fun filter(filter: DataFilter?): com.talderex.book.reader.manager.Lister<T> {
        if (filter != null) {
            lister.filter(filter)
        }

        return super.filter(filter)
    }

    override fun loadMore(): List<T> = lister.loadMore()

    override fun setLoadedCount(count: Int) {
        super.setLoadedCount(count)
        lister.setLoadedCount(count)
    }

    override fun loadAll(): List<T> {
        return mCache!!.getAll(mDataFilter)
    }

    override fun sync(): List<T> {
        // Replaces the superclass filter with an unbounded limit so that a single network load
        // returns every item.
        super.filter(DataFilter().append("limit", Int.MAX_VALUE))

        var result = emptyList<T>()
        timeElapsed("load all from network ") {
            result = super.loadMore()
        }
        mCache!!.sync(result)

        return result
    }

    // Pages through the items held in the cache, LIMIT at a time
    internal inner class Lister {
        private var mFilter: DataFilter? = null
        private var mLoadedCount = 0
        private var mTotalCount = -1

        init {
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

        val loadedCount: Int
            get() = mLoadedCount

        fun loadMore(): List<T> {
            // The total is re-read on each call, so cache changes since the last page are counted
            // and the -1 left by reset is replaced.
            mTotalCount = mCache!!.countOf(mFilter).toInt()
            if (hasMore()) {
                val limit =
                    if (mLoadedCount + LIMIT < mTotalCount) mLoadedCount + LIMIT else mTotalCount

                val all = mCache!!.getAll(mFilter)
                val sublist = all.subList(mLoadedCount, limit)
                mLoadedCount += sublist.size
                return sublist
            }

            return emptyList()
        }

        fun reset() {
            mTotalCount = -1
            mLoadedCount = 0
        }

        fun setLoadedCount(count: Int) {
            // The count is clamped to the total so that later slices never start past the end of
            // the cached list.
            mLoadedCount = if (count > mTotalCount) mTotalCount else count
        }
    }
}
