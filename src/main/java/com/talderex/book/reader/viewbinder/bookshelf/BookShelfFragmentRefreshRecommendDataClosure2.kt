/*
 * Chooses the next recommendation inside an Anko async block, optionally rebuilding the shelf
 * manager's cache first. It then updates the fragment's recommendation row on the UI thread.
 */
package com.talderex.book.reader.viewbinder.bookshelf

import org.jetbrains.anko.AnkoAsyncContext
import org.jetbrains.anko.uiThread

internal class BookShelfFragmentRefreshRecommendDataClosure2(private val refreshCache: Boolean, private val fragment: BookShelfFragment) : Function1<AnkoAsyncContext<BookShelfFragment>, Unit> {
    override operator fun invoke(it: AnkoAsyncContext<BookShelfFragment>) {
        if (refreshCache) {
            fragment.shelfManager.refreshRecommendItemCache()
        }

        // Passes the current row's data, or null when no recommendation row exists.
        val recommendItem = fragment.shelfManager.nextRecommendItem(fragment.mRecommendItem?.data)

        it.uiThread {
            when {
                // With no recommendation, the row is removed and the field cleared.
                null == recommendItem -> {
                    fragment.removeItem(fragment.mRecommendItem)
                    fragment.mRecommendItem = null
                }
                else -> {
                    fragment.mRecommendItem = ShelfRecommendListItem(recommendItem)
                    // Adds a bottom margin only when no group row exists, the same rule the group
                    // update applies.
                    fragment.mRecommendItem?.hasBottomMargin = null == fragment.mGroupItem
                    fragment.insertOrUpdateItem(fragment.mRecommendItem!!)
                }
            }
        }
    }
}
