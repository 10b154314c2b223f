/*
 * Loads the sub kinds of a clicked parent kind in the background and wraps each one as a sub_kind
 * Tag. On the UI thread it inserts or replaces the sub kind row after the kind row, then refreshes
 * price and filters.
 */
package com.talderex.book.reader.view

import com.talderex.book.reader.entity.Tag
import com.talderex.book.reader.extension.AnkoAsyncContext
import com.talderex.book.reader.extension.uiThread
import com.talderex.book.reader.repo.WorksKindManager

internal class WorksKindFiltersViewOnParentKindClickClosure(
    private val parentTag: Tag,
    private val view: WorksKindFiltersView
) : suspend (AnkoAsyncContext<WorksKindFiltersView>) -> Unit {

    override suspend fun invoke(context: AnkoAsyncContext<WorksKindFiltersView>) {
        val subKinds = WorksKindManager.getChildList(parentTag.id)
        val tags = subKinds.map {
            Tag().apply {
                id = it.id
                name = it.name
                type = "sub_kind"
                data = it
            }
        }

        context.uiThread {
            val data = TagsData(tags)
            // Keeps the current child selection checked; with no child, the all entry is checked.
            data.currentCheckedTagId = view.childTag?.id?.toString() ?: "all"
            data.listener = view.onChangeListener
            data.isSubKind = true
            // 子分类插入到「kind」筛选项之后
            var index = view.tagsDataItems.indexOfFirst {
                it.list.firstOrNull()?.type == "kind"
            }

            // If the kind row is missing, index is -1, so the sub kind row goes to position 0.
            view.insertOrUpdateSubKind(data, index + 1)
            view.initPrice()
            view.onFilterChange()
        }
    }
}
