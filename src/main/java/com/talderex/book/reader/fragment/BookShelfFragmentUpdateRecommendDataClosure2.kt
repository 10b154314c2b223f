/*
 * Optionally refreshes the recommendation cache, picks a next item based on the view's current
 * data, then passes it to the recommend view on the UI thread.
 */
package com.talderex.book.reader.fragment

import com.talderex.book.reader.extension.AnkoAsyncContext
import com.talderex.book.reader.extension.uiThread
import com.talderex.book.reader.manager.ShelfManager

// Picks the next recommended shelf item in the background and shows it on the UI thread.
internal class BookShelfFragmentUpdateRecommendDataClosure2(
    private val refreshCache: Boolean,
    private val fragment: BookShelfFragment,
    private val sendData: Boolean,
) : suspend (AnkoAsyncContext<BookShelfFragment>) -> Unit {

    override suspend fun invoke(context: AnkoAsyncContext<BookShelfFragment>) {
        // Refreshing first means the following pick reads the renewed cache.
        if (refreshCache) {
            ShelfManager.refreshRecommendItemCache()
        }

        val currentData = fragment.binding?.recommendView?.data
        // A null pick ends the call, and the view keeps its current data.
        val data = ShelfManager.nextRecommendItem(currentData) ?: return

        context.uiThread {
            // The binding is read again here, so a binding that has become null skips the update.
            fragment.binding?.recommendView?.initData(data, sendData)
        }
    }
}
