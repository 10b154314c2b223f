/*
 * Background task that refreshes the works' reading progress through ProgressManager and only
 * after that, on the UI thread, finds the last read chapter again.
 */
package com.talderex.book.reader.fragment

import com.talderex.book.reader.manager.ProgressManager
import org.jetbrains.anko.AnkoAsyncContext
import org.jetbrains.anko.uiThread

internal class ColumnProfileFragmentOnRefreshClosure(
        val fragment: ColumnProfileFragment
) : (AnkoAsyncContext<ColumnProfileFragment>) -> Unit {
    override fun invoke(doAsync: AnkoAsyncContext<ColumnProfileFragment>) {
        ProgressManager.ofWorks(fragment.worksId).refresh()
        doAsync.uiThread {
            fragment.findLastReadChapter()
        }
    }
}
