/*
 * Runnable that shows the loading dialog on task's fragment and turns on its refresh indicator if
 * it is not already refreshing.
 */
package com.talderex.book.reader.fragment

internal class WorksKindIndexFragmentPerformDataLoadClosure2x1(
        private val task: WorksKindIndexFragmentPerformDataLoadClosure2) : Runnable {

    override fun run() {
        task.fragment.showLoadingDialog()
        if (!task.fragment.isRefreshing) {
            task.fragment.setIsRefreshing(true)
        }
    }
}
