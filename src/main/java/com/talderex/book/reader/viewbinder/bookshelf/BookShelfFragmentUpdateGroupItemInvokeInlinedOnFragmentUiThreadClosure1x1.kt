/*
 * Removes the group row from the fragment and clears its field, as a Runnable.
 */
package com.talderex.book.reader.viewbinder.bookshelf

class BookShelfFragmentUpdateGroupItemInvokeInlinedOnFragmentUiThreadClosure1x1(private val fragment: BookShelfFragment) : Runnable {
    override fun run() {
        fragment.removeItem(fragment.mGroupItem)
        fragment.mGroupItem = null
    }
}
