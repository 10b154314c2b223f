package com.talderex.book.reader.repo

import com.talderex.book.reader.helper.Logger
import com.talderex.book.reader.manager.BaseLister
import com.talderex.book.reader.manager.cache.Identifiable

abstract class LocalListerWrapper<T : Identifiable> : BaseLister<T>() {
    override fun reset() {}

    override fun hasMore(): Boolean {
        Logger.i("not implemented")
        return false
    }

    override fun setLimit(limit: Int) {}

    override fun setLoadedCount(count: Int) {
        Logger.i("not implemented")
    }

    override fun setHasMore() {}

    override fun getTotalCount(): Int {
        Logger.i("not implemented")
        return -1
    }

    override fun loadAllFromCache(): List<T>? = null
}
