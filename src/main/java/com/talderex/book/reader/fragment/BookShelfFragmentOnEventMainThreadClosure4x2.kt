/*
 * Reloads one shelf entry by its works id in the background and, if it is found, passes it to the
 * fragment's update on the UI thread together with the original event and item view model.
 */
package com.talderex.book.reader.fragment

import com.talderex.book.reader.extension.AnkoAsyncContext
import com.talderex.book.reader.extension.uiThread
import com.talderex.book.reader.manager.ShelfManager
import com.talderex.book.reader.viewmodel.bookshelf.ShelfItemViewModel

internal class BookShelfFragmentOnEventMainThreadClosure4x2(
        private val worksId: Int,
        private val f: BookShelfFragment,
        private val itemVm: ShelfItemViewModel,
        private val event: Any
) : suspend (AnkoAsyncContext<BookShelfFragment>) -> Unit {
    override suspend fun invoke(context: AnkoAsyncContext<BookShelfFragment>) {
        // Entries that are null or lack works fail the id match through the safe calls, so only a
        // matching entry is picked.
        val newItem = ShelfManager.getShelfWorks(listOf(worksId)).loadMore().firstOrNull { it?.works?.id == worksId }

        // When nothing matches, the UI is left untouched.
        newItem?.also { item ->
            context.uiThread {
                f.onEventMainThreadUpdate(itemVm, event, item)
            }
        }
    }
}
