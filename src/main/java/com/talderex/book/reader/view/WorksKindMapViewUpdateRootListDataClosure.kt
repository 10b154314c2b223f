package com.talderex.book.reader.view

import com.talderex.book.reader.extension.AnkoAsyncContext
import com.talderex.book.reader.extension.uiThread
import com.talderex.book.reader.repo.WorksMixedKindManager

/**
 * Loads the mixed kinds of [channel] into the adapters of [view],
 * then refreshes the list and resets both selections on the UI thread.
 */
internal class WorksKindMapViewUpdateRootListDataClosure(
    private val channel: String,
    private val view: WorksKindMapView
) : suspend (AnkoAsyncContext<WorksKindMapView>) -> Unit {

    override suspend fun invoke(context: AnkoAsyncContext<WorksKindMapView>) {
        // A null result leaves both adapters holding their earlier items, but the UI block below
        // still runs.
        WorksMixedKindManager.getMixedKinds(channel)?.filterNotNull()?.let {
            view.worksLevel1ListAdapter.items = view.wrapDataList(channel, it)
            view.worksRootListAdapter.items = it
        }
        // Adapter notification and selection changes run on the UI thread after loading, resetting
        // both sides to the first entry.
        context.uiThread {
            view.worksLevel1ListAdapter.notifyDataSetChanged()
            view.checkLeftByIndex(0)
            view.checkRightByIndex(0)
        }
    }
}
