/*
 * Loads an existing recommend when a positive id is given, then on the UI thread opens the edit
 * screen as an activity and passes its result back through onFinish. The editor is prefilled only
 * when the loaded recommend's author id equals the current user id.
 */
package com.talderex.book.reader.delegate

import com.talderex.book.reader.app.PageOpenHelper
import com.talderex.book.reader.entity.WorksRecommendsEntity
import com.talderex.book.reader.extension.AnkoAsyncContext
import com.talderex.book.reader.extension.uiThread
import com.talderex.book.reader.fragment.WorksRecommendEditFragment
import com.talderex.book.reader.repo.WorksRecommendsRepo
import com.talderex.book.reader.repo.getUserRepo
import com.google.gson.Gson

/**
 * Opens the recommend editor, prefilled when the current user wrote the existing recommend.
 */
internal class WorksRecommendCallbackDelegateUpdateWorksRecommendClosure(
        private val id: Int?,
        private val delegate: WorksRecommendCallbackDelegate,
        private val onFinish: (WorksRecommendsEntity) -> Unit
) : suspend (AnkoAsyncContext<WorksRecommendCallbackDelegate>) -> Unit {

    override suspend fun invoke(context: AnkoAsyncContext<WorksRecommendCallbackDelegate>) {
        // A null, zero or negative id skips the lookup and leaves recommend null.
        val recommend = if ((id ?: 0) > 0) WorksRecommendsRepo.get(id) else null
        context.uiThread {
            val dialog = WorksRecommendEditFragment().apply {
                if (recommend?.author?.id == getUserRepo().userId) {
                    defaultWorksRecommendEntity = recommend
                }
            }
            // The result intent carries the saved recommend as a JSON string under
            // recommend_result_data, which Gson parses into a WorksRecommendsEntity.
            dialog.showAsActivity(PageOpenHelper.from(delegate.fragment).onResult { intent ->
                onFinish(Gson().fromJson<WorksRecommendsEntity>(intent.getStringExtra("recommend_result_data"), WorksRecommendsEntity::class.java)!!)
            })
        }
    }
}
