/*
 * Loads the cached child kinds of a clicked parent kind in the background and wraps each one as a
 * Tag of type "kind". On the UI thread it places them in a sub-kind row directly below the parent
 * row. The AtomicReference passes the loaded list between the two steps.
 */
package com.talderex.book.reader.view

import com.talderex.book.reader.entity.Tag
import com.talderex.book.reader.entity.WorksKind
import com.talderex.book.reader.extension.AnkoAsyncContext
import com.talderex.book.reader.extension.uiThread
import java.util.concurrent.atomic.AtomicReference

internal class FoldableWorksFiltersViewOnParentKindClickClosure(
    private val children: AtomicReference<List<WorksKind>?>,
    private val view: FoldableWorksFiltersView,
    private val tag: Tag,
    private val onChange: FoldableWorksFiltersViewOnParentKindClickOnChangeClosure,
    private val indexOfParentKind: Int
) : suspend (AnkoAsyncContext<FoldableWorksFiltersView>) -> Unit {

    override suspend fun invoke(context: AnkoAsyncContext<FoldableWorksFiltersView>) {
        children.set(view.worksKindRepo.getChildListFromCache(tag.id))
        val type: List<Tag> = children.get()!!.map {
            Tag().apply {
                this.id = it.id
                this.name = it.name
                this.type = "kind"
                this.data = it
            }
        }
        context.uiThread {
            TagsData(type).apply {
                // Keeps the current child selection highlighted, or "all" when no child is chosen.
                currentCheckedTagId = view.childTag?.id?.toString() ?: "all"
                // Selecting a child goes through onChange, which stores it as childTag and applies
                // the filter.
                listener = onChange
                isSubKind = true
            }.also {
                // Placing the row at indexOfParentKind + 1 puts it directly after the parent row.
                view.insertOrUpdateSubKind(it, indexOfParentKind + 1)
            }
        }
    }
}
