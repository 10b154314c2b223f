/*
 * Background task that starts a download of the given shelf work through ShelfManager and shows
 * nothing to the user.
 */
package com.talderex.book.reader.fragment

import com.talderex.book.reader.entity.shelf.ShelfItemWork
import com.talderex.book.reader.extension.AnkoAsyncContext
import com.talderex.book.reader.manager.ShelfManager

class DownloadWorkLambda(val work: ShelfItemWork) : suspend (AnkoAsyncContext<BookShelfItemMoreDialogFragment>) -> Unit {
    override suspend fun invoke(context: AnkoAsyncContext<BookShelfItemMoreDialogFragment>) {
        ShelfManager.downloadWorks(work.id)
    }
}
