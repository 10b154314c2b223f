/*
 * Deletes a recommendation by id through the repo, then updates the page on the UI thread and
 * notifies listeners. In the detail page the fragment removes the recommendation and closes.
 * Anywhere else it removes only the list item. Both paths post a state event carrying null and a
 * removal event, then show a toast.
 */
package com.talderex.book.reader.fragment

import com.talderex.book.reader.event.EventBusUtils
import com.talderex.book.reader.event.WorksRecommendRemovedEvent
import com.talderex.book.reader.event.WorksRecommendStateChangedEvent
import com.talderex.book.reader.extension.AnkoAsyncContext
import com.talderex.book.reader.extension.uiThread
import com.talderex.book.reader.repo.WorksRecommendsRepo
import com.talderex.book.reader.util.ToastUtils

internal class WorksRecommendWebFragmentDeleteWorksRecommendClosure1x2(
    private val id: Int,
    private val inDetailPage: Boolean,
    private val fragment: WorksRecommendWebFragment
) : suspend (AnkoAsyncContext<WorksRecommendWebFragment>) -> Unit {

    override suspend fun invoke(context: AnkoAsyncContext<WorksRecommendWebFragment>) {
        // If this call throws, the UI block below never runs.
        WorksRecommendsRepo.delete(id)

        context.uiThread {
            if (inDetailPage) {
                fragment.callDeleteWorksRecommend(id)
                fragment.finish()
            } else {
                fragment.callDeleteWorksRecommendItem(id)
            }
            EventBusUtils.post(WorksRecommendStateChangedEvent(null))
            EventBusUtils.post(WorksRecommendRemovedEvent(id))
            ToastUtils.showToast("删除成功")
        }
    }
}
