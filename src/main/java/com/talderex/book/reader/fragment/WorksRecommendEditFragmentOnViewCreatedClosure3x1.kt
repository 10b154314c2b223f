/*
 * Fetches the recommendation for the target id in the background and stores it on the fragment.
 * Then, on the UI thread, it runs initView before initViewFromCache.
 */
package com.talderex.book.reader.fragment

import com.talderex.book.reader.entity.RecommendTarget
import com.talderex.book.reader.extension.AnkoAsyncContext
import com.talderex.book.reader.extension.uiThread
import com.talderex.book.reader.repo.WorksRecommendsRepo

internal class WorksRecommendEditFragmentOnViewCreatedClosure3x1(
    val fragment: WorksRecommendEditFragment,
    val target: RecommendTarget,
) : suspend (AnkoAsyncContext<WorksRecommendEditFragment>) -> Unit {
    override suspend fun invoke(context: AnkoAsyncContext<WorksRecommendEditFragment>) {
        // Publishing later checks this entity's content to choose between a created event and a
        // changed event.
        fragment.defaultWorksRecommendEntity =
            WorksRecommendsRepo.getRecommendWorksFromMe(target.id)
        context.uiThread {
            fragment.initView()
            fragment.initViewFromCache()
        }
    }

}
