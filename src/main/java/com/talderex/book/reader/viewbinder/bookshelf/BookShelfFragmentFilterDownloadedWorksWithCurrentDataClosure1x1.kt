/*
 * Callback run with the fragment that only dismisses the loading dialog.
 */
package com.talderex.book.reader.viewbinder.bookshelf

internal class BookShelfFragmentFilterDownloadedWorksWithCurrentDataClosure1x1(val fragment: BookShelfFragment) : (BookShelfFragment) -> Unit {
    override fun invoke(it: BookShelfFragment) {
        fragment.performDismissLoadingDialog()
    }
}
