/*
 * A suspending block for a FloatingAdView async context: it checks the works first, fetches its
 * column rally info, and only then moves to uiThread to bind the bubble.
 */
package com.talderex.book.reader.view.chapter

import android.text.TextUtils

import com.talderex.book.reader.extension.AnkoAsyncContext
import com.talderex.book.reader.extension.uiThread
import com.talderex.book.reader.repo.WorksV2Repo
import com.talderex.book.reader.repo.worksRepo
import com.talderex.book.reader.view.FloatingAdView

// Shows the rally bubble on the floating ad view when the works is a rally work.
internal class CommentPageViewLoadDataClosure1x1x1x1(
    private val commentPageView: CommentPageView,
    private val floatingAdView: FloatingAdView
) : suspend (AnkoAsyncContext<FloatingAdView>) -> Unit {
    override suspend fun invoke(context: AnkoAsyncContext<FloatingAdView>) {
        // Non-rally works return here, so getColumnRallyInfo is never called for them.
        if (!worksRepo.getWorks(commentPageView.worksId).isRallyWork) {
            return
        }

        // The rally info is fetched before uiThread so that the repository call stays out of the
        // UI block.
        val rallyInfo = WorksV2Repo.getColumnRallyInfo(commentPageView.worksId)

        context.uiThread {
            // A null bubble or an empty icon_url returns early and leaves the ad view as it was.
            val bubble = rallyInfo.bubble ?: return@uiThread
            if (TextUtils.isEmpty(bubble.icon_url)) return@uiThread
            // icon_url is already known to be non-empty here, and a null link is passed as an
            // empty string.
            floatingAdView.displayImage(bubble.icon_url.orEmpty(), bubble.link.orEmpty())
        }
    }
}
