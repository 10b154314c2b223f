/*
 * Runs as the body of an Anko background task for a WorksKindIndexFragment. It posts a first step
 * to the UI thread, fetches the data for the fragment's worksKindId from StoreRepo, then posts a
 * second step that carries that data.
 */
package com.talderex.book.reader.fragment

import com.talderex.book.reader.repo.StoreRepo
import org.jetbrains.anko.AnkoAsyncContext

internal class WorksKindIndexFragmentPerformDataLoadClosure2(val fragment: WorksKindIndexFragment)
    : (AnkoAsyncContext<WorksKindIndexFragment>) -> Unit {

    override fun invoke(task: AnkoAsyncContext<WorksKindIndexFragment>) {
        fragment.runOnUiThreadSafe(WorksKindIndexFragmentPerformDataLoadClosure2x1(this))

        // This fetch runs on the task's own thread, between the two posts. So the first UI step is
        // posted before the fetch starts, and the second gets its result.
        val data = StoreRepo.getFromRemote(fragment.worksKindId)

        fragment.runOnUiThreadSafe(WorksKindIndexFragmentPerformDataLoadClosure2x2(this, data))
    }

}
