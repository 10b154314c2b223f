/*
 * Loads the works' tags inside the async task and stores them in fragment.worksTagList. On the UI
 * thread it rebuilds worksTagDataContainer with a localized title row and one WorksTagsEntity,
 * then refreshes the fragment's list.
 */
package com.talderex.book.reader.fragment

import com.talderex.book.reader.R
import com.talderex.book.reader.entity.WorksV1
import com.talderex.book.reader.entity.store.tab.StoreWidgetTitleEntity
import com.talderex.book.reader.libs.str
import com.talderex.book.reader.repo.worksRepo
import com.talderex.book.reader.viewbinder.profile.WorksTagsViewBinder
import org.jetbrains.anko.AnkoAsyncContext
import org.jetbrains.anko.support.v4.supportFragmentUiThread

internal class WorksProfileFragmentFetchTagDataInlinedLetLambda1(
    private val works: WorksV1,
    private val fragment: WorksProfileFragment,
) : (AnkoAsyncContext<WorksProfileFragment>) -> Unit {
    override fun invoke(context: AnkoAsyncContext<WorksProfileFragment>) {
        fragment.worksTagList = worksRepo.worksTags(works.id)

        context.supportFragmentUiThread {
            fragment.worksTagDataContainer.clear()
            fragment.worksTagDataContainer.add(StoreWidgetTitleEntity(str(R.string.title_works_list_tag), null, ""))
            // This reads back the list stored before switching threads. There is no emptiness
            // check, so an empty tag list still produces both the title and the tags entity.
            fragment.worksTagDataContainer.add(
                WorksTagsViewBinder.WorksTagsEntity(fragment.worksTagList!!)
            )
            fragment.notifyAllDataInList()
        }
    }
}
