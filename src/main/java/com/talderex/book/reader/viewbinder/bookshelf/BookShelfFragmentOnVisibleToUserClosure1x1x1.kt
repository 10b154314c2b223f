/*
 * Dismisses the fragment's popup when invoked as a no-argument callback.
 */
package com.talderex.book.reader.viewbinder.bookshelf

internal class BookShelfFragmentOnVisibleToUserClosure1x1x1(private val fragment: BookShelfFragment) : Function0<Unit> {
    override operator fun invoke() = fragment.popup.dismiss()
}
