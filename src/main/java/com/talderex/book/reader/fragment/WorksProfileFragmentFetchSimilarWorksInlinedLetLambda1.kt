/*
 * Fetches similar works for the works id inside the async task. On the fragment's UI thread it
 * replaces similarWorksContainer with a title row taken from the response, followed by one
 * SimilarWorksEntity holding works_list.
 */
package com.talderex.book.reader.fragment

import com.talderex.book.reader.entity.WorksV1
import com.talderex.book.reader.entity.store.tab.StoreWidgetTitleEntity
import com.talderex.book.reader.repo.worksRepo
import com.talderex.book.reader.viewbinder.profile.SimilarWorksEntity
import org.jetbrains.anko.AnkoAsyncContext
import org.jetbrains.anko.support.v4.supportFragmentUiThread

internal class WorksProfileFragmentFetchSimilarWorksInlinedLetLambda1(
    private val works: WorksV1,
    private val fragment: WorksProfileFragment,
) : (AnkoAsyncContext<WorksProfileFragment>) -> Unit {
    override fun invoke(context: AnkoAsyncContext<WorksProfileFragment>) {
        val data = worksRepo.getSimilarWorksV2(works.id)

        context.supportFragmentUiThread {
            val worksInfoDataContainer = fragment.similarWorksContainer
            worksInfoDataContainer.clear()

            // A null response, or a null or empty works_list, leaves the container cleared and
            // skips notifyAllDataInList.
            data?.takeIf { !it.works_list.isNullOrEmpty() }?.let {
                worksInfoDataContainer.add(StoreWidgetTitleEntity(it.title, null, ""))
                worksInfoDataContainer.add(
                    SimilarWorksEntity(it.works_list)
                )
                fragment.notifyAllDataInList()
            }
        }
    }
}
