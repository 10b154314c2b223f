/*
 * Publishes a works recommendation in the background by sending the target id, the title and
 * content text passed through replaceWhiteSpace, ticket, randstr and the non-null tag names to the
 * repository. Then, on the UI thread, it returns the resulting entity to the host activity as
 * JSON, posts a created or changed event, removes a cached entry, finishes the activity and shows
 * a toast.
 */
package com.talderex.book.reader.fragment

import android.app.Activity
import android.content.Intent
import com.talderex.book.reader.entity.RecommendTarget
import com.talderex.book.reader.event.EventBusUtils
import com.talderex.book.reader.event.WorksRecommendChangedEvent
import com.talderex.book.reader.event.WorksRecommendCreatedEvent
import com.talderex.book.reader.extension.AnkoAsyncContext
import com.talderex.book.reader.extension.replaceWhiteSpace
import com.talderex.book.reader.extension.uiThread
import com.talderex.book.reader.repo.WorksRecommendsRepo
import com.talderex.book.reader.util.JsonUtils
import com.talderex.book.reader.util.ToastUtils

internal class WorksRecommendEditFragmentOnPublishClosure1x2(
    val target: RecommendTarget,
    val fragment: WorksRecommendEditFragment,
    val ticket: String?,
    val randstr: String?
) : suspend (AnkoAsyncContext<WorksRecommendEditFragment>) -> Unit {
    override suspend fun invoke(context: AnkoAsyncContext<WorksRecommendEditFragment>) {
        val entity = WorksRecommendsRepo.updateOrCreateWorksRecommends(
            target.id,
            fragment.binding.recommendTitle?.text.toString().replaceWhiteSpace(),
            fragment.binding.content?.text.toString().replaceWhiteSpace(),
            ticket,
            randstr,
            fragment.binding.tags.tags.mapNotNull { it.name })

        context.uiThread {
            fragment.activity?.apply {
                val intent = Intent().apply {
                    putExtra(
                        "recommend_result_data",
                        JsonUtils.toJson(entity)
                    )
                }
                setResult(Activity.RESULT_OK, intent)
            }
            // A null or empty original content counts as a new recommendation and posts a created
            // event; otherwise a changed event flagged true is posted.
            if (fragment.defaultWorksRecommendEntity?.content.isNullOrEmpty()) {
                EventBusUtils.post(WorksRecommendCreatedEvent(entity.id))
            } else
                EventBusUtils.post(WorksRecommendChangedEvent(entity.id, true))

            // The key is the view model target's id as text, or "0" when there is no target.
            RecViewModel.remove((fragment.viewModel.target?.id ?: 0).toString())
            fragment.activity?.finish()
            ToastUtils.showToast("发布成功")
        }
    }
}
