/*
 * Flips whether the dialog's shelf item is pinned to the top of the shelf, in the background.
 * Then, on the UI thread, it relabels the menu item, redraws its view and posts a
 * ShelfItemsStickyEvent carrying the work id.
 */
package com.talderex.book.reader.fragment

import com.talderex.book.reader.R
import com.talderex.book.reader.event.EventBusUtils
import com.talderex.book.reader.event.ShelfItemsStickyEvent
import com.talderex.book.reader.extension.AnkoAsyncContext
import com.talderex.book.reader.extension.uiThread
import com.talderex.book.reader.manager.ShelfManager
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.view.BookShelfMoreItemView

class StickyLambda(val fragment: BookShelfItemMoreDialogFragment, val item: BookShelfItemMoreDialogFragment.Item, val view: BookShelfMoreItemView) :
    suspend (AnkoAsyncContext<List<BookShelfItemMoreDialogFragment.Item>>) -> Unit {
    override suspend fun invoke(context: AnkoAsyncContext<List<BookShelfItemMoreDialogFragment.Item>>) {
        // Without a shelf item, nothing is flipped or redrawn.
        val shelfItem = fragment.shelfItem ?: return
        // Toggle the current sticky state of the shelf item
        ShelfManager.stickyWork(!shelfItem.is_sticky, shelfItem.id)
        context.uiThread {
            updateStickyItem(item, fragment, view)
        }
    }

    private fun updateStickyItem(item: BookShelfItemMoreDialogFragment.Item, fragment: BookShelfItemMoreDialogFragment, view: BookShelfMoreItemView) {
        // The label and the event flag come from one test, is_sticky != true, read after the flip;
        // a null shelf item counts as not sticky. For example, is_sticky false gives the
        // shelf_stick_top label and an event flag of true.
        item.text =
            if (fragment.shelfItem?.is_sticky != true) Res.getString(R.string.shelf_stick_top)
            else Res.getString(R.string.shelf_stick_top_cancel)

        view.update(item)
        EventBusUtils.post(ShelfItemsStickyEvent(fragment.shelfItem?.works?.id, fragment.shelfItem?.is_sticky != true))
    }
}
