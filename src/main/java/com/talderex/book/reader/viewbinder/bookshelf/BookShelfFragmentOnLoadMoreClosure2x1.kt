/*
 * Callback run with the fragment when a load-more pass ends: it clears mLoading and calls
 * removeExistingBottomLoad.
 */
package com.talderex.book.reader.viewbinder.bookshelf

internal class BookShelfFragmentOnLoadMoreClosure2x1(val fragment: BookShelfFragment) : (BookShelfFragment) -> Unit {
    override fun invoke(it: BookShelfFragment) {
        fragment.mLoading = false
        fragment.removeExistingBottomLoad()
    }
}
