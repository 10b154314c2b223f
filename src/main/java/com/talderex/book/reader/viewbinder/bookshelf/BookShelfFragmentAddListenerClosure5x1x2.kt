/*
 * Deletes the given work ids from the shelf, reloads the shelf items, and then, via Anko's
 * uiThread, dismisses the loading dialog and shows the delete-success toast.
 */
package com.talderex.book.reader.viewbinder.bookshelf

import com.talderex.book.reader.R
import com.talderex.book.reader.extension.success
import org.jetbrains.anko.AnkoAsyncContext
import org.jetbrains.anko.uiThread

internal class BookShelfFragmentAddListenerClosure5x1x2(val fragment: BookShelfFragment, val workIds: IntArray) : (AnkoAsyncContext<BookShelfFragment>) -> Unit {
    override fun invoke(ankoTask: AnkoAsyncContext<BookShelfFragment>) {
        fragment.shelfManager.removeFromShelf(*workIds)
        // The reload runs after removeFromShelf so that the fetched list no longer contains the
        // deleted works.
        fragment.fetchShelfItemsData(true)
        ankoTask.uiThread {
            fragment.performDismissLoadingDialog()
            fragment.success(R.string.toast_general_delete_success)
        }
    }

}
