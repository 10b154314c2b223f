/*
 * Handles a closed work: off the UI thread it recomputes the target item's reading-progress text
 * from ShelfManager, then on the UI thread reorders fragment.mData and rebuilds the adapter items
 * through wrapperDataToItem.
 */
package com.talderex.book.reader.viewbinder.bookshelf

import com.talderex.book.reader.entity.shelf.ShelfItem
import com.talderex.book.reader.event.WorksClosedEvent
import com.talderex.book.reader.manager.ShelfManager
import org.jetbrains.anko.AnkoAsyncContext
import org.jetbrains.anko.uiThread

internal class BookShelfFragmentOnEventMainThreadClosure3x2x1(
    val target: ShelfItem,
    val event: Any?,
    val fragment: BookShelfFragment
) : (AnkoAsyncContext<BookShelfFragment>) -> Unit {
    override fun invoke(ankoTask: AnkoAsyncContext<BookShelfFragment>) {
        // event must be a WorksClosedEvent; any other type, or null, makes this cast throw before
        // anything reaches the UI thread.
        target.readingProgress = ShelfManager.getBookReadingPercentString((event as WorksClosedEvent).worksId)
        ankoTask.uiThread {
            // move the closed work to the top unless only newly updated works are shown
            fragment.mData?.apply {
                remove(target)
                if (!fragment.filter.isCheckNewlyUpdate) {
                    add(0, target)
                }
            }
            // The items are rebuilt even when mData is null.
            fragment.wrapperDataToItem()
        }
    }
}
