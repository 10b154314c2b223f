/*
 * Finishes a filter query. It shows the empty view when the result list is null or empty, then
 * dismisses the loading dialog and hides the filter panel.
 */
package com.talderex.book.reader.viewbinder.bookshelf

import com.talderex.book.reader.entity.shelf.ShelfItem

internal class BookShelfFragmentStartQueryClosure2x1(private val fragment: BookShelfFragment, private val list: List<ShelfItem>?) : Function1<BookShelfFragment, Unit> {
    override operator fun invoke(it: BookShelfFragment) {
        fragment.showFilterEmptyView(null == list || list.isEmpty())
        fragment.dismissLoadingDialog()
        fragment.hideFilterPanel()
    }
}
