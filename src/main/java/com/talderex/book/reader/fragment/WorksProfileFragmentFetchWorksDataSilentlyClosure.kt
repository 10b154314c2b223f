/*
 * Runs off the main thread to reload the works data without forcing a reload, then hands the
 * follow-up UI work to a closure on the fragment's UI thread.
 */
package com.talderex.book.reader.fragment

import org.jetbrains.anko.AnkoAsyncContext
import org.jetbrains.anko.support.v4.supportFragmentUiThread

class WorksProfileFragmentFetchWorksDataSilentlyClosure(private val fragment: WorksProfileFragment) : (AnkoAsyncContext<WorksProfileFragment>) -> Unit {
    override fun invoke(it: AnkoAsyncContext<WorksProfileFragment>) {
        fragment.worksData = fragment.loadData(false)
        it.supportFragmentUiThread(WorksProfileFragmentFetchWorksDataSilentlyClosure1x1(fragment))
    }
}
