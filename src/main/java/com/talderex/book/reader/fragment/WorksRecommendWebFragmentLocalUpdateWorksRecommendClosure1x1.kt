/*
 * Opens the recommendation editor. It is preloaded with the existing recommendation when the
 * current user wrote it. A positive id is fetched remotely before the UI step, and a null or
 * non-positive id skips the fetch. The editor is shown as an activity. Its result arrives as a
 * JSON string extra, which is parsed, stored on the fragment, announced by an event and passed to
 * onFinish.
 */
package com.talderex.book.reader.fragment

import com.talderex.book.reader.app.PageOpenHelper
import com.talderex.book.reader.entity.WorksRecommendsEntity
import com.talderex.book.reader.event.EventBusUtils
import com.talderex.book.reader.event.WorksRecommendChangedEvent
import com.talderex.book.reader.extension.AnkoAsyncContext
import com.talderex.book.reader.extension.uiThread
import com.talderex.book.reader.repo.userRepo
import com.talderex.book.reader.repo.WorksRecommendsRepo
import com.google.gson.Gson

internal class WorksRecommendWebFragmentLocalUpdateWorksRecommendClosure1x1(
    private val id: Int?,
    private val fragment: WorksRecommendWebFragment,
    private val onFinish: (WorksRecommendsEntity) -> Unit
) : suspend (AnkoAsyncContext<WorksRecommendWebFragment>) -> Unit {

    override suspend fun invoke(context: AnkoAsyncContext<WorksRecommendWebFragment>) {
        // For example, an id of null or 0 becomes 0 here, which is not above 0, so entity stays
        // null.
        val entity = if ((id ?: 0) > 0) {
            WorksRecommendsRepo.getFromRemote(id)
        } else {
            null
        }
        context.uiThread {
            val frg = WorksRecommendEditFragment()
            if (entity?.author?.id == userRepo.userId) {
                frg.defaultWorksRecommendEntity = entity
            }
            // Only a null id marks the editor as first, so an id of 0 fetches nothing and is still
            // not treated as first.
            frg.isFirst = id == null
            frg.showAsActivity(PageOpenHelper.from(fragment).onResult { intent ->
                val result = Gson().fromJson(
                    intent.getStringExtra(
                        "recommend_result_data"
                    ), WorksRecommendsEntity::class.java
                )
                fragment.worksRecommendsEntity = result
                EventBusUtils.post(WorksRecommendChangedEvent(result.id))
                onFinish(result)
            })
        }
    }
}
