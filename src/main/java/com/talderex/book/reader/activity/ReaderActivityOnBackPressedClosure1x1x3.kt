/*
 * Back-press step that first adds the book to the shelf in synced form and then reports the works
 * as closed, both keyed by the activity's bookId.
 */
package com.talderex.book.reader.activity

import com.talderex.book.reader.extension.AnkoAsyncContext
import com.talderex.book.reader.manager.ShelfManager

internal class ReaderActivityOnBackPressedClosure1x1x3(
    private val activity: ReaderActivity
) : suspend (AnkoAsyncContext<ReaderActivity>) -> Unit {

    override suspend fun invoke(context: AnkoAsyncContext<ReaderActivity>) {
        ShelfManager.addToShelfSynced(activity.bookId)

        ShelfManager.onWorksClosed(activity.bookId)
    }

}
