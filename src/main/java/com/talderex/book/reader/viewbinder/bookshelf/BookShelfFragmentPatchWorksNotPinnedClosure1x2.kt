/*
 * Sets an app-wide boolean preference to true, but only when the shared exception holder is still
 * empty; the fragment argument is ignored.
 */
package com.talderex.book.reader.viewbinder.bookshelf

import com.talderex.book.reader.util.Pref
import java.util.concurrent.atomic.AtomicReference

internal class BookShelfFragmentPatchWorksNotPinnedClosure1x2(private val exception: AtomicReference<Exception?>) : Function1<BookShelfFragment, Unit> {
    override operator fun invoke(it: BookShelfFragment) {
        // Any recorded exception leaves the flag untouched.
        if (null == exception.get()) {
            Pref.ofApp()["app_fix_shelf_downloaded_works_not_pinned"] = true
        }
    }
}
