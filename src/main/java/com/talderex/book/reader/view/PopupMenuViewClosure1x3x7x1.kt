/*
 * Runs in an async context tied to a TextView. It looks up the view's book in the cache and, only
 * for column or serial works, sets the fragment's arguments to the book id, current range and
 * package id. It then shows the fragment as an activity on the UI thread.
 */
package com.talderex.book.reader.view

import android.widget.TextView
import com.talderex.book.reader.extension.AnkoAsyncContext
import com.talderex.book.reader.extension.uiThread
import com.talderex.book.reader.extension.withArguments
import com.talderex.book.reader.fragment.share.CorrectRangeEditFragment_
import com.talderex.book.reader.repo.worksRepo

internal class PopupMenuViewClosure1x3x7x1 (
        private val view: PopupMenuView,
        private val fragment: CorrectRangeEditFragment_,
) : suspend (AnkoAsyncContext<TextView>) -> Unit {
    override suspend fun invoke(context: AnkoAsyncContext<TextView>) {
        // If the book is not in the cache, no arguments are set, but the fragment is still shown.
        worksRepo.getFromCacheSafe(view.bookId)?.let { works ->
            if (works.isColumnOrSerial) {
                fragment.withArguments(
                        CorrectRangeEditFragment_.WORKS_ID_ARG to view.bookId,
                        CorrectRangeEditFragment_.RANGE_ARG to view.currentRange,
                        CorrectRangeEditFragment_.PACKAGE_ID_ARG to view.packageId)
            }
        }

        context.uiThread {
            fragment.showAsActivity(view)
        }
    }
}
