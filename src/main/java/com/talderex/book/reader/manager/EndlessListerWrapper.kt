/*
 * Adapts a RestClient lister that pages only by limit, with no offset, to the Lister interface. It
 * fetches forward in pages of LIMIT items and never loads backward. The hasMore flag starts true
 * and stays false once any page comes back short.
 */
package com.talderex.book.reader.manager

import com.talderex.book.reader.helper.Logger
import com.talderex.book.reader.manager.cache.Identifiable
import com.talderex.book.reader.network.client.RestClient
import java.util.concurrent.atomic.AtomicBoolean

/**
 * A lister wrapper for lister API with only limit, no offset
 */
open class EndlessListerWrapper<T : Identifiable>(
    val lister: RestClient<T>.Lister,
    restClient: RestClient<T>,
    cls: Class<T>
) : Lister<T>(restClient, cls) {
    val hasMore = AtomicBoolean(true)

    override fun hasMoreBackward(): Boolean {
        Logger.i("not implemented")
        return false
    }

    /**
     * Every call, including the first, asks for LIMIT items, counting from zero loaded.
     */
    init {
        lister.limit = LIMIT
        lister.setLoadedCount(0)
    }

    override fun loadMore(): List<T> {
        val result = lister.loadMore()
        // With LIMIT 10, a 7-item page clears the flag. A full 10-item page keeps it set even if
        // nothing follows, so the next call may return an empty page.
        if (result.size < LIMIT) {
            hasMore.set(false)
        }
        return result
    }

    override fun hasMore(): Boolean {
        return hasMore.get()
    }

    companion object {
        const val LIMIT = 10
    }
}
