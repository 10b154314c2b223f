/*
 * Loads the works data in the background, forcing a reload when asked. On the UI thread it then
 * adds the summary section, clears the refreshing and loading states, and may start bottom-view
 * monitoring.
 */
package com.talderex.book.reader.fragment

import com.talderex.book.reader.viewbinder.profile.WorksSummaryViewBinder

import org.jetbrains.anko.AnkoAsyncContext
import org.jetbrains.anko.support.v4.supportFragmentUiThread

class WorksProfileFragmentPerformDataLoadClosure2(private val fragment: WorksProfileFragment, private val forceReload: Boolean) : (AnkoAsyncContext<WorksProfileFragment>) -> Unit {
    override fun invoke(it: AnkoAsyncContext<WorksProfileFragment>) {
        fragment.worksData = fragment.loadData(forceReload)
        it.supportFragmentUiThread {
            // A null result skips the summary row, but the success callbacks and state resets
            // below still run.
            fragment.worksData?.let {
                fragment.addWorksBasicData(WorksSummaryViewBinder.WorksWithReadCountTip(it, fragment.readCountTip))
            }
            fragment.onWorksDataLoadSuccess()
            fragment.onLoadSucceed()
            fragment.setIsRefreshing(false)
            fragment.setIsSilentlyRefreshing(false)
            fragment.dismissLoadingDialog()
            // Start monitoring the bottom view shortly after the first successful load
            if (fragment.worksData?.isLegacyColumn == false && !fragment.bottomViewMonitorStart) {
                // The flag is set after 100 ms, and only for non-legacy works whose monitor has
                // not started yet.
                fragment.postDelayed(Runnable { fragment.bottomViewMonitorStart = true }, 100)
            }
        }
    }
}
