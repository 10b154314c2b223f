/*
 * Loads the child kinds of rootId in the background, then on the UI thread adds them to the view
 * just after the original_publication filter row.
 */
package com.talderex.book.reader.view

import com.talderex.book.reader.extension.AnkoAsyncContext
import com.talderex.book.reader.extension.uiThread
import com.talderex.book.reader.repo.WorksKindManager

internal class WorksKindFiltersViewInitParentKindClosure(
    private val rootId: Int,
    private val view: WorksKindFiltersView
) : suspend (AnkoAsyncContext<WorksKindFiltersView>) -> Unit {

    override suspend fun invoke(context: AnkoAsyncContext<WorksKindFiltersView>) {
        val subKinds = WorksKindManager.getChildList(rootId)

        context.uiThread {
            // 插入到「original_publication」筛选项之后
            val index = view.tagsDataItems.indexOfFirst {
                it.list.firstOrNull()?.type == "original_publication"
            }
            // If no row matches, indexOfFirst gives -1, so the kinds are added at position 0.
            view.addKind(subKinds, -1, index + 1)
        }
    }
}
