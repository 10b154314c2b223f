/*
 * Fills the kind or tag filter row for the current root list. The background step loads child
 * kinds of rootListId, falls back to those of parentKindId when that list is empty, and fetches
 * the works list metadata. The UI step then shows either those kinds or, when there are none, the
 * metadata's tags. The AtomicReference carries the kind list from the background step to the UI
 * step.
 */
package com.talderex.book.reader.view

import com.talderex.book.reader.entity.Tag
import com.talderex.book.reader.entity.WorksKind
import com.talderex.book.reader.extension.AnkoAsyncContext
import com.talderex.book.reader.extension.uiThread
import com.talderex.book.reader.repo.worksRepo
import java.util.concurrent.atomic.AtomicReference

internal class FoldableWorksFiltersViewInitKindForVipFilterClosure(
    private val types: AtomicReference<List<WorksKind>?>,
    private val view: FoldableWorksFiltersView
) : suspend (AnkoAsyncContext<FoldableWorksFiltersView>) -> Unit {

    override suspend fun invoke(context: AnkoAsyncContext<FoldableWorksFiltersView>) {
        types.set(view.worksKindRepo.getChildList(view.rootListId))
        if (types.get()!!.isEmpty()) {
            // Fall back to the children of the parent kind.
            types.set(view.worksKindRepo.getChildList(view.parentKindId))
        }
        // Metadata is fetched on every call, even when kinds exist. It uses a copy of the current
        // filter with its id set to rootListId.
        val meta = worksRepo.worksListMeta(view.currentFilter.edit().id(view.rootListId).build())

        context.uiThread {
            val kinds = types.get()!!
            if (kinds.isNotEmpty()) {
                view.addKind(kinds, view.currentFilter.worksListId)
            } else {
                // Each metadata tag becomes a Tag of type "tag". Null metadata tags leave data
                // null, so no tag row is added.
                val data: TagsData? = meta.tags?.map { tagItem ->
                    Tag().apply {
                        this.id = tagItem.id
                        this.name = tagItem.name
                        this.type = "tag"
                        this.data = tagItem
                    }
                }?.let { TagsData(it) }
                // Preselects "all". The next line overrides this with the id of mTag when a tag is
                // already chosen.
                data?.currentCheckedTagId = "all"
                view.mTag?.let { data?.currentCheckedTagId = it.id.toString() }
                data?.let { view.addTags(it) }
            }
        }
    }
}
