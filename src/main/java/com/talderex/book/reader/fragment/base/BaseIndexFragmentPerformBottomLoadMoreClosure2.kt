/*
 * Fetches the next page of index data on the calling thread, then on the UI thread appends it to
 * the fragment's list or records that no more pages exist.
 */
package com.talderex.book.reader.fragment.base

import com.talderex.book.reader.entity.store.IndexTimestampEntity
import com.talderex.book.reader.manager.exception.DataLoadException
import org.jetbrains.anko.AnkoAsyncContext

internal class BaseIndexFragmentPerformBottomLoadMoreClosure2(private val fragment: BaseIndexFragment) : (AnkoAsyncContext<BaseIndexFragment>) -> Unit {
    override fun invoke(context: AnkoAsyncContext<BaseIndexFragment>) {
        // A null result throws DataLoadException before any UI work is scheduled.
        val data = fragment.fetchMoreIndexData() ?: throw DataLoadException("fetched more index entity data return null")

        fragment.runOnUiThreadSafe(Runnable {
            fragment.removeExistingBottomLoad()

            if (data.total > 0) {
                if (data.displayDate) {
                    fragment.listData.add(IndexTimestampEntity(data.date, data.displayDate))
                }
                data.widgets.forEach { widget ->
                    if (widget.name.isNotEmpty()) {
                        fragment.flattenWidget(widget)
                    }
                }
            } else {
                // A total of zero or less clears hasMore, and nothing is appended.
                fragment.hasMore = false
            }

            fragment.adapter?.notifyDataSetChanged()
            fragment.notifyBottomLoadingFinished()
        })
    }
}
