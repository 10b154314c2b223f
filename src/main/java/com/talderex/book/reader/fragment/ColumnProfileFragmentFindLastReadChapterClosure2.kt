/*
 * Finds the chapter the reader last stopped in and brings the list to it, running inside an Anko
 * background task. The chosen progress is stored on the fragment, its package id is mapped to a
 * manifest index, and that index is compared with the number of loaded TocItem rows. The UI thread
 * then either has the presenter load more chapters or shows the jump popup.
 */
package com.talderex.book.reader.fragment

import com.talderex.book.reader.entity.Manifest
import com.talderex.book.reader.location.TocItem
import com.talderex.book.reader.manager.ProgressManager
import org.jetbrains.anko.AnkoAsyncContext
import org.jetbrains.anko.support.v4.supportFragmentUiThread

internal class ColumnProfileFragmentFindLastReadChapterClosure2(
        val fragment: ColumnProfileFragment
) : (AnkoAsyncContext<ColumnProfileFragment>) -> Unit {
    override fun invoke(doAsync: AnkoAsyncContext<ColumnProfileFragment>) {
        fragment.lastReadProgress = ProgressManager.ofWorks(fragment.worksId).remoteProgressFromMemory

        // Local progress is used only when no remote progress is held.
        if (null == fragment.lastReadProgress) {
            fragment.lastReadProgress = ProgressManager.ofWorks(fragment.worksId).progressFromMemory
        }

        val lastReadProgress = fragment.lastReadProgress

        // A package id of -1 ends the task with nothing shown.
        if (lastReadProgress?.packageId == -1) {
            return
        }

        lastReadProgress?.let { progress ->
            val packageIndex = Manifest.load(fragment.worksId).getPackageIndex(progress.packageId)

            val listData = fragment.listData
            val tocItemsCountInList = listData.filter { it is TocItem }.size
            // Example: index 7 with 5 TocItems loaded gives 3, so the presenter receives 7's
            // package id, 4 and 4.
            val extraLoadCount = packageIndex + 1 - tocItemsCountInList

            if (packageIndex > tocItemsCountInList - 1) {
                // The last read chapter is not loaded yet, so load chapters up to it first
                doAsync.supportFragmentUiThread {
                    fragment.columnProfilePresenter?.loadMoreChapterTillLastReadChapter(progress.packageId,
                            extraLoadCount + 1,
                            tocItemsCountInList - 1)
                }
            } else {
                val targetToc = listData.firstOrNull { it is TocItem && it.packageId == (lastReadProgress?.packageId) } as TocItem?

                doAsync.supportFragmentUiThread {
                    targetToc?.let {
                        fragment.showJumToLastPopupForIndex(it)
                    }
                }
            }
        }
    }
}
