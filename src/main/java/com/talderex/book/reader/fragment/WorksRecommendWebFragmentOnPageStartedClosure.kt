/*
 * Runs in a background coroutine when a recommendation page starts loading. It reads the works id
 * from the URI and asks the repository for the user's own recommendation of that works. It then
 * wires the bottom bar's button and shows the bar on the UI thread. With a recommendation, the
 * button opens its detail page and mode 2 is shown; without one, it opens an editor aimed at the
 * fetched works and mode 1 is shown.
 */
package com.talderex.book.reader.fragment

import android.net.Uri

import com.talderex.book.reader.app.PageOpenHelper
import com.talderex.book.reader.entity.RecommendTarget
import com.talderex.book.reader.extension.AnkoAsyncContext
import com.talderex.book.reader.extension.uiThread
import com.talderex.book.reader.repo.WorksV2Repo
import com.talderex.book.reader.repo.worksRepo
import com.talderex.book.reader.util.UriUtils

internal class WorksRecommendWebFragmentOnPageStartedClosure(
    private val uri: Uri,
    private val fragment: WorksRecommendWebFragment
) : suspend (AnkoAsyncContext<WorksRecommendWebFragment>) -> Unit {
    override suspend fun invoke(context: AnkoAsyncContext<WorksRecommendWebFragment>) {
        val worksId = UriUtils.getIntPathSegmentNextTo(uri, "ebook")
        val worksRecommends = worksRepo.myWorksRecommends(worksId)

        if (worksRecommends != null) {
            fragment.bottomView?.onCreateOrGotoMineWorksRecommend = {
                val url = WorksRecommendWebFragment.URL_RECOMMEND_DETAIL(worksRecommends.id)
                val helper = PageOpenHelper.from(fragment.view)
                WorksRecommendWebFragment.open(url, true, worksRecommends, helper)
            }
            // The click handler is assigned from the background context; only the view change is
            // posted to the UI thread.
            context.uiThread {
                fragment.showBottomView(2)
            }
        } else {
            // The works is fetched here, in the background, so the click handler later only builds
            // the editor.
            val worksForRecommend = WorksV2Repo.get(worksId)
            fragment.bottomView?.onCreateOrGotoMineWorksRecommend = {
                WorksRecommendEditFragment().also {
                    it.defaultTarget = RecommendTarget.createFromWorks(worksForRecommend!!)
                }.showAsActivity(PageOpenHelper.from(fragment))
            }
            context.uiThread {
                fragment.showBottomView(1)
            }
        }
    }
}
