/*
 * Fetches the next page from a shelf works lister built with two null arguments and posts it to
 * BookShelfViewModel.dataItem; a null page posts nothing.
 */
package com.talderex.book.reader.viewmodel.bookshelf

import com.talderex.book.reader.extension.AnkoAsyncContext
import com.talderex.book.reader.manager.ShelfManager

internal class BookShelfViewModelCompanionPreloadClosure : suspend (AnkoAsyncContext<BookShelfViewModel.Companion>) -> Unit {
    override suspend fun invoke(context: AnkoAsyncContext<BookShelfViewModel.Companion>) {
        ShelfManager.getWorksLister(null, null).loadMore()?.let {
            BookShelfViewModel.dataItem.postValue(it)
        }
    }
}
