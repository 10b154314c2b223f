/*
 * Performs a full index load: on the calling thread it sets the refreshing flag, schedules the
 * loading dialog and fetches data, then on the UI thread builds a fresh Items list, swaps it into
 * the fragment and adapter, and ends the refresh and loading dialog.
 */
package com.talderex.book.reader.fragment.base

import com.talderex.book.reader.delegate.IndexStatDelegate
import com.talderex.book.reader.entity.store.IndexTimestampEntity
import com.talderex.book.reader.manager.exception.DataLoadException
import me.drakeet.multitype.Items
import org.jetbrains.anko.AnkoAsyncContext

internal class BaseIndexFragmentPerformDataLoadClosure2(private val fragment: BaseIndexFragment) : (AnkoAsyncContext<BaseIndexFragment>) -> Unit {
    override fun invoke(context: AnkoAsyncContext<BaseIndexFragment>) {
        if (!fragment.isRefreshing()) {
            fragment.setIsRefreshing(true)
        }
        fragment.runOnUiThreadSafe(Runnable {
            fragment.showLoadingDialog()
        })

        // A null result throws DataLoadException, and the dialog and refreshing flag set above are
        // left as they are here.
        val data = fragment.fetchIndexData() ?: throw DataLoadException("fetched index entity data is null")
        fragment.runOnUiThreadSafe(Runnable {
            // Widgets are flattened into a separate list, so the current list stays unchanged
            // until the assignment below.
            val tempData = Items()

            if (data.displayDate) {
                tempData.add(IndexTimestampEntity(data.date, data.displayDate))
            }

            data.widgets.forEach { widget ->
                if (widget.name.isNotEmpty()) {
                    fragment.flattenWidget(widget, tempData)
                }
            }

            // The stat cache is cleared only when the fragment is an IndexStatObject.
            if (fragment is IndexStatDelegate.IndexStatObject) {
                fragment.clearStatCache()
            }
            fragment.listData = tempData
            // The adapter is pointed at the new list, since it still holds the old instance.
            fragment.adapter?.items = fragment.listData
            fragment.adapter?.notifyDataSetChanged()

            fragment.dismissLoadingDialog()

            if (fragment.isRefreshing()) {
                fragment.setIsRefreshing(false)
            }
        })
    }
}
