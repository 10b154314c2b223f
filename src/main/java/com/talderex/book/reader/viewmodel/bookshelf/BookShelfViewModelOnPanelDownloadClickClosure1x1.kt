/*
 * Starts downloads for the works selected on the shelf, reading their ids from the view model each
 * time it is invoked.
 */
package com.talderex.book.reader.viewmodel.bookshelf

import com.talderex.book.reader.extension.AnkoAsyncContext
import com.talderex.book.reader.manager.ShelfManager

internal class BookShelfViewModelOnPanelDownloadClickClosure1x1(private val viewModel: BookShelfViewModel) : suspend (AnkoAsyncContext<BookShelfViewModel>) -> Unit {
    override suspend fun invoke(context: AnkoAsyncContext<BookShelfViewModel>) {
        // The list is spread into varargs, so an empty selection passes no ids.
        ShelfManager.downloadWorks(*viewModel.getSelectedWorksId().toIntArray())
    }
}
