/*
 * Gives do-nothing defaults for ILister's backward paging and start-offset members, so subclasses
 * implement only the rest; each default logs "not implemented" and reports no more data, an empty
 * list or a start of 0.
 */
package com.talderex.book.reader.manager

import com.talderex.book.reader.helper.Logger
import com.talderex.book.reader.manager.cache.Identifiable

abstract class BaseLister<T : Identifiable> : ILister<T> {

    override fun hasMoreBackward(): Boolean {
        Logger.i("not implemented")
        return false
    }

    override fun loadMoreBackward(): MutableList<T> {
        Logger.i("not implemented")
        return mutableListOf()
    }

    override fun setLoadedCount(count: Int) {
        Logger.i("not implemented")
    }

    override fun setStart(start: Int) {
        Logger.i("not implemented")
    }

    override fun getStart(): Int {
        Logger.i("not implemented")
        return 0
    }
}
