/*
 * Background task that subscribes the captured view's works when it is not yet in the library: it
 * flags the view as subscribing, adds the works to the shelf, refetches it through worksRepo, then
 * clears the flag and refreshes on the UI thread.
 */
package com.talderex.book.reader.view.chapter

import com.talderex.book.reader.manager.ShelfManager
import com.talderex.book.reader.repo.worksRepo

import org.jetbrains.anko.AnkoAsyncContext
import org.jetbrains.anko.uiThread

internal class LastPageViewUpdateViewsClosure1x1(private val view: LastPageView) :
    (AnkoAsyncContext<LastPageView>) -> Unit {
    override fun invoke(ctx: AnkoAsyncContext<LastPageView>) {
        ctx.apply {
            // Returning here leaves the subscribing flag and views untouched.
            if (view.mWorks.is_in_library) {
                return
            }

            view.setIsSubscribing(true)

            // Added on this background thread, so the refetch below sees the works in the library.
            ShelfManager.addToShelf(view.mWorksId)
            view.mWorks = worksRepo!!.getFromRemoteSilently(view.mWorksId)

            uiThread {
                view.setIsSubscribing(false)
                view.updateViews()
            }
        }
    }
}
