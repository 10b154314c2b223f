/*
 * Sets the fragment's toolbar title to the folder's name; if the toolbar is null, nothing happens.
 */
package com.talderex.book.reader.viewbinder.bookshelf

import com.talderex.book.reader.entity.shelf.ShelfFolder

internal class BookShelfFragmentOnViewCreatedClosure2x1(
    val fragment: BookShelfFragment,
    val groupInfo: ShelfFolder
) : (BookShelfFragment) -> Unit {
    override fun invoke(it: BookShelfFragment) {
        fragment.toolbar?.title = groupInfo.name
    }

}
