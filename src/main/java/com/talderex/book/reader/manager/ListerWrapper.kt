/*
 * Adapts an ILister of one Identifiable type into an ILister of another by passing each loaded
 * item through mapTo. Loading methods map the lists they return, while paging state such as start,
 * limit, loaded count and the hasMore flags is delegated unchanged to the wrapped lister, which
 * keeps it.
 */
package com.talderex.book.reader.manager

import com.talderex.book.reader.manager.cache.Identifiable
import com.talderex.book.reader.manager.exception.DataLoadException

open class ListerWrapper<T : Identifiable, D : Identifiable>(private val lister: ILister<T>, private val mapTo: (T) -> D) :
    ILister<D> {
    override fun loadMore(): List<D> {
        return lister.loadMore().map(mapTo)
    }


    @Throws(DataLoadException::class)
    override fun loadAll(): List<D> {
        return lister.loadAll().map(mapTo)
    }

    @Throws(DataLoadException::class)
    override fun loadAllFromCache(): List<D>? {
        // A null result from the wrapped lister stays null rather than becoming an empty list.
        return lister.loadAllFromCache()?.map(mapTo)
    }

    override fun reset() {
        lister.reset()
    }


    override fun setHasMore() {
        lister.setHasMore()
    }

    override fun hasMore(): Boolean {
        return lister.hasMore()
    }

    override fun setLoadedCount(count: Int) {
        lister.setLoadedCount(count)
    }

    override fun getTotalCount(): Int {
        // Reads the wrapped lister's count through property syntax, so the count is never mapped
        // or changed here.
        return lister.totalCount
    }

    override fun setLimit(limit: Int) {
        lister.setLimit(limit)
    }

    @Throws(DataLoadException::class)
    override fun loadMoreBackward(): List<D> {
        return lister.loadMoreBackward().map(mapTo)
    }

    override fun hasMoreBackward(): Boolean {
        return lister.hasMoreBackward()
    }

    override fun setStart(start: Int) {
        lister.setStart(start)
    }

    override fun getStart(): Int {
        return lister.start
    }

    override fun getLoadedCount(): Int {
        return lister.loadedCount
    }
}
