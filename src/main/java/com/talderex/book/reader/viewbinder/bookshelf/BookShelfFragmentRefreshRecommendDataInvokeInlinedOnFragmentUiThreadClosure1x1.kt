/*
 * Removes the recommendation row from the fragment and clears its field, as a Runnable.
 */
package com.talderex.book.reader.viewbinder.bookshelf

class BookShelfFragmentRefreshRecommendDataInvokeInlinedOnFragmentUiThreadClosure1x1(private val fragment: BookShelfFragment) : Runnable {
    override fun run() {
        fragment.removeItem(fragment.mRecommendItem)
        fragment.mRecommendItem = null
    }
}
