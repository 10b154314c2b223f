/*
 * Wraps another lister and forwards every call to it unchanged. The only addition is in the
 * loading methods: each returned item and its index go to a callback before the same list is
 * returned. All paging state, such as counts, start and limit, stays in the wrapped lister.
 */
package com.talderex.book.reader.manager

import com.talderex.book.reader.manager.cache.Identifiable

/**
 * The default callback does nothing, so the wrapper then behaves exactly like the wrapped lister.
 */
class ListerWrapper2<T : Identifiable>(private val lister: Lister<T>, private val forEachIndexed: (Int, T) -> Unit = { _, _ ->}) :
    ILister<T> {

    override fun loadMore(): List<T> {
        val list = lister.loadMore()

        // The index is the position within this batch only, so it restarts at 0 each call; after
        // 40 loaded items, the next batch's first item still gets 0.
        list.forEachIndexed { index, t -> forEachIndexed(index, t) }

        return list
    }

    override fun loadAll(): List<T> {
        val list = lister.loadAll()

        list.forEachIndexed { index, t -> forEachIndexed(index, t) }

        return list
    }

    override fun loadAllFromCache(): List<T>? {
        val list = lister.loadAllFromCache()

        // A null cache result skips the callback and comes back as null.
        list?.forEachIndexed { index, t -> forEachIndexed(index, t) }

        return list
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
        return lister.getTotalCount()
    }

    override fun setLimit(limit: Int) {
        lister.setLimit(limit)
    }

    override fun getLoadedCount(): Int {
        return lister.getLoadedCount()
    }

    override fun loadMoreBackward(): List<T> {
        val list = lister.loadMoreBackward()

        list.forEachIndexed { index, t -> forEachIndexed(index, t) }

        return list
    }

    override fun hasMoreBackward(): Boolean {
        return lister.hasMoreBackward()
    }

    override fun setStart(start: Int) {
        lister.setStart(start)
    }

    override fun getStart(): Int {
        return lister.getStart()
    }
}
