/*
 * Retry step after a failed works-data check: if a manifest is cached for the book, it reloads the
 * manifest from the network; otherwise it reloads the works metadata on the UI thread.
 */
package com.talderex.book.reader.activity

import com.talderex.book.reader.entity.Manifest
import com.talderex.book.reader.extension.AnkoAsyncContext

internal class ReaderActivityOnRetryCheckWorksDataFailedClosure1x1(
    private val activity: ReaderActivity
) : suspend (AnkoAsyncContext<ReaderActivity>) -> Unit {

    override suspend fun invoke(context: AnkoAsyncContext<ReaderActivity>) {
        if (Manifest.cacheExist(activity.bookId)) {
            Manifest.loadFromNetwork(activity.bookId)
        } else {
            activity.runOnUiThread {
                activity.loadWorksMeta()
            }
        }
    }
}
